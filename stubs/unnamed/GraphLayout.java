/* Stand-in for the graph library's layout helper: puts a graph view into its container and fills the axis-label row. */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GraphLayout {
    /** Replaces any graph already in the container, then adds view at index with these layout params. */
    public static void attach(Activity activity, View view, int containerId, int index, int width, int height, float weight) {
        ViewGroup container = activity.findViewById(containerId);
        for (int i = container.getChildCount() - 1; i >= 0; i--)
            if (container.getChildAt(i) instanceof GraphView)
                container.removeViewAt(i);
        container.addView(view, Math.min(index, container.getChildCount()), new LinearLayout.LayoutParams(width, height, weight));
    }

    /** Fills the row with count labels spread evenly from min to max; each sits under its point of the row. */
    public static void setupAxisLabels(Activity activity, int containerId, int count, int min, int max) {
        LinearLayout row = activity.findViewById(containerId);
        row.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView label = new TextView(activity);
            label.setText(String.valueOf(count > 1 ? min + (long) (max - min) * i / (count - 1) : min));
            label.setGravity(i == 0 ? Gravity.START : i == count - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            label.setMaxLines(1);
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    i == 0 || i == count - 1 ? 0.5f : 1));
        }
    }
}
