package unnamed;

import com.pelverex.babymonitor.R;

public class PasswordResetCallback implements OnCompleteListener<Void> {
    public final SettingsDialog owner;

    public PasswordResetCallback(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> completed) {
        if (completed.isSuccessful()) {
            DialogUtils.show(owner.context, R.string.password_reset_title, R.string.password_reset_message, new PasswordResetConfirm(owner));
        } else {
            // A failed task only shows the error dialog; there is no retry.
            SettingsDialog.showError(owner, R.string.password_reset_failed_title, R.string.password_reset_failed_message);
        }
    }
}
