/* Stand-in for the measurement library's holder of the referrer helper; the app never reaches it. */
package unnamed;

public final class ReferrerHost {
    public ReferrerHelper referrerHelper;
}
