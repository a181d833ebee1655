/* Stand-in for a measurement library data holder (ReloadTarget); the app never reaches it. */
package unnamed;

public final class ReloadTarget {
}
