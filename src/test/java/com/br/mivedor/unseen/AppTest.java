package com.br.mivedor.unseen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import app.chat.ChatRepository;
import app.media.AppPrefs;
import app.model.ChatModel;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The application's start as Robolectric runs it from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.BadgeRecorder.class, instrumentedPackages = "me.leolin.shortcutbadger")
public class AppTest {

    /** Records the count that the app hands to the launcher badge. */
    @Implements(ShortcutBadger.class)
    public static class BadgeRecorder {
        static volatile int lastCount = -1;

        @Implementation
        public static boolean applyCount(Context context, int count) {
            lastCount = count;
            return true;
        }
    }

    public static void awaitMain(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void firstStartStoresWelcomeChatOnceAndBadgeFollowsUnread() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(1, ChatRepository.INSTANCE.getChatsByName("Messenger").size());
        assertEquals(556867875L, ChatRepository.INSTANCE.getLatestChatByName("Messenger").getId());
        awaitMain(() -> BadgeRecorder.lastCount == 1);
        assertEquals(1, BadgeRecorder.lastCount);

        ChatModel unread = new ChatModel();
        unread.setName("Ann");
        unread.setPack("com.whatsapp");
        unread.setText("hi");
        ChatRepository.INSTANCE.saveChat(unread);
        awaitMain(() -> BadgeRecorder.lastCount == 2);
        assertEquals(2, BadgeRecorder.lastCount);

        // a later start of the process does not store the welcome chat again
        ChatRepository.INSTANCE.deleteByName("Messenger");
        app.onCreate();
        assertTrue(ChatRepository.INSTANCE.getChatsByName("Messenger").isEmpty());
    }

    @Test
    public void nightModeFollowsTheDarkModeSetting() {
        // screens of earlier tests stay registered in this process; none is to be recreated here
        org.robolectric.util.ReflectionHelpers.<java.util.Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        new AppPrefs(app).setDarkMode(true);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
