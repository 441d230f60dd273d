/*
 * Holds a permission layout's two buttons; the constructor takes quit before cancel, and
 * subclasses must pass them in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionBinding extends ViewDataBinding {
    public final Button cancel;
    public final Button quit;
    protected PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button quit, Button cancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quit = quit;
        this.cancel = cancel;
    }
}
