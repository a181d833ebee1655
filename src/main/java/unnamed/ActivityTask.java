package unnamed;

import android.app.Activity;

/** A chain's next step that does its work on the activity's UI thread. */
public abstract class ActivityTask<T extends Activity> implements Runnable {
    public final T activity;

    public ActivityTask(T activity) {
        this.activity = activity;
    }

    public abstract void execute();

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }
}
