package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationSoundType labels: 0 alarm, 1 ringtone, 2 notification sound. */
public class NotificationSoundTypeListener implements Mapper<String, Integer> {
    public static final int[] labels = { R.string.sound_alarm, R.string.sound_ringtone, R.string.sound_notification };
    public final MainViewBuilder builder;

    public NotificationSoundTypeListener(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String map(Integer value) {
        return builder.activity.getString(labels[value]);
    }
}
