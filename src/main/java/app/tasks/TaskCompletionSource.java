package app.tasks;

/** The producer side of a task: the outcome a continuation hands on. */
public abstract class TaskCompletionSource<TResult> {
    public abstract void setResult(TResult result);

    public abstract void setException(Exception exception);

    public abstract void setCanceled();
}
