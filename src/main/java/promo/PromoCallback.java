package promo;

/**
 * Receives a promo list: the count when it is known, each item, then the end of the list.
 */
public interface PromoCallback<T> {
    default void onCount(int count) {
    }

    void onItem(T item);

    void onComplete();
}
