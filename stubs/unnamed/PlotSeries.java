/* Stand-in for GraphView's LineGraphSeries: draws its points as one line; with a point given, marks that point. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Iterator;

public class PlotSeries<E extends DataPoint> extends PointSeries<E> {
    public int thickness = 5;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlotSeries(E[] data) {
        super(data);
    }

    /**
     * The secondScale flag is ignored here, whereas GraphView's LineGraphSeries maps y values
     * through the second scale's bounds when that flag is true.
     */
    @Override
    public void draw(GraphView graphView, Canvas canvas, boolean secondScale, DataPoint selected) {
        DoubleRect v = graphView.getViewport().viewport;
        if (!(v.width() > 0) || !(v.top - v.bottom > 0))
            return;
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        if (selected != null) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(graphView.toScreenX(selected.getX()), graphView.toScreenY(selected.getY()), thickness, paint);
            return;
        }
        valuesByPoint.clear();
        Path path = new Path();
        boolean first = true;
        Iterator<E> it = getValues(v.left, v.right);
        while (it.hasNext()) {
            E point = it.next();
            float x = graphView.toScreenX(point.getX()), y = graphView.toScreenY(point.getY());
            if (first)
                path.moveTo(x, y);
            else
                path.lineTo(x, y);
            first = false;
            addPoint(x, y, point);
        }
        int left = graphView.getGraphContentLeft(), top = graphView.getGraphContentTop();
        canvas.save();
        canvas.clipRect(left, top, left + graphView.getGraphContentWidth(), top + graphView.getGraphContentHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
