package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.br.mivedor.unseen.R;

/**
 * Binding of delectbox, the confirm dialog: a title, a message, cancel and confirm.
 */
public class DialogMessageBinding extends StaticBinding {
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final Button btnCancel;
    public final Button btnConfirm;

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.tvTitle, R.id.tvMessage, R.id.btnCancel, R.id.btnConfirm);
        tvTitle = (TextView) views[1];
        tvMessage = (TextView) views[2];
        btnCancel = (Button) views[3];
        btnConfirm = (Button) views[4];
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.delectbox, null, false);
    }
}
