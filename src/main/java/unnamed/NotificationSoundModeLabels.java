package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationSoundMode labels: 0 silent, 1 play once, 2 repeat until dismissed. */
public class NotificationSoundModeLabels extends LabelMapper {
    public NotificationSoundModeLabels(MainViewBuilder builder) {
        super(builder, R.string.sound_silent, R.string.sound_once, R.string.sound_repeat);
    }
}
