/*
 * Spinner labels for the notification colour, listed in index order.
 */
package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationColor labels: 0 red, 1 green, 2 blue (Application.getNotificationArgb). */
public class NotificationColorLabels extends LabelMapper {
    public NotificationColorLabels(MainViewBuilder builder) {
        // The order of these labels must match the colour indices.
        super(builder, R.string.red_light, R.string.green_light, R.string.blue_light);
    }
}
