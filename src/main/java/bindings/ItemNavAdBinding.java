package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ui.view.PopAdView;

import app.databinding.StaticBinding;
import model.PromoApp;

/**
 * Binding of item_nav_ad, the drawer's row for one promo.
 */
public class ItemNavAdBinding extends StaticBinding {
    public final View promoContainer;
    public final PopAdView promoIcon;
    public final TextView promoText;

    public ItemNavAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.promoContainer, R.id.promoIcon, R.id.promoText);
        promoContainer = (View) views[1];
        promoIcon = (PopAdView) views[2];
        promoText = (TextView) views[3];
    }

    public static ItemNavAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_nav_ad, root, attachToRoot);
    }

    /** Shows the promo's name; a tap opens its store page. */
    public void setPromo(PromoApp promo) {
        promoText.setText(promo.getAppName());
        promoContainer.setOnClickListener(v -> promo.recordClick());
    }
}
