/*
 * Dialog button handler that forwards every click, whatever the button index, to the owning
 * SignInDialog's confirm method.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final SignInDialog owner;

    public DialogConfirmListener(SignInDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.confirm();
    }
}
