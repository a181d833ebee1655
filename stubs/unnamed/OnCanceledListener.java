/* Stand-in for the Tasks API's OnCanceledListener. The app never reaches it (only ContinuationCallback). */
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
