/* Stand-in for the measurement library's receiver check; the app never reaches it. */
package unnamed;

import android.content.Context;

public final class ReceiverChecker {
    /** This app declares no measurement receiver. */
    public static boolean isReceiverEnabled(Context context) { return false; }
}
