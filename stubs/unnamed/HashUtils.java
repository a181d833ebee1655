/* Stand-in for Firebase Realtime Database's hash helpers; no job reaches it. */
package unnamed;

public final class HashUtils {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    public static String toHashString(long value) {
        return String.format("%016x", Double.doubleToLongBits(value));
    }
}
