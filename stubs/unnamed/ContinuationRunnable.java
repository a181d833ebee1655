/* Stand-in for the Tasks API's internal runnable of continueWithTask: runs the continuation and
 * feeds the task it returns to the callback. The app never reaches it (only ContinuationCallback). */
package unnamed;

public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    public final ContinuationCallback<TResult, TContinuationResult> callback;
    public final Task<TResult> task;

    public ContinuationRunnable(ContinuationCallback<TResult, TContinuationResult> callback, Task<TResult> task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        Task<TContinuationResult> next;
        try {
            next = callback.continuation.then(task);
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        if (next == null) {
            callback.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
            @Override
            public void onComplete(Task<TContinuationResult> done) {
                if (done.isCanceled()) {
                    callback.onCanceled();
                } else if (done.isSuccessful()) {
                    callback.onSuccess(done.getResult());
                } else {
                    callback.onFailure(done.getException());
                }
            }
        });
    }
}
