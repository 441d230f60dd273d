package marketing;

/**
 * What runs once an ad step is over, whether an ad showed or not.
 */
public interface AdCompletionCallback {
    void onComplete();
}
