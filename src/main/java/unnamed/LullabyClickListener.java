/*
 * A list-dialog click listener that stores the chosen lullaby and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelverex.fitnessheartrate.Settings;

public class LullabyClickListener implements DialogInterface.OnClickListener {
    public LullabyClickListener(MainViewBuilder builder) {
    }

    @Override
    public void onClick(DialogInterface dialog, final int index
    ) {
        Settings.Application.runAndSave(new Runnable() {
            @Override
            public void run() {
                Settings.Application.Lullaby.Set((long)index);
            }
        });
        dialog.dismiss();
    }
}
