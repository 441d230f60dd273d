package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/** Runs a ContinuationRunner's continuation on the completed task and hands its result on. */
final class ContinuationCall implements Runnable {
    final ContinuationRunner runner;
    final Task task;

    ContinuationCall(ContinuationRunner runner, Task task) {
        this.runner = runner;
        this.task = task;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = ContinuationRunner.getContinuation(this.runner).then(this.task);
        } catch (RuntimeExecutionException e) {
            ContinuationRunner.getSource(this.runner).setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (Exception e) {
            ContinuationRunner.getSource(this.runner).setException(e);
            return;
        }
        ContinuationRunner.getSource(this.runner).setResult(result);
    }
}
