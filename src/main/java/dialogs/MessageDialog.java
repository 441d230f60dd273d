package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.DialogMessageBinding;

/**
 * A message with two buttons, on the app's confirm-dialog layout; MessageDialogBuilder makes it.
 */
public class MessageDialog {
    /** What a button of the dialog does. */
    public interface Listener {
        void onClick(MessageDialog dialog);
    }

    private final Activity activity;
    private final Dialog dialog;

    MessageDialog(Activity activity, String title, String message, boolean cancelable, boolean cancelOnTouchOutside,
                  String positive, Listener onPositive, String negative, Listener onNegative) {
        this.activity = activity;
        dialog = new Dialog(activity);
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(activity));
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        setButton(binding.btnConfirm, positive, onPositive);
        setButton(binding.btnCancel, negative, onNegative);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f);
        params.gravity = Gravity.CENTER;
        binding.getRoot().setLayoutParams(params);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void setButton(android.widget.Button button, String text, Listener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void show() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
