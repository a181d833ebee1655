/* Stand-in for Firebase Realtime Database's hash helpers; the app never reaches it. */
package unnamed;

public final class HashUtils {
    public static String toHashString(long value) {
        return String.format("%016x", Double.doubleToLongBits(value));
    }
}
