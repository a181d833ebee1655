package unnamed;

import android.content.DialogInterface;

/** Button of the "reset email sent" dialog: back to the sign-in dialog. */
public class PasswordResetConfirm implements DialogInterface.OnClickListener {
    public final SettingsDialog owner;

    public PasswordResetConfirm(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.setActive(false);
    }
}
