package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationStatus labels: 0 off, 1 on, 2 only while the screen is off. */
public class NotificationStatusLabels extends LabelMapper {
    public NotificationStatusLabels(MainViewBuilder builder) {
        super(builder, R.string.status_off, R.string.status_on, R.string.status_screen_off);
    }
}
