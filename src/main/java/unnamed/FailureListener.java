package unnamed;

import android.content.DialogInterface;

/** The button of an administration failure message: closes it, the screen stays as it was. */
public class FailureListener implements DialogInterface.OnClickListener {
    public final MainViewBuilder builder;

    public FailureListener(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
