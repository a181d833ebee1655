package unnamed;

import android.content.DialogInterface;

/** Closes the dialog and changes nothing. */
public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
