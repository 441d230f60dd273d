package x9;

import com.lw.internalmarkiting.ui.view.NavPromoView;

import model.PromoApp;
import r9.PromoCallback;

/**
 * Hands the promo that PromoEvents picks to a drawer promo row.
 */
public class PromoViewListener implements PromoCallback<PromoApp> {
    private final NavPromoView view;

    public PromoViewListener(NavPromoView view) {
        this.view = view;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onResult(PromoApp promo) {
        NavPromoView.handlePromo(view, promo);
    }
}
