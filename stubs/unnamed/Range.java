/* Stand-in for the value range of a GraphView second scale. No job reaches it. */
package unnamed;

public class Range {
    public double minimum;
    public double maximum;
}
