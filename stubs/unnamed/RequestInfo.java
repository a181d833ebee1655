/* Stand-in for a measurement library data holder (RequestInfo); no job reaches it. */
package unnamed;

public final class RequestInfo {
}
