/* Stand-in for the Play services Clock interface used by measurement; the app never reaches it. */
package unnamed;

public interface TimeSource {
}
