package data;

/**
 * Receives each fetched promo.
 */
public interface PromoCallback {
    void onResult(Object promo);
}
