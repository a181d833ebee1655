package unnamed;

/**
 * A status that changes only where isValidChange allows. notify: observers of the Main and
 * Service channels get Update, posted to the UI thread.
 */
public abstract class StatusMachine {
    public volatile int status;

    public abstract boolean isValidChange(int changed);

    public boolean TrySetStatus(int changed, boolean notify) {
        synchronized (this) {
            if (!isValidChange(changed))
                return false;
            status = changed;
        }
        if (notify)
            AppController.statusChanged();
        return true;
    }

    /** The action runs on the calling thread, only when this call made the change. */
    public void TrySetStatusAndDoActionOnChange(int changed, Runnable action, boolean notify) {
        if (TrySetStatus(changed, notify) && action != null)
            action.run();
    }

    public void DoActionOnStatus(int expected, Runnable ifEqual, Runnable otherwise) {
        (status == expected ? ifEqual : otherwise).run();
    }
}
