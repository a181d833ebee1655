/* Stand-in for GraphView's GridLabelRenderer: draws the grid and, when visible, the axis labels. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class LabelRenderer {
    public static class LabelStyle {
        public float textSize;
        public int textColor = 0xffdddddd;
        public int gridColor = 0x66888888;
        public boolean wrapText = true;
        public boolean autoWrap = true;
    }

    public final LabelStyle labelStyle = new LabelStyle();
    public final NumberFormatter labelFormatter = new NumberFormatter();
    public boolean verticalLabelsVisible = true;
    public boolean horizontalLabelsVisible = true;
    public int numVerticalLabels = 5;
    public final GraphView graph;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelRenderer(GraphView graph) {
        this.graph = graph;
        labelFormatter.viewport = graph.getViewport();
        labelStyle.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                graph.getResources().getDisplayMetrics());
    }

    public int getMargin() {
        return (int) (labelStyle.textSize / 2);
    }

    public int getLabelWidth() {
        if (!verticalLabelsVisible || !hasRange())
            return 0;
        paint.setTextSize(labelStyle.textSize);
        float width = 0;
        for (int i = 0; i < numVerticalLabels; i++)
            width = Math.max(width, paint.measureText(label(i, false)));
        return (int) (width + labelStyle.textSize / 2);
    }

    public int getLabelHeight() {
        return horizontalLabelsVisible && hasRange() ? (int) (labelStyle.textSize * 1.5f) : getMargin();
    }

    private boolean hasRange() {
        DoubleRect v = graph.getViewport().viewport;
        return v.width() > 0 && v.top - v.bottom > 0;
    }

    /** The label of grid line i: x values when isX, y values otherwise. */
    private String label(int i, boolean isX) {
        DoubleRect v = graph.getViewport().viewport;
        double fraction = numVerticalLabels > 1 ? (double) i / (numVerticalLabels - 1) : 0;
        double value = isX ? v.left + fraction * v.width() : v.bottom + fraction * (v.top - v.bottom);
        return labelFormatter.formatLabel(value, isX);
    }

    public void draw(Canvas canvas) {
        if (!hasRange())
            return;
        float left = graph.getGraphContentLeft(), top = graph.getGraphContentTop();
        float width = graph.getGraphContentWidth(), height = graph.getGraphContentHeight();
        paint.setTextSize(labelStyle.textSize);
        paint.setStrokeWidth(1);
        // Vertical grid lines and x labels use numVerticalLabels as well, with at least two lines,
        // unlike GraphView's GridLabelRenderer, which keeps its own count of horizontal labels.
        int lines = Math.max(numVerticalLabels, 2);
        for (int i = 0; i < lines; i++) {
            float fraction = (float) i / (lines - 1);
            float y = top + height * (1 - fraction), x = left + width * fraction;
            paint.setColor(labelStyle.gridColor);
            canvas.drawLine(left, y, left + width, y, paint);
            canvas.drawLine(x, top, x, top + height, paint);
            paint.setColor(labelStyle.textColor);
            if (verticalLabelsVisible) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(i, false), left - labelStyle.textSize / 4, y + labelStyle.textSize / 3, paint);
            }
            if (horizontalLabelsVisible) {
                paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == lines - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(label(i, true), x, top + height + labelStyle.textSize * 1.2f, paint);
            }
        }
    }
}
