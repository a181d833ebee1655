/*
 * Builds a sign-in dialog that cannot be cancelled, holding email and password fields, a sign-in
 * button routed through DialogConfirmListener to confirm, and a reset-password button. confirm and
 * resetPassword check the input, hide the dialog, then call Firebase Auth. Failures go through
 * showError, whose error dialog's ToggleOffClickListener brings this dialog back. A good sign-in
 * stores email and password in Settings.Application, saves them and runs the step's exitAction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.AuthResult;
import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.Settings;

/**
 * The sign-in dialog: email and password. A good sign-in saves the credentials and goes on with
 * its step; every error shows a dialog whose button brings the sign-in dialog back.
 */
public class SignInDialog extends DialogHost {
    public final ConnectStep step;
    public final EditText email;
    public final EditText password;
    public final AlertDialog dialog;

    public SignInDialog(ConnectStep step) {
        super(step.activity);
        this.step = step;
        email = new EditText(context);
        email.setHint(R.string.email_hint);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        password = new EditText(context);
        password.setHint(R.string.password_hint);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(password);
        // setCancelable(false) stops back presses and outside taps from closing it, so it is left
        // only through its buttons.
        dialog = new AlertDialog.Builder(context, DialogUtils.theme).setTitle(R.string.sign_in_title).setView(layout)
                .setCancelable(false)
                .setPositiveButton(R.string.sign_in_button, new DialogConfirmListener(this))
                .setNeutralButton(R.string.reset_password_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        resetPassword();
                    }
                }).create();
    }

    /**
     * Dismissing or showing is posted to the UI thread, so this can be called from any thread.
     */
    public void setHidden(final boolean hidden) {
        context.runOnUiThread(hidden ? new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        } : new ShowDialogTask(context, dialog));
    }

    public void confirm() {
        // The email is trimmed and the password is taken exactly as typed.
        final String mail = email.getText().toString().trim();
        final String pass = password.getText().toString();
        // Both checks come before any network call. For example, an email of only spaces trims to
        // empty and gets the email-empty error.
        if (TextUtils.isEmpty(mail)) {
            showError(this, R.string.sign_in_failed_title, R.string.email_empty_message);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            showError(this, R.string.sign_in_failed_title, R.string.password_empty_message);
            return;
        }
        // Hidden while the request runs; showError or the step's exitAction decides what comes
        // next.
        setHidden(true);
        Database.authHolder.auth.signInWithEmailAndPassword(mail, pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (!task.isSuccessful()) {
                    showError(SignInDialog.this, R.string.sign_in_failed_title, R.string.sign_in_failed_message);
                    return;
                }
                // Credentials are stored only after a successful sign-in, and Settings.save
                // persists them before the step goes on.
                Settings.Application.Email = mail;
                Settings.Application.Password = pass;
                Settings.save(context);
                step.exitAction.run();
            }
        });
    }

    public void resetPassword() {
        String mail = email.getText().toString().trim();
        if (TextUtils.isEmpty(mail)) {
            showError(this, R.string.password_reset_failed_title, R.string.email_empty_message);
            return;
        }
        setHidden(true);
        // The reset outcome goes to PasswordResetCallback, with this dialog as its owner.
        Database.authHolder.auth.sendPasswordResetEmail(mail).addOnCompleteListener(new PasswordResetCallback(this));
    }

    /**
     * Hides the owner first, so only the error dialog is visible. The error's button, a
     * ToggleOffClickListener, brings the owner back.
     */
    public static void showError(SignInDialog owner, int title, int message) {
        owner.setHidden(true);
        DialogUtils.show(owner.context, title, message, new ToggleOffClickListener(owner));
    }
}
