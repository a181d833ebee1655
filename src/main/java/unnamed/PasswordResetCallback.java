/*
 * Handles the result of a password reset: success shows a confirmation dialog that hands off to
 * PasswordResetConfirm, and failure shows the sign-in dialog's error message.
 */
package unnamed;

import com.pelverex.babymonitor.R;

public class PasswordResetCallback implements OnCompleteListener<Void> {
    public final SignInDialog owner;

    public PasswordResetCallback(SignInDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            DialogUtils.show(owner.context, R.string.password_reset_title, R.string.password_reset_message, new PasswordResetConfirm(owner));
        } else {
            SignInDialog.showError(owner, R.string.password_reset_failed_title, R.string.password_reset_failed_message);
        }
    }
}
