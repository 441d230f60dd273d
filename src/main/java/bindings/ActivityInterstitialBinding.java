package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import app.databinding.StaticBinding;
import model.PromoApp;

/**
 * Binding of activity_interstitial, the full-screen promo of one app.
 */
public class ActivityInterstitialBinding extends StaticBinding {
    public final View closeButton;
    public final ImageView promoImage;
    public final TextView promoName;
    public final TextView promoDescription;
    public final View installButton;
    private InterstitialActivity.EmptyCallback callback;

    public ActivityInterstitialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.closeButton, R.id.promoImage, R.id.promoName, R.id.promoDescription, R.id.installButton);
        closeButton = (View) views[1];
        promoImage = (ImageView) views[2];
        promoName = (TextView) views[3];
        promoDescription = (TextView) views[4];
        installButton = (View) views[5];
    }

    /** Shows the promo: its name, description and feature image; a tap on install opens its store page. */
    public void setPromoApp(PromoApp promo) {
        if (promo == null) {
            return;
        }
        promoName.setText(promo.getAppName());
        promoDescription.setText(promo.getAppDescription());
        String image = promo.getFeatureUrl() != null ? promo.getFeatureUrl() : promo.getImageUrl();
        Glide.with(promoImage.getContext().getApplicationContext()).load(image).into(promoImage);
        installButton.setOnClickListener(v -> promo.recordClick());
    }

    public void setCallback(InterstitialActivity.EmptyCallback callback) {
        this.callback = callback;
    }
}
