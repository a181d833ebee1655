/* Stand-in for the measurement library's service binder; the app never reaches it. */
package unnamed;

public final class ServiceBinder {
    public MeasurementService engine;
}
