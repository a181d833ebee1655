/* Stand-in for the Tasks API's OnCanceledListener. No job reaches it (only ContinuationCallback). */
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
