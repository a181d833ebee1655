/* Stand-in for the measurement library's holder of the referrer helper; no job reaches it. */
package unnamed;

public final class ReferrerHost {
    public ReferrerHelper referrerHelper;
}
