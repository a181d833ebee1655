/* Stand-in for the Tasks API's OnFailureListener. No job reaches it (only ContinuationCallback). */
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception e);
}
