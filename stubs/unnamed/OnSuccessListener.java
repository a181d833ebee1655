/* Stand-in for the Tasks API's OnSuccessListener. The app never reaches it (only ContinuationCallback). */
package unnamed;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
