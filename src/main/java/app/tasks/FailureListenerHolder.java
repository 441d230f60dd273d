/*
 * Forwards a task's failure to an OnFailureListener on the given executor. On completion it
 * checks, under the lock, that a listener is still set, then hands a FailureNotifier to the
 * executor, which checks again under the same lock before calling it.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class FailureListenerHolder<TResult> implements OnCompleteListener<TResult> {

    private final Object lock = new Object();
    private final Executor executor;
    private OnFailureListener listener;

    public FailureListenerHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnFailureListener getListener(FailureListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(FailureListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Counts as a failure only when the task is neither successful nor cancelled, so
        // cancellations never reach this listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new FailureNotifier(this, task));
        }
    }
}
