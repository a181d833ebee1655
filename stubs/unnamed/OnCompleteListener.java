/* Stand-in for the Tasks API's OnCompleteListener. */
package unnamed;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
