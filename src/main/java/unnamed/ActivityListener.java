package unnamed;

import android.view.View;
import android.widget.Button;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.Application;
import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.Settings;

/**
 * Keeps the main screen in step with the settings: builds the graph when the screen asks for a
 * rebuild, and refreshes the title, the menu and the listen button on every update.
 */
public class ActivityListener implements StateListener {
    /** The sample rate that Application's ranges are kept for. */
    public static final long SAMPLE_RATE = 8000L;

    public final Main activity;
    public Boolean childMode;

    public ActivityListener(Main activity) {
        this.activity = activity;
        activity.findViewById(R.id.stop_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean listen = !Settings.Application.hasAnyDevice();
                Settings.Application.runAndSave(new ButtonEvent(R.id.stop_button, listen));
                Update(Component.Listener);
            }
        });
    }

    @Override
    public void Update(Component component) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public void refresh() {
        MainViewBuilder screen = activity.presenter;
        if (screen == null || activity.isFinishing())
            return;
        if (screen.rebuildRequired) {
            screen.rebuildRequired = false;
            screen.menuEnabled = true;
            screen.graph = buildGraph();
        }
        boolean child = Settings.Application.hasChildren();
        activity.setTitle(child ? R.string.child_device : R.string.parent_device);
        if (childMode == null || childMode != child)
            activity.invalidateOptionsMenu();
        childMode = child;
        Button button = activity.findViewById(R.id.stop_button);
        button.setText(Settings.Application.hasAnyDevice() ? R.string.stop : R.string.listen);
        button.setEnabled(screen.menuEnabled);
    }

    /** The curve has DisplayPoints points, the bins of a 2 * DisplayPoints FFT at SAMPLE_RATE. */
    public PowerGraphView buildGraph() {
        long points = Settings.Application.DisplayPoints;
        return new PowerGraphView(activity, SAMPLE_RATE, 2 * points, points, 0, points,
                Application.sampleCounts.get(SAMPLE_RATE), Application.sampleRanges.get(SAMPLE_RATE),
                Application.flagRanges.get(SAMPLE_RATE), 1.0);
    }
}
