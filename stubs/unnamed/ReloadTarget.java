/* Stand-in for a measurement library data holder (ReloadTarget); no job reaches it. */
package unnamed;

public final class ReloadTarget {
}
