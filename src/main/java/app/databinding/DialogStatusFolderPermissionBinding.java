package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.br.mivedor.unseen.R;

/**
 * Binding of dialog_status_folder_permission, the prompt to grant the WhatsApp media folder.
 */
public class DialogStatusFolderPermissionBinding extends StaticBinding {
    public final Button allowButton;
    public final Button dismissButton;

    public DialogStatusFolderPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.allowButton, R.id.dismissButton);
        allowButton = (Button) views[1];
        dismissButton = (Button) views[2];
    }

    public static DialogStatusFolderPermissionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_status_folder_permission, null, false);
    }
}
