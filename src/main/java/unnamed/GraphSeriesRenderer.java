/*
 * Draws a touch crosshair and a floating value legend over a GraphView. findNearestSeries uses
 * touchX to pick, for each PointSeries, the point whose stored screen x is nearest, within 200
 * units, and keeps those points in selectedPoints and the x value of a match in lastValue. draw
 * then paints the crosshair when crosshairVisible is set, redraws each selected point, and lays
 * out a rounded legend with lastValue as a bold heading and one colored row per series.
 * findNearestSeries must run before draw for the legend to reflect the current touch, and
 * legendWidth carries the measured width between the two.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GraphSeriesRenderer {
    /**
     * X value from the latest successful findNearestSeries, shown as the legend heading; it keeps
     * its old value when no point is matched.
     */
    public double lastValue;
    public float touchX;
    public boolean crosshairVisible;

    public final GraphView graph;
    public final Paint crosshairPaint;
    public final Paint textPaint;
    public final Map<PointSeries, DataPoint> selectedPoints;
    /**
     * Height used to place the legend vertically; nothing in this class assigns it.
     */
    public float viewHeight;
    public final Paint legendBackgroundPaint;
    public RenderStyle style = new RenderStyle();

    public static final class RenderStyle {
        public float textSize;
        public int spacing;
        public int padding;
        public int legendBackground;
        public int textColor;
        public int labelOffset;

        public RenderStyle() {
        }
    }
    /**
     * Cached legend width in pixels; 0 means draw must measure it again.
     */
    public int legendWidth;

    public GraphSeriesRenderer(GraphView graph) {
        this.graph = graph;

        crosshairPaint = new Paint();
        crosshairPaint.setColor(Color.argb(128, 180, 180, 180));
        crosshairPaint.setStrokeWidth(10);

        selectedPoints = new HashMap<PointSeries, DataPoint>();

        legendBackgroundPaint = new Paint();
        textPaint = new Paint();

        // Spacing, padding and label offset all derive from the grid label text size: textSize 30
        // gives spacing 6, padding 15 and offset 30.
        this.style.textSize = graph.getGridLabelRenderer().labelStyle.textSize;
        this.style.spacing = (int) (this.style.textSize /5);
        this.style.padding = (int) (this.style.textSize /2);
        this.style.legendBackground = Color.argb(180, 100, 100, 100);
        this.style.labelOffset = (int) this.style.textSize;

        // Text color is the theme's primary text color under the small text appearance, falling
        // back to black if the lookup throws.
        android.util.TypedValue typedValue = new android.util.TypedValue();
        graph.getContext().getTheme().resolveAttribute(android.R.attr.textAppearanceSmall, typedValue, true);
        int color=Color.BLACK;
        try {
            android.content.res.TypedArray attributes = graph.getContext().obtainStyledAttributes(typedValue.data, new int[] { android.R.attr.textColorPrimary });
            color = attributes.getColor(0, Color.BLACK);
            attributes.recycle();
        }
        catch(Exception ignored)
        {
        }
        this.style.textColor = color;

        this.legendWidth = 0;
    }

    /**
     * @param canvas : drawing canvas
     */
    public void draw(Canvas canvas) {

        if (crosshairVisible) {
            canvas.drawLine(this.touchX, 0, this.touchX, canvas.getHeight(), crosshairPaint);
        }

        // Each selected point is handed back to its own series' draw method together with the
        // matched DataPoint.
        for (Map.Entry<PointSeries, DataPoint> entry : this.selectedPoints.entrySet()) {
            entry.getKey().draw(graph, canvas, false, entry.getValue());
        }

        if (!selectedPoints.isEmpty()) {
            textPaint.setTextSize(this.style.textSize);
            textPaint.setColor(this.style.textColor);

            // color box is 80% of the text size
            int boxSize = (int) (this.style.textSize *0.8d);
            int width = this.legendWidth;
            // The width is measured only while legendWidth is 0, then reused until the touched
            // points change.
            if (width == 0) {
                Rect bounds = new Rect();
                for (Map.Entry<PointSeries, DataPoint> entry : this.selectedPoints.entrySet()) {
                    String label = formatSeriesLabel(entry.getKey(), entry.getValue());
                    textPaint.getTextBounds(label, 0, label.length(), bounds);
                    if (width < bounds.width()) width = bounds.width();
                }
                if (width == 0) width = 1;
                // For textSize 30 and a widest label of 100 px: box 24, so width = 100 + 15 * 2 +
                // 24 + 6 = 160.
                width += this.style.padding * 2 + boxSize + this.style.spacing;
                this.legendWidth = width;
            }

            // legend start position
            float legendStartX = this.touchX - this.style.labelOffset - width;
            // The legend sits to the left of the touch point by labelOffset and is clamped to the
            // left edge.
            if (legendStartX < 0) legendStartX = 0;
            float legendStartY = 0;

            // legend size
            float legendSizeW = width;
            // One heading row plus one row per series, each textSize plus spacing, minus the
            // trailing spacing: textSize 30, spacing 6 and two series give 36 * 3 - 6 = 102.
            float legendSizeH = (this.style.textSize + this.style.spacing) * (1 + selectedPoints.size()) - this.style.spacing;

            // keep in view bounds
            legendStartY = viewHeight - legendSizeH - this.style.textSize * 4.5f;
            if (legendStartY < 0) legendStartY = 0;

            // The rect height adds padding above and below the rows.
            RectF legendRect = new RectF(legendStartX, legendStartY, legendStartX + legendSizeW, legendStartY + legendSizeH + this.style.padding * 2);
            legendBackgroundPaint.setColor(this.style.legendBackground);
            canvas.drawRoundRect(legendRect, 8, 8, legendBackgroundPaint);
            textPaint.setFakeBoldText(true);
            // The heading is lastValue formatted with the grid formatter's true flag and drawn in
            // fake bold, which is switched off again for the series rows.
            String label = graph.getGridLabelRenderer().labelFormatter.formatLabel(this.lastValue, true);
            canvas.drawText(label, legendStartX + this.style.padding, legendStartY + this.style.padding / 2 + this.style.textSize, textPaint);
            textPaint.setFakeBoldText(false);

            // Series rows start at 1 because row 0 holds the heading, and each row moves down by
            // textSize plus spacing.
            int row = 1;
            for (Map.Entry<PointSeries, DataPoint> entry : this.selectedPoints.entrySet()) {
                legendBackgroundPaint.setColor(entry.getKey().color);
                canvas.drawRect(new RectF(
                        legendStartX + this.style.padding,
                        legendStartY + this.style.padding + (this.style.textSize + this.style.spacing) * row,
                        legendStartX + this.style.padding + boxSize,
                        legendStartY + this.style.padding + (this.style.textSize + this.style.spacing) * row + boxSize), legendBackgroundPaint);

                label = formatSeriesLabel(entry.getKey(), entry.getValue());
                canvas.drawText(label, legendStartX + this.style.padding + boxSize + this.style.spacing, legendStartY + this.style.padding / 2 + this.style.textSize + (this.style.textSize + this.style.spacing) * row, textPaint);
                row++;

            }
        }
    }

    public final void findNearestSeries() {
        // Clearing the selection and zeroing legendWidth makes the next draw re-measure for the
        // new set of points.
        this.selectedPoints.clear();
        this.legendWidth = 0;
        double lastValue = 0.0;
        float touchX=this.touchX;


        for (BaseSeries candidateSeries : graph.getSeries()) {
            if (! (candidateSeries instanceof PointSeries) )
                continue;

            PointSeries series = (PointSeries) candidateSeries;

            DataPoint found = null;
            // minDiff only counts once candidate is set, so the first entry always becomes the
            // candidate.
            float minDiff = 0;
            DataPoint candidate = null;

            Iterator<Map.Entry<PointF, DataPoint>> it = series.valuesByPoint.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<PointF, DataPoint> entry = it.next();
                // Only horizontal distance between the stored PointF and the touch matters.
                float diff = Math.abs(entry.getKey().x - touchX);
                if (candidate == null || diff < minDiff) {
                    candidate = entry.getValue();
                    minDiff = diff;
                }
            }

            if (candidate != null) {
                // The nearest point is kept only when strictly under 200 away: 150 matches, 200
                // does not.
                if (minDiff < 200) {
                    found = candidate;
                }
            }

            if (found != null) {
                // When several series match, lastValue ends up with the x of the last one visited
                // in getSeries order.
                lastValue = found.getX();
                this.selectedPoints.put(series, found);
            }
        }
        if (!this.selectedPoints.isEmpty()) {
            this.lastValue = lastValue;
        }
    }

    /**
     * Builds "title: y", or just y when the series has no title, with y formatted by the grid
     * formatter's false flag.
     */
    public String formatSeriesLabel(BaseSeries series, DataPoint datum) {
        StringBuffer buf = new StringBuffer();
        if (series.getTitle() != null) {
            buf.append(series.getTitle());
            buf.append(": ");
        }
        buf.append(graph.getGridLabelRenderer().labelFormatter.formatLabel(datum.getY(), false));
        return buf.toString();
    }
}
