/* Stand-in for the owner of a Play services connection report; the app never reaches it. */
package unnamed;

public class ReportHolder {
    public Object sink;
}
