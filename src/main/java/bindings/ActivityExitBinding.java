package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.br.mivedor.unseen.R;

import app.databinding.StaticBinding;

/**
 * Binding of activity_exit, the library's exit screen.
 */
public class ActivityExitBinding extends StaticBinding {
    public final View cancelButton;
    public final View exitButton;

    public ActivityExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.cancelButton, R.id.exitButton);
        cancelButton = (View) views[1];
        exitButton = (View) views[2];
    }
}
