/* Stand-in for the Play services DefaultClock used by measurement; the app never reaches it. */
package unnamed;

public final class DefaultTimeSource implements TimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();
}
