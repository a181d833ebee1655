/* Stand-in for GraphView's Series interface. */
package unnamed;

import java.util.Iterator;

public interface BaseSeries<E extends DataPoint> {
    void onTap(float x, float y);

    double getLowestValueX();

    double getHighestValueX();

    double getLowestValueY();

    double getHighestValueY();

    Iterator<E> getValues(double minX, double maxX);

    String getTitle();

    boolean isEmpty();
}
