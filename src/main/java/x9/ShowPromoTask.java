package x9;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.ui.view.StartPromoDialog;

import model.PromoApp;
import r9.PromoCallback;

/**
 * Shows the start dialog for the promo that PromoEvents picks.
 */
public class ShowPromoTask implements PromoCallback<PromoApp> {
    private final AppCompatActivity activity;

    public ShowPromoTask(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onResult(PromoApp promo) {
        StartPromoDialog.show(activity, promo);
    }
}
