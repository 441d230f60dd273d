package update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The Play Store's flexible in-app update: check, download in the background, then restart into
 * the new version. Every failure (no Play Store, no update) is silent.
 */
public final class InAppUpdater {
    private static final int REQUEST_UPDATE = 530;
    private static AppUpdateManager manager;
    private static AppUpdateInfo available;

    private InAppUpdater() {
    }

    /** Runs onUpdateAvailable when the store offers a flexible update. */
    public static void checkForUpdate(Context context, Runnable onUpdateAvailable) {
        manager = AppUpdateManagerFactory.create(context.getApplicationContext());
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                available = info;
                onUpdateAvailable.run();
            }
        });
    }

    /** Starts the download; onDownloaded runs once it is ready to install. */
    public static void startUpdate(Activity activity, Runnable onDownloaded) {
        if (manager == null || available == null) {
            return;
        }
        manager.registerListener(state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                onDownloaded.run();
            }
        });
        try {
            manager.startUpdateFlowForResult(available, AppUpdateType.FLEXIBLE, activity, REQUEST_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /** Installs the downloaded update and restarts the app. */
    public static void completeUpdate() {
        if (manager != null) {
            manager.completeUpdate();
        }
    }
}
