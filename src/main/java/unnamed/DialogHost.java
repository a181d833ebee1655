package unnamed;

import android.app.Activity;

/** A dialog owner: the activity its dialogs show in. */
public abstract class DialogHost {
    public final Activity context;

    public DialogHost(Activity context) {
        this.context = context;
    }
}
