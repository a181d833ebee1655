/*
 * Formats elapsed time for reports.
 */
package unnamed;

import java.util.Locale;

public final class Helpers {
    /** Milliseconds as h:mm:ss, e.g. 3723000 -> "1:02:03". */
    public static String formatElapsed(long millis) {
        // Leftover milliseconds are dropped and hours do not wrap, so 90,000,000 ms gives
        // "25:00:00".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
