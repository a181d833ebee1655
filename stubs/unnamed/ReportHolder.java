/* Stand-in for the owner of a Play services connection report; no job reaches it. */
package unnamed;

public class ReportHolder {
    public Object sink;
}
