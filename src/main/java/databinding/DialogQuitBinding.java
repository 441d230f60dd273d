package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.br.mivedor.unseen.R;

/**
 * The views of the quit dialog (layout dialog_quit).
 */
public final class DialogQuitBinding {
    private final View root;
    public final View confirmButton;
    public final View cancelButton;

    private DialogQuitBinding(View root) {
        this.root = root;
        confirmButton = root.findViewById(R.id.confirmButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static DialogQuitBinding inflate(LayoutInflater inflater) {
        return new DialogQuitBinding(inflater.inflate(R.layout.dialog_quit, null, false));
    }

    public View getRoot() {
        return root;
    }
}
