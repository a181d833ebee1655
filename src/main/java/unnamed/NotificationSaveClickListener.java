/*
 * The OK button of the notification dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.pelverex.fitnessheartrate.Settings;

/** Stores the four notification choices and saves the settings. */
public class NotificationSaveClickListener implements DialogInterface.OnClickListener {
    public final MainViewBuilder builder;
    public final Spinner status, color, soundMode, soundType;

    public NotificationSaveClickListener(MainViewBuilder builder, Spinner status, Spinner color, Spinner soundMode, Spinner soundType) {
        this.builder = builder;
        this.status = status;
        this.color = color;
        this.soundMode = soundMode;
        this.soundType = soundType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each spinner's position is stored as a long. A spinner with no selection gives -1
        // (INVALID_POSITION).
        Settings.Application.NotificationStatus = (long) status.getSelectedItemPosition();
        Settings.Application.NotificationColor = (long) color.getSelectedItemPosition();
        Settings.Application.NotificationSoundMode = (long) soundMode.getSelectedItemPosition();
        Settings.Application.NotificationSoundType = (long) soundType.getSelectedItemPosition();
        // The fields are assigned directly instead of through runAndSave, so this explicit save is
        // what persists them.
        Settings.save(builder.activity);
        dialog.dismiss();
    }
}
