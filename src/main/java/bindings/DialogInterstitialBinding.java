package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.StaticBinding;

/**
 * Binding of dialog_interstitial, the in-house promo dialog's layout.
 */
public class DialogInterstitialBinding extends StaticBinding {
    public DialogInterstitialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindViews(bindingComponent, root);
    }
}
