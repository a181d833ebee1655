/*
 * Small screen helpers: converting density-independent pixels to pixels, and checking an account
 * against the administration list.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.List;

public final class AppUtils {
    /** The accounts (emails) that get the administration menu. */
    public static final List<String> ADMIN_ACCOUNTS = Arrays.asList("admin@babymonitor.local");

    public static int dpToPx(Context context, float dp) {
        // The result is rounded to the nearest pixel, so 10 dp at density 2.0 gives 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static boolean isAdmin(String account) {
        // A null account, with nobody signed in, is never an admin, and the account is lowercased
        // before the lookup.
        return account != null && ADMIN_ACCOUNTS.contains(account.toLowerCase());
    }
}
