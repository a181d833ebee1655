/*
 * Positive button of the sign-out question. Clicking runs a ResetSettingsTask for the activity
 * directly on the calling thread, with null as its second argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelverex.fitnessheartrate.Main;

/** Yes button of the sign-out question: signs out. */
public class SignOutClickListener implements DialogInterface.OnClickListener {
    public final Main activity;

    public SignOutClickListener(MainViewBuilder viewBuilder, Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ResetSettingsTask(activity, null).run();
    }
}
