package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a chart view's viewport.
 */
public class ViewportState {

  /**
   * GraphView to which this holds data.
   */
  public final GraphView graphView;
  public List<BaseSeries> seriesList;
  public NumberFormatter labelFormatter;
  public float zoom;
  /**
   * Both ranges keep their Range defaults until another part of the program assigns them.
   */
  public Range xRange = new Range();
  public Range yRange = new Range();

  public ViewportState(GraphView graph) {
    graphView = graph;
    seriesList = new ArrayList<>();
    labelFormatter = new NumberFormatter();
    // The formatter takes the chart's viewport when this state is constructed.
    labelFormatter.viewport = graph.getViewport();
  }

  /**
   * Gets the minimum of the x range if {@code isXAxis} is true, else of the y range.
   */
  public double getMinimum(boolean isXAxis) {
    // false always selects the y range.
    Range range = isXAxis ? xRange : yRange;
    return range.minimum;
  }

  /**
   * Gets the maximum of the x range if {@code isXAxis} is true, else of the y range.
   */
  public double getMaximum(boolean isXAxis) {
    Range range = isXAxis ? xRange : yRange;
    return range.maximum;
  }
}
