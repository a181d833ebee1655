/*
 * Chains a continuation onto a task. When the first task completes, a ContinuationRunnable built
 * from this callback and that task runs on the given executor. Success, failure or cancellation of
 * whatever that produces is forwarded to source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationCallback<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, OnCompleteListener<TResult>
{
    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final Task<TContinuationResult> source;

    public ContinuationCallback(final Executor executor, final Continuation<TResult, Task<TContinuationResult>> continuation, final Task<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable<>(this, task));
    }

    @Override
    public final void onSuccess(TContinuationResult value) {
        this.source.setResult(value);
    }

    @Override
    public final void onCanceled() {
        // Cancels source at most once: a task already complete is left as it is, and listeners are
        // notified only after the lock is released.
        final Task<TContinuationResult> source = this.source;
        synchronized (source.lock) {
            if (source.complete) {
                return;
            }
            source.complete = true;
            source.canceled = true;
        }
        source.notifyListeners();
    }

    @Override
    public final void onFailure(final Exception ex) {
        this.source.setException(ex);
    }
}
