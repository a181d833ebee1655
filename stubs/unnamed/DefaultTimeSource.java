/* Stand-in for the Play services DefaultClock used by measurement; no job reaches it. */
package unnamed;

public final class DefaultTimeSource implements TimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();
}
