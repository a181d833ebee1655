/*
 * Maps the three NotificationSoundType values to string resources through LabelMapper.
 */
package unnamed;

import com.pelverex.babymonitor.R;

/** NotificationSoundType labels: 0 alarm, 1 ringtone, 2 notification sound. */
public class NotificationSoundTypeLabels extends LabelMapper {
    public NotificationSoundTypeLabels(MainViewBuilder builder) {
        // Argument order fixes each value's index: 0 alarm, 1 ringtone, 2 notification.
        super(builder, R.string.sound_alarm, R.string.sound_ringtone, R.string.sound_notification);
    }
}
