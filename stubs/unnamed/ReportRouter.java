/* Stand-in for Play services' connection report receiver; the app never reaches it. */
package unnamed;

public final class ReportRouter {
    public interface Receiver {
        void onReport(ConnectionResult result);
    }
}
