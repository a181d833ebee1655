/*
 * Command object that keeps a handle, a path and an error so that a later cancel call can report
 * that error to the handle.
 */
package unnamed;

/**
 * Cancelling passes the stored error to the handle's onCancel method.
 */
public class CancelOperation implements Cancelable {
    public final ResourceHandle handle;
    public final DatabasePath path;
    public final DatabaseError error;

    @Override
    public String toString() {
        // The label is the path's own string form followed by ":CANCEL".
        return this.path + ":CANCEL";
    }

    public CancelOperation(ResourceHandle handle, DatabaseError error, DatabasePath path) {
        this.handle = handle;
        this.path = path;
        this.error = error;
    }

    @Override
    public void cancel() {
        this.handle.onCancel(this.error);
    }
}
