package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.br.mivedor.unseen.R;

import app.model.ChatModel;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

import java.io.File;
import java.util.Locale;

/**
 * Helper Functions
 */
public final class ShareUtils {
    /**
     * The one instance through which the static share methods reach the private senders.
     */
    public static final ShareUtils INSTANCE = new ShareUtils();

    public static final int resolveThemeAttr(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed, so data holds the final value, for
        // example a packed color for a color attribute.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Splits milliseconds into h:mm:ss and drops the hour part when it is zero: 65000 gives "1:05"
     * and 3723000 gives "1:02:03". Hours wrap at 24, so 90000000 (25 hours) gives "1:00:00".
     * Locale.US keeps the digits ASCII.
     */
    public static final String formatDuration(long duration) {
        long seconds = (duration / 1000) % 60;
        long minutes = (duration / 60000) % 60;
        long hours = (duration / 3600000) % 24;
        String string;
        if (hours > 0L) {
            string = String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            string = String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
        Intrinsics.checkNotNullExpressionValue(string, "format(locale, format, *args)");

        return string;
    }

    /**
     * True only when both the notification listener and the storage permission are granted.
     */
    public static final boolean hasRequiredAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return isNotificationListenerEnabled(context) && hasStoragePermission(context);
    }

    /**
     * Checks whether this app's own package is among the enabled notification listener packages; a
     * null context gives false instead of throwing.
     */
    public static final boolean isNotificationListenerEnabled(Context context) {
        if (context == null) return false;
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Checks the permission that Permissions.storagePermission picked for the running SDK level.
     */
    public static final boolean hasStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.checkSelfPermission(context, Permissions.storagePermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final void shareAudio(Context context, Uri audioUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(audioUri, "audioUri");
        String string = context.getString(R.string.share_audio);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.share_audio)");
        INSTANCE.sendIntent(context, "audio", string, audioUri);
    }


    public static final void shareAudioFile(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        String string = context.getString(R.string.share_audio);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.share_audio)");
        INSTANCE.sendFilePath(context, "audio", string, filePath);
    }

    /**
     * setFlags replaces any earlier flags, so it comes before addFlags; NEW_TASK lets the chooser
     * start from a context that is not an Activity.
     */
    private final void sendIntent(Context context, String type, String title, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(Intrinsics.stringPlus(type, "/*"));
        // Lets the receiving app read the shared uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Does nothing when the file does not exist. Unlike sendIntent it sets no NEW_TASK flag, so
     * the context must be one that can start an activity without it, such as an Activity.
     */
    private final void sendFile(Context context, String type, String title, File file) {
        if (file.exists()) {
            // Same provider authority as MediaFiles.contentUri; the file must lie in a folder that
            // provider exposes, or this call throws.
            Uri uri = FileProvider.getUriForFile(context, "com.br.mivedor.unseen.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(Intrinsics.stringPlus(type, "/*"));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * Wraps the path in a File, so an empty or missing path ends in sendFile's existence check.
     */
    private final void sendFilePath(Context context, String type, String title, String filePath) {
        sendFile(context, type, title, new File(filePath));
    }

    public static final void shareImage(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String string = context.getString(R.string.share_image);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.share_image)");
        INSTANCE.sendIntent(context, "image", string, uri);
    }

    public static final void shareImageFile(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        String string = context.getString(R.string.share_image);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.share_image)");
        INSTANCE.sendFilePath(context, "image", string, filePath);
    }

    public final void loadProfileImage(ImageView ivProfile, ChatModel model) {
        Intrinsics.checkNotNullParameter(ivProfile, "ivProfile");
    }

    public static final void shareVideo(Context context, Uri videoUri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        String string = context.getString(R.string.share_video);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.share_video)");
        INSTANCE.sendIntent(context, "video", string, videoUri);
    }

    public static final void shareVideoFile(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        String string = context.getString(R.string.share_video);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.share_video)");
        INSTANCE.sendFilePath(context, "video", string, filePath);
    }

    private ShareUtils() {
    }

    /**
     * Shows a chooser of apps that can view the file. The flags grant write as well as read, so
     * the chosen app may change the file through the uri; no NEW_TASK flag is set here.
     */
    public final void openFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Logger.verbose(" %s", MediaFiles.getMimeType(file.getPath()));
        // A null MIME type from an unknown extension leaves the intent with no type.
        // The app's provider URI, which the grant flags below let the chosen app open.
        intent.setDataAndType(MediaFiles.contentUri(file), MediaFiles.getMimeType(file.getPath()));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Open File");
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(target, \"Open File\")");
        context.startActivity(chooser);
    }

    /**
     * Opens the system screen where the user enables notification listeners. Request code 93 comes
     * back to the activity's onActivityResult, where isNotificationListenerEnabled can be checked
     * again.
     */
    public final void openNotificationSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        activity.startActivityForResult(intent,93);
    }
}
