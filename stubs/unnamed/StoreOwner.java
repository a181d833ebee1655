/* Stand-in for a measurement library holder of the local store; the app never reaches it. */
package unnamed;

public final class StoreOwner {
    public MeasurementDatabase store;
}
