package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationColor labels: 0 red, 1 green, 2 blue (Application.getNotificationArgb). */
public class NotificationColorListener implements Mapper<String, Integer> {
    public static final int[] labels = { R.string.red_light, R.string.green_light, R.string.blue_light };
    public final MainViewBuilder builder;

    public NotificationColorListener(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String map(Integer value) {
        return builder.activity.getString(labels[value]);
    }
}
