/* Stand-in for the value range of a GraphView second scale. The app never reaches it. */
package unnamed;

public class Range {
    public double minimum;
    public double maximum;
}
