/* Stand-in for the Tasks API's Continuation. The app never reaches it (only ContinuationCallback). */
package unnamed;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
