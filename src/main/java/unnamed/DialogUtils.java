/*
 * Builds one-button alert dialogs on the UI thread and hands each one to ShowDialogTask.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pelverex.babymonitor.R;

/** Shows a message dialog with one button on the activity's UI thread. */
public final class DialogUtils {
    /**
     * This is a mutable static, so changing it affects every dialog built afterwards.
     */
    public static int theme = android.R.style.Theme_Material_Dialog_Alert;

    public static void show(final Activity activity, final int title, final int message, final DialogInterface.OnClickListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because the dialog is not cancelable, back or an outside touch cannot close it.
                // Only the OK button, through the listener, can.
                AlertDialog dialog = new AlertDialog.Builder(activity, theme).setTitle(title).setMessage(message)
                        .setCancelable(false).setPositiveButton(R.string.ok_button, listener).create();
                new ShowDialogTask(activity, dialog).run();
            }
        });
    }
}
