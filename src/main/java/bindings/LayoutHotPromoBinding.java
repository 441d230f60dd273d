package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.br.mivedor.unseen.R;

import app.databinding.StaticBinding;

/**
 * Binding of layout_hot_promo, the drawer's "hot apps" entry with its count.
 */
public class LayoutHotPromoBinding extends StaticBinding {
    public final View promoContainer;
    public final AppCompatTextView promoText;

    public LayoutHotPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.promoContainer, R.id.promoText);
        promoContainer = (View) views[1];
        promoText = (AppCompatTextView) views[2];
    }

    public static LayoutHotPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_hot_promo, root, attachToRoot);
    }

    public void setCount(int count) {
        promoText.setText(promoText.getResources().getString(R.string.hot_apps_count, count));
    }
}
