/* Stand-in for a measurement library holder of the local store; no job reaches it. */
package unnamed;

public final class StoreOwner {
    public MeasurementDatabase store;
}
