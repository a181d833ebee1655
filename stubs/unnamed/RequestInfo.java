/* Stand-in for a measurement library data holder (RequestInfo); the app never reaches it. */
package unnamed;

public final class RequestInfo {
}
