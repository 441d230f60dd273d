package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Despite its name, forwards every completion, not only successful ones, to its handler.
 */
final class SuccessListenerHolder<TResult> implements OnCompleteListener<TResult> {

    private final Object lock = new Object();
    private final Executor executor;
    private SuccessHandler<TResult> listener;

    public SuccessListenerHolder(Executor executor, SuccessHandler<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static SuccessHandler getListener(SuccessListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(SuccessListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        // Scheduled outside the lock; SuccessNotifier re-checks the handler before calling it.
        this.executor.execute(new SuccessNotifier(this, task));
    }
}
