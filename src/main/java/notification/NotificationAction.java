package notification;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The reply action of a messaging notification: its PendingIntent and the RemoteInputs that take
 * the reply text.
 */
public class NotificationAction {
    private final PendingIntent pendingIntent;
    private final RemoteInput[] remoteInputs;

    public NotificationAction(PendingIntent pendingIntent, RemoteInput[] remoteInputs) {
        this.pendingIntent = pendingIntent;
        this.remoteInputs = remoteInputs;
    }

    /** Replies with text, as if it had been typed into the notification. */
    public void send(Context context, String text) throws PendingIntent.CanceledException {
        Bundle results = new Bundle();
        for (RemoteInput input : remoteInputs) {
            results.putCharSequence(input.getResultKey(), text);
        }
        Intent intent = new Intent();
        RemoteInput.addResultsToIntent(remoteInputs, intent, results);
        pendingIntent.send(context, 0, intent);
    }
}
