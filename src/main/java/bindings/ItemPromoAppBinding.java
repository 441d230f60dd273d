package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.br.mivedor.unseen.R;

import app.databinding.StaticBinding;

/**
 * Binding of item_promo_app, one row of the hot-apps list.
 */
public class ItemPromoAppBinding extends StaticBinding {
    public final ImageView promoIcon;
    public final TextView promoName;

    public ItemPromoAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.promoIcon, R.id.promoName);
        promoIcon = (ImageView) views[1];
        promoName = (TextView) views[2];
    }
}
