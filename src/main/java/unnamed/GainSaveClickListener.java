/*
 * Takes the gain slider's value and stores it as Application.Gain.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelverex.fitnessheartrate.Settings;

/** Saves the gain slider's value (a whole step of -6..6) to Application.Gain. */
public class GainSaveClickListener implements DialogInterface.OnClickListener {
    public final SliderView slider;

    public GainSaveClickListener(MainViewBuilder builder, SliderView slider) {
        this.slider = slider;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value is rounded to a whole step, so 2.6 becomes 3 and -1.4 becomes -1.
        final long gain = Math.round(slider.getProgress());
        // The value is set inside runAndSave, so the change is saved with the settings.
        Settings.Application.runAndSave(new Runnable() {
            @Override
            public void run() {
                Settings.Application.Gain.Set(gain);
            }
        });
        dialog.dismiss();
    }
}
