/*
 * Passes each published measurement to the graph.
 */
package unnamed;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.MeasurementUpdate;

/** Draws each measurement's curve on the main screen's graph. */
public class MeasurementListener {
    public final Main activity;

    public MeasurementListener(Main activity) {
        this.activity = activity;
    }

    public void onMeasurement(MeasurementUpdate update) {
        PowerGraphView graph = activity.presenter.graph;
        // Nothing is drawn before the graph is built or when a sample set is empty. The graph
        // receives its own copy of the array.
        if (graph != null && update.samples != null && update.samples.length > 0)
            graph.updateValues(update.samples.clone());
    }
}
