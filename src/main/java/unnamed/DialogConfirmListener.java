package unnamed;

import android.content.DialogInterface;

/**
 * Every button click goes to the owner's confirm, whichever button it was.
 */
public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsDialog owner;

    public DialogConfirmListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.confirm();
    }
}
