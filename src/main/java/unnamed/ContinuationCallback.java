package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationCallback<TResult, TContinuationResult> implements r00, t00, u00<TContinuationResult>, k10<TResult>
{
    public final Executor executor;
    public final kb0<TResult, w00<TContinuationResult>> continuation;
    public final n10<TContinuationResult> source;

    public ContinuationCallback(final Executor executor, final kb0<TResult, w00<TContinuationResult>> continuation, final n10<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void a(final w00<TResult> task) {
        this.executor.execute(new b10(this, task));
    }

    @Override
    public final void b(TContinuationResult value) {
        this.source.n(value);
    }

    @Override
    public final void c() {
        final n10<TContinuationResult> source = this.source;
        synchronized (source.a_4) {
            if (source.a_3) {
                return;
            }
            source.a_3 = true;
            source.b_3 = true;
        }
        source.a_5.a(source);
    }

    @Override
    public final void onFailure(final Exception ex) {
        this.source.m(ex);
    }
}
