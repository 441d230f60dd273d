package notification;

import android.app.Notification;
import android.app.RemoteInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the reply action of a notification.
 */
public final class NotificationActions {
    private NotificationActions() {
    }

    /**
     * The first action, of the notification or of its wearable extension, that takes text; null
     * when there is none.
     */
    public static NotificationAction extract(Notification notification, String ownPackageName) {
        List<Notification.Action> actions = new ArrayList<>();
        if (notification.actions != null) {
            actions.addAll(Arrays.asList(notification.actions));
        }
        actions.addAll(new Notification.WearableExtender(notification).getActions());
        for (Notification.Action action : actions) {
            RemoteInput[] inputs = action.getRemoteInputs();
            if (inputs != null && inputs.length > 0 && action.actionIntent != null) {
                return new NotificationAction(action.actionIntent, inputs);
            }
        }
        return null;
    }
}
