package unnamed;

import android.content.DialogInterface;

public class ToggleOffClickListener implements DialogInterface.OnClickListener
{

    public ToggleOffClickListener(SettingsDialog settingsDialog)
    {
        owner = settingsDialog;
    }

    /**
     * Any button, whatever its which value, calls setActive(false) on the owning dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        owner.setActive(false);
    }

    public final SettingsDialog owner;
}
