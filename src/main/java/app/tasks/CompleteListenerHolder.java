package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Forwards every completion, successful or not, to its listener.
 */
final class CompleteListenerHolder<TResult> implements OnCompleteListener<TResult> {

    private final Object lock = new Object();
    private final Executor executor;
    private com.google.android.gms.tasks.OnCompleteListener<TResult> listener;

    public CompleteListenerHolder(Executor executor, com.google.android.gms.tasks.OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static com.google.android.gms.tasks.OnCompleteListener getListener(CompleteListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(CompleteListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        // Scheduled outside the lock; CompleteNotifier re-checks the listener before calling it.
        this.executor.execute(new CompleteNotifier(this, task));
    }
}
