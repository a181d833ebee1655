package unnamed;

/** Runs once the device role has been switched: the screen, title and menu follow the new role. */
public class SwitchDeviceCallback implements Runnable {
    public final MainViewBuilder builder;

    public SwitchDeviceCallback(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.rebuildRequired = true;
                builder.activity.invalidateOptionsMenu();
                builder.activity.createRefreshTask().run();
            }
        });
    }
}
