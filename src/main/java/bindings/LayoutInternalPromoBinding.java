package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

/**
 * Binding of layout_internal_promo, PopAdView's layout (PopAdView finds its views by id).
 */
public class LayoutInternalPromoBinding extends StaticBinding {
    public LayoutInternalPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindViews(bindingComponent, root);
    }
}
