package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * point series data for GraphView
 * contains data points (DataPoint)
 *
 * for inner usage
 */
public abstract class PointSeries<E extends DataPoint> implements BaseSeries<E> {
   /**
    * Subclasses paint the series onto the canvas.
    */
   public abstract void draw(GraphView graphView, Canvas canvas, boolean secondScale, DataPoint selected);

    /**
     * the contained data
     */
    public final List<E> values = new ArrayList<E>();

    /**
     * contains the translated X and Y coordinates after painting => use for onTap()
     */
     public Map<PointF, E> valuesByPoint = new HashMap<>();
     /**
      * ARGB with full alpha.
      */
     public int color = 0xff0077cc;
     /**
      * NaN means not computed yet; setValues resets both caches.
      */
     public double cachedMin = Double.NaN;
     public double cachedMax = Double.NaN;

    /**
     * contains a list with all the GraphViews which use this series. This is important because
     * a shared series could modify the series and this class will trigger a redraw for each
     * GraphView.
     */
    public List<WeakReference<GraphView>> graphViews = new ArrayList<>();

    /**
     * Null until addPoint first checks the views; after that the result is reused and is not
     * recomputed.
     */
    public Boolean visibleCache;

    /**
     * @param data values. needs to be ordered by x-value ascending
     */
    public PointSeries(E[] data) {
        for (E value : data) {
            values.add(value);
        }
        validateOrder(null);
    }

    public PointSeries() {
    }

    /**
     * @throws IllegalArgumentException if the order of the x-values is not correct. the x-values have to be ASC
     */
    public void validateOrder(DataPoint newData) {
        if (values.size() > 1) {
            double lastMax = values.get(0).getX();
            for (int i = 1; i < values.size(); i++) {
                if (!Double.isNaN(values.get(i).getX())) {
                    if (lastMax > values.get(i).getX()) {
                        throw new IllegalArgumentException("The order of the values is not correct. X-Values have to be ordered ASC. First the lowest x value and at least the highest x value.");
                    }
                    lastMax = values.get(i).getX();
                }
            }
        }
    }

    @Override
    public void onTap(float x, float y) {
    }

    @Override
    public double getHighestValueX() {
        // Relies on the ascending order: the last point has the highest x. Empty gives 0.
        if (values.isEmpty()) {
            return 0;
        }

        // return last item of values
        return values.get(values.size() - 1).getX();
    }

    @Override
    public double getLowestValueY() {
        if (values.isEmpty()) {
            return 0;
        }

        // The cached minimum is reused until setValues clears it.
        if (!java.lang.Double.isNaN(cachedMin)) {
            return cachedMin;
        }

        double min = values.get(0).getY();
        for (int i = 1; i < values.size(); i++) {
            double cur = values.get(i).getY();
            if (min > cur) {
                min = cur;
            }
        }
        cachedMin = min;
        return min;
    }

    @Override
    public Iterator<E> getValues(final double minX, final double maxX) {
        // When the range covers every point, the plain list iterator is returned.
        if (!(minX <= getLowestValueX() && maxX >= getHighestValueX())) {
            // the range covers only part of the values
            return new Iterator<E>() {
                Iterator<E> list = values.iterator();
                E curDataPoint = null;
                E nextDataPoint = null;
                boolean onLastItem = true;

                {
                    boolean hasCurFirst = list.hasNext();
                    if (hasCurFirst) {
                        curDataPoint = list.next();
                    }
                    boolean hasNext = false;
                    if (hasCurFirst) {
                        if (curDataPoint.getX() >= minX) {
                            // we are allready hovering the first value within the scope
                            hasNext = true;
                        } else {
                            // search for next
                            while (list.hasNext()) {
                                E val = list.next();
                                if (val.getX() >= minX) {
                                    hasNext = true;
                                    nextDataPoint = val;
                                    break;
                                }
                                curDataPoint = val;
                            }
                        }
                    }
                    if (!hasNext) {
                        curDataPoint = null;
                    }
                }

                @Override
                public boolean hasNext() {
                    return curDataPoint != null && (curDataPoint.getX() <= maxX || onLastItem);
                }

                @Override
                public E next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    E ret = curDataPoint;
                    // After the first point beyond maxX is returned, hasNext turns false.
                    if (curDataPoint.getX() > maxX) {
                        onLastItem = false;
                    }
                    // Hand out the point found during the search for minX before reading further
                    // from the list.
                    if (nextDataPoint != null) {
                        curDataPoint = nextDataPoint;
                        nextDataPoint = null;
                    } else if (list.hasNext()) {
                        curDataPoint = list.next();
                    } else {
                        curDataPoint = null;
                    }
                    return ret;
                }

                @Override
                public void remove() {
                    // not allowed
                    throw new UnsupportedOperationException();
                }
            };

        } else {
            // inner
            return values.iterator();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public double getHighestValueY() {
        if (values.isEmpty()) {
            return 0;
        }

        if (!java.lang.Double.isNaN(cachedMax)) {
            return cachedMax;
        }

        double max = values.get(0).getY();
        for (int i = 1; i < values.size(); i++) {
            double cur = values.get(i).getY();
            if (max < cur)
                max = cur;
        }
        cachedMax = max;
        return max;
    }

    @Override
    public double getLowestValueX() {
        if (values.isEmpty()) {
            return 0;
        }

        return values.get(0).getX();
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * Replaces all points, checks their order, clears the y caches, then redraws every live graph
     * view. Views that have been collected are skipped.
     */
    public void setValues(E[] values) {
        this.values.clear();
        for (E value : values) {
            this.values.add(value);
        }

        validateOrder(null);
        cachedMin = Double.NaN;
        cachedMax = Double.NaN;

        for (WeakReference<GraphView> reference : graphViews) {
            if (null != reference && reference.get() != null)
                reference.get().onDataChanged(true, false);
        }
    }

    /**
     * Records tap coordinates only if some view was visible when first checked. Points at equal
     * coordinates overwrite each other.
     */
    public void addPoint(float x, float y, E dataPoint) {
        boolean atLeastOneIsVisible;

        if (visibleCache == null) {

            atLeastOneIsVisible = false;
            for (WeakReference<GraphView> reference : graphViews) {
                if (null != reference && reference.get() != null)
                    if (reference.get().visible) {
                        atLeastOneIsVisible = true;
                    }
            }

            visibleCache = atLeastOneIsVisible;
        } else {
            atLeastOneIsVisible = visibleCache;
        }

        if (atLeastOneIsVisible)
            valuesByPoint.put(new PointF(x, y), dataPoint);
    }
}
