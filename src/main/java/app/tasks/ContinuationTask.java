/*
 * Runs on ChainedTask's executor: it applies the continuation to the finished task, then either
 * settles the source with the error or subscribes the ChainedTask to the task the continuation
 * returned.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class ContinuationTask implements Runnable {
    final ChainedTask chainedTask;
    final Task task;

    ContinuationTask(ChainedTask chainedTask, Task task) {
        this.chainedTask = chainedTask;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            task = (Task) ChainedTask.getContinuation(this.chainedTask).then(this.task);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ChainedTask.getSource(this.chainedTask).setException((Exception) e.getCause());
                return;
            } else {
                ChainedTask.getSource(this.chainedTask).setException(e);
                return;
            }
        } catch (Exception e) {
            ChainedTask.getSource(this.chainedTask).setException(e);
            return;
        }

        // A null task from the continuation fails the source through onFailure with a
        // NullPointerException.
        if (task == null) {
            this.chainedTask.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            // Forward the outcome of the returned task to the chained task's source
            Executor executor = TaskExecutors.DIRECT;
            task.addOnSuccessListener(executor, this.chainedTask);
            task.addOnFailureListener(executor, this.chainedTask);
            task.addOnCanceledListener(executor, this.chainedTask);
        }
    }
}
