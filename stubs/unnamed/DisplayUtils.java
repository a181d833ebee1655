/* Stand-in for the seek-bar library's size helper; dp conversion is AppUtils.dpToPx. */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
