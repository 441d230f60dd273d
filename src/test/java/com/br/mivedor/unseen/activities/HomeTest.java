package com.br.mivedor.unseen.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.services.Mlservices;
import com.br.mivedor.unseen.services.NotificationsTest;

import app.media.AppPrefs;
import app.media.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Onboarding and the home screen, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void grantAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + Mlservices.class.getName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsOnboardingAndGrantingAccessLeadsHome() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        AllowPermissionActivity onboarding = Robolectric.buildActivity(AllowPermissionActivity.class).setup().get();
        assertFalse(onboarding.isFinishing());
        onboarding.findViewById(R.id.viewNotification).performClick();
        Intent settings = shadowOf(onboarding).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());

        grantAccess();
        shadowOf(onboarding).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(newMainScreen.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void refusingAPermissionKeepsTheOnboardingScreen() {
        AllowPermissionActivity onboarding = Robolectric.buildActivity(AllowPermissionActivity.class).setup().get();
        onboarding.findViewById(R.id.viewStorage).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(onboarding).getLastRequestedPermission().requestedPermissions[0]);
        onboarding.findViewById(R.id.btnNext).performClick();
        assertEquals("Please allow permissions!", ShadowToast.getTextOfLatestToast());
        assertFalse(onboarding.isFinishing());
    }

    @Test
    public void laterStartWithAccessGoesStraightHome() {
        grantAccess();
        AllowPermissionActivity onboarding = Robolectric.buildActivity(AllowPermissionActivity.class).setup().get();
        assertTrue(onboarding.isFinishing());
        assertEquals(newMainScreen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeCardsOpenTheHubAndTheMessengerList() {
        newMainScreen home = Robolectric.buildActivity(newMainScreen.class).setup().get();
        home.findViewById(R.id.whstapp).performClick();
        assertEquals(UnseenMainactivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.chat_activity).performClick();
        assertEquals(MainChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void darkModeSwitchFlipsNightModeAndIsRemembered() {
        // only this test's screens are alive in this process (earlier tests leave theirs registered)
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        newMainScreen home = Robolectric.buildActivity(newMainScreen.class).setup().get();
        home.findViewById(R.id.switchDarkMode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(new AppPrefs(app).isDarkModeEnabled());
        newMainScreen again = Robolectric.buildActivity(newMainScreen.class).setup().get();
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.switchDarkMode)).isChecked());
        again.findViewById(R.id.switchDarkMode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void alertsSwitchIsTheOneTheServiceObeys() {
        newMainScreen home = Robolectric.buildActivity(newMainScreen.class).setup().get();
        assertFalse(((android.widget.Checkable) home.findViewById(R.id.switchNotification)).isChecked());
        home.findViewById(R.id.switchNotification).performClick();
        Mlservices service = Robolectric.buildService(Mlservices.class).create().get();
        service.onNotificationPosted(NotificationsTest.sbn("com.whatsapp", "Ann", "hi", 1000));
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    @Test
    public void drawerRowsStartTheirIntents() {
        newMainScreen home = Robolectric.buildActivity(newMainScreen.class).setup().get();
        home.findViewById(R.id.viewShare).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(home.getString(R.string.share_info), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.viewRateUs).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        home.findViewById(R.id.viewMoreApps).performClick();
        assertTrue(nextStarted().getDataString().startsWith("market://search?q=pub:"));
        home.findViewById(R.id.viewPrivacy).performClick();
        assertEquals(home.getString(R.string.privacy_policy_url), nextStarted().getDataString());
    }

    @Test
    public void backAndQuitShowTheQuitDialog() {
        newMainScreen home = Robolectric.buildActivity(newMainScreen.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.findViewById(R.id.viewQuit).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertNotNull(quit);
        quit.findViewById(R.id.confirmButton).performClick();
        assertTrue(home.isFinishing());
    }
}
