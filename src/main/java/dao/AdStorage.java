package dao;

import model.PromoApp;
import promo.CountCallback;
import promo.PromoCallback;

/**
 * The promo cache's operations.
 */
public interface AdStorage {
    void removeByPackage(String packageName);

    void reportCount(String type, CountCallback callback);

    void loadAds(String type, PromoCallback<PromoApp> callback);

    void saveAd(PromoApp promoApp);
}
