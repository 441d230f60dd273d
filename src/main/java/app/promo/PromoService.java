package app.promo;

import app.callback.PromoListener;

/**
 * Promo fetching: bulk lists by type, plus single-ad requests by id.
 */
public interface PromoService {

    /**
     * type "hot" or "exit" selects the hot/exit endpoint and format; any other value selects the
     * general ad list.
     */
    void fetchPromos(String type, PromoListener listener);

    void fetchAd(int id);

    void fetchHotExitAd(int id);
}
