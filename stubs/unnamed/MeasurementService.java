/* Stand-in for the measurement library's remote service client; the app never reaches it. */
package unnamed;

import android.os.RemoteException;

public final class MeasurementService extends AnalyticsComponent {
    public RemoteMeasurementService service;

    public MeasurementService(MeasurementManager manager) { super(manager); }

    public void afterServiceCall() {}

    public void flush() {}

    public void setProperty(RemoteMeasurementService target, PropertyValue property, RequestInfo info) {
        try {
            target.setUserProperty(property, info);
        } catch (RemoteException e) {
            getLogger().error.logWith("Failed to send user property", e);
        }
    }

    public void checkThread() { getTaskQueue().assertOnWorkerThread(); }

    public void checkReady() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    /**
     * Ignores full and returns an empty RequestInfo, unlike the measurement library, which fills
     * it with app details.
     */
    public RequestInfo createRequestInfo(boolean full) { return new RequestInfo(); }

    public void submit(Runnable task) { getTaskQueue().post(task); }

    public MeasurementDatabase getStorage() { return manager.getDatabase(); }
}
