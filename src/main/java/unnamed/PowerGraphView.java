package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Pair;

import com.pelverex.babymonitor.R;

/**
 * Graph view that plots one series of values.
 */
@SuppressLint("ViewConstructor")
public class PowerGraphView extends GraphView {

  public final long startX;
  public final Pair<Boolean, Boolean> ranges;
  public final PlotSeries<DataPoint> series;
  public final double stepX;
  public final double scale;

  public PowerGraphView(Activity activity, long timeScale, long value, long timestamp, long startX,
                        long distance, int labelNum, Pair<Integer, Integer> xBounds, Pair<Boolean, Boolean> ranges,
                        double zoom) {
    super(activity);
    this.startX = startX;
    this.ranges = ranges;

    // the distance in between two x values
    stepX = (double) (distance - 1) / (double) (timestamp - 1);
    // timeScale 1000, value 500 and zoom 2 give a scale of 4.
    scale = (double) timeScale / (double) value * zoom;

    GraphLayout.attach(activity, this, R.id.power_graph, 0, -2, -1, 1);
    getViewport().zFixed = false;

    getGridLabelRenderer().labelStyle.wrapText = false;

    getGridLabelRenderer().labelStyle.autoWrap = false;

    getViewport().setXFixed(true);
    getViewport().setYFixed(true);
    // The y axis is fixed to the range 0 to 1.
    getViewport().viewport.bottom = 0;
    getViewport().viewport.top = 1;

    // setup min/max x-axis labels
    GraphLayout.setupAxisLabels(
            activity, R.id.power_graph_axis_labels, labelNum, xBounds.first, xBounds.second);
    // The x range uses the same bounds as the separate axis labels.
    getViewport().viewport.left = xBounds.first;
    getViewport().viewport.right = xBounds.second;

    LabelRenderer renderer = getGridLabelRenderer();
    // The built-in labels are hidden because the separate axis label view shows them.
    renderer.verticalLabelsVisible = false;
    renderer.horizontalLabelsVisible = false;
    getGridLabelRenderer().numVerticalLabels = labelNum;

    series = new PlotSeries<>(new DataPoint[]{});
    series.color = 0xff00ff00;
    series.thickness = 20;
    addSeries(this.series);
  }

  /**
   * Updates the values drawn in this PowerGraphView.
   */
  public void updateValues(double[] values) {
    DataPoint[] data = new DataPoint[values.length];
    // The caller's array is modified in place. If either flag is set, an empty array throws
    // ArrayIndexOutOfBoundsException.
    if (ranges.first) {
      // first entry of the graph it's set to 0
      values[0] = 0;
    }
    if (ranges.second) {
      // last entry of the graph it's set to 0
      values[values.length - 1] = 0;
    }
    // fill up the data points based on the values
    for (int i=0; i < data.length; i++) {
      // For example, i 2, stepX 10, startX 5 and scale 4 give x = (2*10+5)*4 = 100.
      data[i] = new DataPoint((i * stepX + startX) * scale, values[i]);
    }
    series.setValues(data);
  }
}
