package disposables;

/** Something that can be cancelled, such as a scheduled task or a subscription. */
public interface Disposable {
    void dispose();
}
