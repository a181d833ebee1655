/* Stand-in for a measurement library holder of the reload manager; no job reaches it. */
package unnamed;

public final class ReloadOwner {
    public ReloadManager manager;
}
