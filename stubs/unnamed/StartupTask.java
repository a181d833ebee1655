/* Stand-in for the measurement library's deferred start-up; the app never reaches it. */
package unnamed;

public final class StartupTask implements Runnable {
    public final MeasurementManager manager;

    public StartupTask(MeasurementManager manager, AppMetadata metadata) { this.manager = manager; }

    @Override
    public void run() { manager.initialized = true; }
}
