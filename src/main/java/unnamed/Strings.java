package unnamed;

/** String building helpers. */
public final class Strings {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends a and b to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** The length of the text as String.valueOf writes it, plus extra. */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
