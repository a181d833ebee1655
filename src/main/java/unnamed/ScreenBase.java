package unnamed;

import android.content.Context;

import com.pelverex.fitnessheartrate.Main;

/**
 * The main screen's state: the activity, whether the menu is built, whether the screen must be
 * rebuilt on the next refresh, and the graph it shows.
 */
public abstract class ScreenBase {
    public final Main activity;
    public final Context context;
    public boolean menuEnabled;
    public boolean rebuildRequired;
    public PowerGraphView graph;

    public ScreenBase(Main activity) {
        this.activity = activity;
        this.context = activity;
    }
}
