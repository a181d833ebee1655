package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationStatus labels: 0 off, 1 on, 2 only while the screen is off. */
public class NotificationStatusListener implements Mapper<String, Integer> {
    public static final int[] labels = { R.string.status_off, R.string.status_on, R.string.status_screen_off };
    public final MainViewBuilder builder;

    public NotificationStatusListener(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String map(Integer value) {
        return builder.activity.getString(labels[value]);
    }
}
