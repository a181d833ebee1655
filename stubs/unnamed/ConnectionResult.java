/* Stand-in for Play services' ConnectionResult; the app never reaches it. */
package unnamed;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;

    public final int statusCode;

    public ConnectionResult(int statusCode) { this.statusCode = statusCode; }

    public boolean isSuccess() { return statusCode == SUCCESS; }
}
