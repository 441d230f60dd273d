package app.parcel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class DialogHolderFragment extends DialogFragment {

    private Dialog builtDialog;
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static DialogHolderFragment newInstance(@RecentlyNonNull Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        DialogHolderFragment dialogHolderFragment = new DialogHolderFragment();
        Dialog dialog1 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog1.setOnCancelListener(null);
        dialog1.setOnDismissListener(null);
        dialogHolderFragment.dialog = dialog1;
        if (cancelListener != null) {
            dialogHolderFragment.cancelListener = cancelListener;
        }
        return dialogHolderFragment;
    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;
        if (this.dialog == null) {
            setShowsDialog(false);
            if (this.builtDialog == null) {
                this.builtDialog = new AlertDialog.Builder(getActivity()).create();
            }
            dialog = this.builtDialog;
        } else {
            dialog = this.dialog;
        }
        return dialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
