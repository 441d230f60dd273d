package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

/**
 * Binding of exit_promo, the exit promo strip (ExitPromoView inflates it without a binding).
 */
public class ExitPromoBinding extends StaticBinding {
    public ExitPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindViews(bindingComponent, root);
    }
}
