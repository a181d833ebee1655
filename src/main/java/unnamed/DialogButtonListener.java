/*
 * Abstract view click handler bound to one AlertDialog; each click dismisses that dialog first and
 * only then runs the subclass's onConfirm action.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * алертдиалог после срабатывание кнопки закрываем
 */
public abstract class DialogButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public abstract void onConfirm();
    public DialogButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        onConfirm();
    }
}
