package unnamed;

import android.app.AlertDialog;

/**
 * {@link DialogButtonListener} for an {@link AlertDialog} whose confirm action does nothing.
 */
public class CloseUrlClickListener extends DialogButtonListener {
  public CloseUrlClickListener(MainViewBuilder builder, AlertDialog dialog) {
    super(dialog);
  }

  /**
   * Confirming the dialog runs no action in this class.
   */
  @Override
  public void onConfirm() {
  }
}
