package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;

import app.databinding.StaticBinding;
import model.PromoApp;

/**
 * Binding of dialog_start_promo, the one-time dialog that offers one app.
 */
public class DialogStartPromoBinding extends StaticBinding {
    public final View dialogContent;
    public final View closeButton;
    public final ImageView promoImage;
    public final TextView promoName;
    public final View installButton;

    public DialogStartPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.dialogContent, R.id.closeButton, R.id.promoImage, R.id.promoName, R.id.installButton);
        dialogContent = (View) views[1];
        closeButton = (View) views[2];
        promoImage = (ImageView) views[3];
        promoName = (TextView) views[4];
        installButton = (View) views[5];
    }

    public static DialogStartPromoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_start_promo, null, false);
    }

    /** Shows the promo's name and image; a tap on install opens its store page. */
    public void setPromo(PromoApp promo) {
        promoName.setText(promo.getAppName());
        Glide.with(promoImage.getContext().getApplicationContext()).load(promo.getImageUrl()).into(promoImage);
        installButton.setOnClickListener(v -> promo.recordClick());
    }
}
