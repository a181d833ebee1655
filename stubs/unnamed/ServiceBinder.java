/* Stand-in for the measurement library's service binder; no job reaches it. */
package unnamed;

public final class ServiceBinder {
    public MeasurementService engine;
}
