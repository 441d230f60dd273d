/*
 * Forwards a task's cancellation to an OnCanceledListener on the given executor. On completion it
 * checks, under the lock, that a listener is still set, then hands a CancelNotifier to the
 * executor, which checks again under the same lock before calling it.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class CancelListenerHolder<TResult> implements OnCompleteListener<TResult> {
    private final Object lock = new Object();
    private final Executor executor;
    private OnCanceledListener listener;

    public CancelListenerHolder(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCanceledListener getListener(CancelListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(CancelListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful and failed completions are ignored here.
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new CancelNotifier(this));
        }
    }
}
