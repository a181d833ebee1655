/* Stand-in for Play services' ConnectionResult; no job reaches it. */
package unnamed;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) { this.statusCode = statusCode; }

    public boolean isSuccess() { return statusCode == 0; }
}
