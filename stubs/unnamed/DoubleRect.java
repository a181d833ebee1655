/* Stand-in for GraphView's RectD: a rectangle in graph values (left/right = x range, bottom/top = y range). */
package unnamed;

public class DoubleRect {
    public double left, top, right, bottom;

    public DoubleRect() {
    }

    public DoubleRect(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public double width() {
        return right - left;
    }
}
