package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_whats_app_media; the screen finds its toolbar and container by id.
 */
public class WhatsAppMediaBinding extends StaticBinding {
    public WhatsAppMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindViews(bindingComponent, root);
    }
}
