/* Stand-in for a measurement library holder of the reload manager; the app never reaches it. */
package unnamed;

public final class ReloadOwner {
    public ReloadManager manager;
}
