/*
 * Application entry point. onCreate runs the base class setup, applies the saved dark-mode choice
 * and initialises ChatRepository. It then applies two platform workarounds chosen by API level,
 * seeds a first-launch chat and forwards unread-count changes to AppHelper, in that order on each
 * process start.
 */
package com.br.mivedor.unseen;

import androidx.appcompat.app.AppCompatDelegate;

import marketing.AdsConfig;

import app.chat.ChatRepository;

import helper.AppHelper;

import app.model.ChatModel;

import app.media.AppPrefs;

public class App extends AdsConfig {

    public static volatile boolean initialized;
    /** Set when the user has removed ads; nothing in the app sets it yet. */
    public static boolean adsRemoved;
    private AppPrefs settings;


    /**
     * Saves a fixed starter chat on first launch. The flag is set only after saveChat returns, so
     * a save that throws leaves the seeding to retry on the next start.
     */
    private void sendInitialEvent() {
        final AppPrefs prefs = new AppPrefs(this);
        if (prefs.isFirstLaunch()) {
            final ChatModel chatModel = new ChatModel();
            chatModel.setTimestamp(System.currentTimeMillis());
            chatModel.setId(556867875L);
            chatModel.setNumber("556867875");
            chatModel.setName("Messenger");
            ChatRepository.INSTANCE.saveChat(chatModel);

            prefs.setFirstLaunchDone();
        }
    }

    /**
     * Sets CursorWindow's private static size field by reflection to 10,485,760 bytes; any failure
     * is printed and startup continues.
     */
    public static void increaseCursorWindowSize() {
        try {
            final java.lang.reflect.Field field = android.database.CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, /* 10 mb */ 10 * 1024 * 1024);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void onUnreadCountChanged(Integer count) {
        // Null counts are skipped, so AppHelper only receives real numbers; a count of 3 becomes
        // applyCount(this, 3).
        if (count != null) {
            AppHelper.applyCount(this, count);
        }
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return true;
    }

    protected boolean shouldUseNightMode() {
        // Reads settings, so it must not run before onCreate assigns it.
        return settings.isDarkModeEnabled();
    }

    protected void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    protected void updateNightMode() {
        applyNightMode(shouldUseNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before updateNightMode, which reads it through shouldUseNightMode.
        settings = new AppPrefs(this);
        updateNightMode();


        ChatRepository.INSTANCE.init(this);


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            increaseCursorWindowSize();
        }


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                // Invokes the hidden StrictMode method reflectively on API 24 and up, so file URIs
                // handed to other apps stop throwing; a failure is only printed.
                android.os.StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        sendInitialEvent();

        ChatRepository.INSTANCE.observeUnreadCount().observeForever(this::onUnreadCountChanged);
    }
}
