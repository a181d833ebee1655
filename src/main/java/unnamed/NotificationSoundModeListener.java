package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationSoundMode labels: 0 silent, 1 play once, 2 repeat until dismissed. */
public class NotificationSoundModeListener implements Mapper<String, Integer> {
    public static final int[] labels = { R.string.sound_silent, R.string.sound_once, R.string.sound_repeat };
    public final MainViewBuilder builder;

    public NotificationSoundModeListener(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String map(Integer value) {
        return builder.activity.getString(labels[value]);
    }
}
