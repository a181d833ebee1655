/* Stand-in for the Tasks API's OnFailureListener. The app never reaches it (only ContinuationCallback). */
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception e);
}
