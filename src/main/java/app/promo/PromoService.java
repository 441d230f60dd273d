/*
 * Contract for streaming a typed promo list to a callback and requesting single ads by id.
 */
package app.promo;

import model.PromoApp;
import promo.PromoCallback;

public interface PromoService {

    void fetchPromos(String type, PromoCallback<PromoApp> listener);

    void fetchAd(int id);

    void fetchHotExitAd(int id);
}
