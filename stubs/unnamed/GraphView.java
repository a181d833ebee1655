/* Stand-in for GraphView's GraphView: a View drawing its grid and series in the viewport. */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
    public boolean isAnimating;
    public boolean visible;
    public final List<BaseSeries> series = new ArrayList<>();
    public final GraphController viewport;
    public final LabelRenderer labelRenderer;

    public GraphView(Context context) {
        super(context);
        viewport = new GraphController(this);
        labelRenderer = new LabelRenderer(this);
    }

    public GraphController getViewport() {
        return viewport;
    }

    public LabelRenderer getGridLabelRenderer() {
        return labelRenderer;
    }

    public List<BaseSeries> getSeries() {
        return series;
    }

    public void addSeries(BaseSeries s) {
        if (s instanceof PointSeries)
            ((PointSeries<?>) s).graphViews.add(new WeakReference<GraphView>(this));
        series.add(s);
        onDataChanged(false, false);
    }

    public void onDataChanged(boolean keepLabelsSize, boolean keepViewport) {
        refresh(keepLabelsSize, keepViewport);
    }

    /** Recomputes the data range; axes that are not fixed follow it. Safe from any thread. */
    public void refresh(boolean keepLabelsSize, boolean keepViewport) {
        DoubleRect auto = viewport.viewportAuto;
        auto.left = auto.bottom = Double.NaN;
        auto.right = auto.top = Double.NaN;
        for (BaseSeries s : series) {
            if (s.isEmpty())
                continue;
            auto.left = min(auto.left, s.getLowestValueX());
            auto.right = max(auto.right, s.getHighestValueX());
            auto.bottom = min(auto.bottom, s.getLowestValueY());
            auto.top = max(auto.top, s.getHighestValueY());
        }
        if (!keepViewport && viewport.xMode != GraphController.ViewportMode.FIX && !Double.isNaN(auto.left)) {
            viewport.viewport.left = auto.left;
            viewport.viewport.right = auto.right;
        }
        if (!keepViewport && viewport.yMode != GraphController.ViewportMode.FIX && !Double.isNaN(auto.bottom)) {
            viewport.viewport.bottom = auto.bottom;
            viewport.viewport.top = auto.top;
        }
        postInvalidate();
    }

    private static double min(double a, double b) {
        return Double.isNaN(a) ? b : Math.min(a, b);
    }

    private static double max(double a, double b) {
        return Double.isNaN(a) ? b : Math.max(a, b);
    }

    public int getGraphContentLeft() {
        return getPaddingLeft() + labelRenderer.getLabelWidth();
    }

    public int getGraphContentTop() {
        return getPaddingTop() + labelRenderer.getMargin();
    }

    public int getGraphContentWidth() {
        return Math.max(0, getWidth() - getGraphContentLeft() - getPaddingRight());
    }

    public int getGraphContentHeight() {
        return Math.max(0, getHeight() - getGraphContentTop() - getPaddingBottom() - labelRenderer.getLabelHeight());
    }

    /** Maps a graph x value to a pixel column of the content area. */
    public float toScreenX(double x) {
        DoubleRect v = viewport.viewport;
        return (float) (getGraphContentLeft() + (x - v.left) / v.width() * getGraphContentWidth());
    }

    /** Maps a graph y value to a pixel row of the content area. */
    public float toScreenY(double y) {
        DoubleRect v = viewport.viewport;
        return (float) (getGraphContentTop() + getGraphContentHeight() * (1 - (y - v.bottom) / (v.top - v.bottom)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        visible = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        visible = false;
        super.onDetachedFromWindow();
    }

    /**
     * Draws only the grid labels, the point series and the viewport, unlike GraphView, which also
     * paints its title and its legend.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        labelRenderer.draw(canvas);
        for (BaseSeries s : series)
            if (s instanceof PointSeries)
                ((PointSeries<?>) s).draw(this, canvas, false, null);
        viewport.draw(canvas);
    }
}
