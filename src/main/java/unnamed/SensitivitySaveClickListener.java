/*
 * Dialog button listener that reads the slider's progress, stores it as the Application threshold
 * inside runAndSave so the change is saved, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelverex.fitnessheartrate.Settings;

/** Saves the sensitivity slider's value (20..90) to Application.Threshold. */
public class SensitivitySaveClickListener implements DialogInterface.OnClickListener {
    public final SliderView slider;

    public SensitivitySaveClickListener(MainViewBuilder builder, SliderView slider) {
        this.slider = slider;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Captured in a final local because the anonymous Runnable below can only read effectively
        // final locals.
        final double threshold = slider.getProgress();
        Settings.Application.runAndSave(new Runnable() {
            @Override
            public void run() {
                Settings.Application.Threshold.Set(threshold);
            }
        });
        dialog.dismiss();
    }
}
