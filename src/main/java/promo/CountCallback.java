package promo;

/**
 * Receives a number of promos.
 */
public interface CountCallback {
    void onCount(int count);
}
