/* Stand-in for Play services' connection report receiver; no job reaches it. */
package unnamed;

public final class ReportRouter {
    public interface Receiver {
        void onReport(ConnectionResult result);
    }
}
