package dialogs;

import android.app.Activity;

/**
 * Builds a MessageDialog.
 */
public class MessageDialogBuilder {
    private final Activity activity;
    private String title;
    private String message;
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;
    private String positive;
    private MessageDialog.Listener onPositive;
    private String negative;
    private MessageDialog.Listener onNegative;

    public MessageDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public MessageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialogBuilder setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public MessageDialogBuilder setPositiveButton(String text, MessageDialog.Listener listener) {
        positive = text;
        onPositive = listener;
        return this;
    }

    public MessageDialogBuilder setNegativeButton(String text, MessageDialog.Listener listener) {
        negative = text;
        onNegative = listener;
        return this;
    }

    public MessageDialog build() {
        return new MessageDialog(activity, title, message, cancelable, cancelOnTouchOutside, positive, onPositive, negative, onNegative);
    }
}
