/*
 * Dialog button handler that lets a subclass apply the chosen item, saves the settings, closes the
 * dialog and then recreates the activity so the choice takes effect.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelverex.fitnessheartrate.Main;
import com.pelverex.fitnessheartrate.Settings;

public abstract class RecreateClickListener implements DialogInterface.OnClickListener {
    public RecreateClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice is applied before saving, so Settings.save writes the new value.
        applyChoice(which);
        Settings.save(activity);
        dialog.dismiss();

        // Пересоздаём Activity, чтобы применить выбранное значение
        AppController.post(new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }
        });
    }

    /**
     * Receives the clicked index unchanged from onClick.
     */
    public abstract void applyChoice(int which);

    public final Main activity;
}
