/*
 * Links a task to a continuation that itself returns a task, and settles the TaskCompletionSource
 * with that returned task's outcome. When the first task completes, onComplete hands a
 * ContinuationTask to the executor. That task runs the continuation and registers this object as
 * the success, failure and cancel listener on the returned task, so the three callbacks below copy
 * its result, exception or cancellation into source.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class ChainedTask<TResult, TContinuationResult> implements
        OnSuccessListener<TContinuationResult>,
        OnFailureListener,
        OnCanceledListener,
        OnCompleteListener {

    private final Executor executor;
    private final Continuation<TResult, Task<TContinuationResult>> continuation;
    private final TaskCompletionSource<TContinuationResult> source;

    public ChainedTask(Executor executor,
                       Continuation<TResult, Task<TContinuationResult>> continuation,
                       TaskCompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    /**
     * Static accessors let ContinuationTask reach the private fields.
     */
    static Continuation getContinuation(ChainedTask chainedTask) {
        return chainedTask.continuation;
    }

    static TaskCompletionSource getSource(ChainedTask chainedTask) {
        return chainedTask.source;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.source.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.source.setException(exception);
    }

    @Override
    public final void onComplete(Task task) {
        // Runs on every completion, whether the task succeeded, failed or was cancelled; the
        // continuation decides how to treat the outcome.
        this.executor.execute(new ContinuationTask(this, task));
    }

    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }
}
