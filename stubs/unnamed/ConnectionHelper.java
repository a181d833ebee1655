/* Stand-in for the measurement library's service connection helper; no job reaches it. */
package unnamed;

public final class ConnectionHelper {
}
