package unnamed;

import android.content.DialogInterface;

/** The button of a sign-in error or notice: shows the sign-in dialog again. */
public class ToggleOffClickListener implements DialogInterface.OnClickListener
{

    public ToggleOffClickListener(SignInDialog signInDialog)
    {
        owner = signInDialog;
    }

    /**
     * Any button, whatever its which value, calls setHidden(false) on the owning dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        owner.setHidden(false);
    }

    public final SignInDialog owner;
}
