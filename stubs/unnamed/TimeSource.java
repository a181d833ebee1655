/* Stand-in for the Play services Clock interface used by measurement; no job reaches it. */
package unnamed;

public interface TimeSource {
}
