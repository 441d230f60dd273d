/*
 * Wraps a caller-supplied Dialog in a DialogFragment so a FragmentManager can show it. The factory
 * removes the dialog's own cancel and dismiss listeners and stores the dialog together with an
 * optional cancel listener, which onCancel forwards to. onCreateDialog hands back the stored
 * dialog. When none is stored, as in an instance made by the no-argument constructor, it turns
 * dialog display off and returns a lazily built empty AlertDialog.
 */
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

    /**
     * Placeholder AlertDialog, created once and reused on later onCreateDialog calls when no
     * dialog was supplied.
     */
    private Dialog builtDialog;
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public static DialogHolderFragment newInstance(@RecentlyNonNull Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        DialogHolderFragment dialogHolderFragment = new DialogHolderFragment();
        Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // DialogFragment sets itself as the cancel and dismiss listener of the dialog it shows, so
        // old listeners would be replaced anyway; cancel handling goes through onCancel and
        // cancelListener.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogHolderFragment.dialog = dialog;
        if (cancelListener != null) {
            dialogHolderFragment.cancelListener = cancelListener;
        }
        return dialogHolderFragment;
    }

    @Override
    public void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dialog == null) {
            // With showsDialog off, the fragment does not display the placeholder it returns.
            setShowsDialog(false);
            if (this.builtDialog == null) {
                this.builtDialog = new AlertDialog.Builder(getActivity()).create();
            }
            return this.builtDialog;
        }
        return this.dialog;
    }

    @Override
    public void show(@RecentlyNonNull FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
