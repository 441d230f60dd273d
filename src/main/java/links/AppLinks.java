package links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.br.mivedor.unseen.R;

/**
 * The home screen's links out of the app: rate, more apps, share and the privacy policy.
 */
public final class AppLinks {
    private AppLinks() {
    }

    /** The app's store page, in the store app or else on the web. */
    public static void rateApp(Context context) {
        String id = context.getPackageName();
        if (!open(context, Uri.parse("market://details?id=" + id))) {
            open(context, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        }
    }

    /** The developer's other apps in the store. */
    public static void openMoreApps(Activity activity, String developer) {
        if (!open(activity, Uri.parse("market://search?q=pub:" + developer))) {
            open(activity, Uri.parse("https://play.google.com/store/apps/developer?id=" + developer));
        }
    }

    /** Shares text with an app the user picks. */
    public static void shareApp(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(send, context.getString(R.string.share_app)));
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, Uri.parse(context.getString(R.string.privacy_policy_url)));
    }

    private static boolean open(Context context, Uri uri) {
        return start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
