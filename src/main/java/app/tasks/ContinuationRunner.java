/*
 * Runs a continuation that returns a plain value once a task completes. onComplete hands a
 * ContinuationCall, holding this runner and the finished task, to the executor whatever the task's
 * outcome. The static accessors give that call the continuation and the TaskCompletionSource it
 * works with.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class ContinuationRunner<TResult, TContinuationResult> implements OnCompleteListener<TResult> {

    private final Executor executor;
    private final Continuation<TResult, TContinuationResult> continuation;
    private final TaskCompletionSource<TContinuationResult> source;

    public ContinuationRunner(Executor executor,
                              Continuation<TResult, TContinuationResult> continuation,
                              TaskCompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    static Continuation getContinuation(ContinuationRunner runner) {
        return runner.continuation;
    }

    static TaskCompletionSource getSource(ContinuationRunner runner) {
        return runner.source;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new ContinuationCall(this, task));
    }
}
