package r9;

/**
 * A listener of PromoEvents: each loaded promo, then the end of the loading.
 */
public interface PromoCallback<T> {
    void onLoaded();

    void onResult(T result);
}
