/*
 * A dialog button that puts builder.parentUrl on the system clipboard when confirmed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copies the parent URL to the clipboard. */
public class CopyUrlClickListener extends DialogButtonListener {
    public final MainViewBuilder builder;

    public CopyUrlClickListener(MainViewBuilder builder, AlertDialog dialog) {
        super(dialog);
        this.builder = builder;
    }

    @Override
    public void onConfirm() {
        ClipboardManager clipboard = (ClipboardManager) builder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "url" is only the clip's label, and the copied text is the URL string itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", builder.parentUrl));
    }
}
