/* Stand-in for the measurement library's service connection helper; the app never reaches it. */
package unnamed;

public final class ConnectionHelper {
}
