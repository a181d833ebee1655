package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Pair;
import android.view.ViewGroup;

import com.pelverex.babymonitor.R;

/**
 * Graph view that plots one series of values.
 */
@SuppressLint("ViewConstructor")
public class PowerGraphView extends GraphView {

  public final long startX;
  public final Pair<Boolean, Boolean> zeroEnds;
  public final PlotSeries<DataPoint> series;
  public final double stepX;
  public final double scale;

  public PowerGraphView(Activity activity, long sampleRate, long fftSize, long pointCount, long startX,
                        long distance, int labelCount, Pair<Integer, Integer> xBounds, Pair<Boolean, Boolean> zeroEnds,
                        double zoom) {
    super(activity);
    this.startX = startX;
    this.zeroEnds = zeroEnds;

    // the distance in between two x values
    stepX = (double) (distance - 1) / (double) (pointCount - 1);
    // sampleRate 1000, fftSize 500 and zoom 2 give a scale of 4.
    scale = (double) sampleRate / (double) fftSize * zoom;

    GraphLayout.attach(activity, this, R.id.power_graph, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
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
            activity, R.id.power_graph_axis_labels, labelCount, xBounds.first, xBounds.second);
    // The x range uses the same bounds as the separate axis labels.
    getViewport().viewport.left = xBounds.first;
    getViewport().viewport.right = xBounds.second;

    LabelRenderer renderer = getGridLabelRenderer();
    // The built-in labels are hidden because the separate axis label view shows them.
    renderer.verticalLabelsVisible = false;
    renderer.horizontalLabelsVisible = false;
    getGridLabelRenderer().numVerticalLabels = labelCount;

    series = new PlotSeries<>(new DataPoint[]{});
    series.color = Color.GREEN;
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
    if (zeroEnds.first) {
      // first entry of the graph it's set to 0
      values[0] = 0;
    }
    if (zeroEnds.second) {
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
