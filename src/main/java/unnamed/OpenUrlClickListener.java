/*
 * A dialog button listener that, on confirm, opens the builder's parentUrl in a viewer with an
 * ACTION_VIEW intent started from the builder's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/** Opens the parent URL in a browser. */
public class OpenUrlClickListener extends DialogButtonListener {
    public final MainViewBuilder builder;

    public OpenUrlClickListener(MainViewBuilder builder, AlertDialog dialog) {
        super(dialog);
        this.builder = builder;
    }

    @Override
    public void onConfirm() {
        // parentUrl is read when the button is pressed, not when the listener is built.
        builder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.parentUrl)));
    }
}
