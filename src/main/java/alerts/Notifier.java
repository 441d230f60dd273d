package alerts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.WhastapChatActivity;

/**
 * The app's own alert for a stored message; a tap opens that chat.
 */
public final class Notifier {
    private static final String CHANNEL = "messages";

    private Notifier() {
    }

    public static void show(Context context, int notificationId, String title, String text, String pack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        PendingIntent open = PendingIntent.getActivity(context, notificationId,
                WhastapChatActivity.createChatIntent(context, title, pack, true),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(context).notify(notificationId, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
