package com.br.mivedor.unseen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Looper;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.WhastapChatActivity;
import com.br.mivedor.unseen.activities.WhatsAppMediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.chat.ChatRepository;
import app.media.AppPrefs;
import app.media.MediaFiles;
import app.model.ChatModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

/** Mlservices fed with StatusBarNotifications as Android posts them, and the WhatsApp chat screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Mlservices service;

    @Before
    public void createService() {
        Mlservices.notificationCache.clear();
        service = Robolectric.buildService(Mlservices.class).create().get();
    }

    public static StatusBarNotification sbn(String pkg, String title, String text, long when, Notification.Action... actions) {
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).setWhen(when).setSmallIcon(R.drawable.appicon);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        return new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, builder.build(), UserHandle.getUserHandleForUid(10001), null, when);
    }

    private WhastapChatActivity openChat(String name) {
        return Robolectric.buildActivity(WhastapChatActivity.class,
                WhastapChatActivity.createChatIntent(app, name, "com.whatsapp", false)).setup().get();
    }

    private static RecyclerView laidOutMessages(WhastapChatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view_chat);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private List<ChatModel> stored(String name) {
        return ChatRepository.INSTANCE.getChatsByNameAndPack(name, "com.whatsapp");
    }

    private int alerts() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }

    @Test
    public void whatsAppMessagesAreStoredAndShownInOrderOnTheChatScreen() throws Exception {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "hi", 1000));
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "how are you?", 2000));
        service.onNotificationPosted(sbn("com.whatsapp", "Team: Bob", "meeting at 5", 3000));

        assertEquals(2, stored("Ann").size());
        assertEquals("Bob : meeting at 5", stored("Team").get(0).getText());

        RecyclerView list = laidOutMessages(openChat("Ann"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hi", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());
        assertEquals("how are you?", ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.message)).getText().toString());

        // a message that arrives while the chat is open shows at once
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "still there?", 4000));
        com.br.mivedor.unseen.AppTest.awaitMain(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void repeatsAreStoredOnceAndOtherAppsIgnored() {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "hi", 1000));
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "hi", 1000));
        service.onNotificationPosted(sbn("com.example.chat", "Ann", "elsewhere", 2000));
        assertEquals(1, ChatRepository.INSTANCE.getChatsByName("Ann").size());
    }

    @Test
    public void deletionNoticeFlagsTheMessageItDeletes() {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "secret", 1000));
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "This message was deleted", 5000));
        List<ChatModel> rows = stored("Ann");
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isDeleted());
        assertEquals("secret", rows.get(0).getText());
    }

    @Test
    public void alertsFollowTheSwitchAndStillComeForTheOpenChat() {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "one", 1000));
        assertEquals(0, alerts());

        new AppPrefs(app).setNotificationEnabled(true);
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "two", 2000));
        assertEquals(1, alerts());

        openChat("Ann");
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "three", 3000));
        assertEquals(2, alerts());
    }

    /** Hands the image folder's observer one event, as the device's kernel reports it. */
    private void imageFolderEvent(int event, String name) {
        Object folder = ReflectionHelpers.getField(service, "imageObserver");
        ((FileObserver) ReflectionHelpers.getField(folder, "observer")).onEvent(event, name);
    }

    @Test
    public void aNewImageIsBackedUpOnceWrittenScannedAndRecordedOnce() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        app.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE).edit().putBoolean(AppPrefs.galleryDuplicationKey, false).commit();
        MediaFiles.whatsImagesDir.mkdirs();
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "\ud83d\udcf7 Photo", 1000));
        // WhatsApp creates the file, writes it and closes it
        File image = new File(MediaFiles.whatsImagesDir, "IMG-1.jpg");
        image.createNewFile();
        imageFolderEvent(FileObserver.CREATE, image.getName());
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        imageFolderEvent(FileObserver.CLOSE_WRITE, image.getName());
        File copy = new File(MediaFiles.deletedImagesDir, "IMG-1.jpg");
        assertEquals(4, copy.length());
        assertEquals(java.util.Collections.singleton(copy.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        // a file that is gone before it is copied leaves no backup and no record
        imageFolderEvent(FileObserver.MOVED_TO, "IMG-2.jpg");
        assertFalse(new File(MediaFiles.deletedImagesDir, "IMG-2.jpg").exists());
        android.database.Cursor rows = com.br.mivedor.unseen.database.AppDatabase.getInstance(app)
                .query("SELECT name FROM BackupFileModel", null);
        assertEquals(1, rows.getCount());
        rows.close();
        service.onDestroy();
    }

    private Notification.Action replyAction(String name) {
        PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent(name), PendingIntent.FLAG_MUTABLE);
        return new Notification.Action.Builder(null, "Reply", reply)
                .addRemoteInput(new RemoteInput.Builder("key_text").build()).build();
    }

    @Test
    public void replySendsTheTextThroughTheCachedActionAndStoresIt() throws Exception {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "hi", 1000, replyAction("REPLY")));

        WhastapChatActivity screen = openChat("Ann");
        EditText input = screen.findViewById(R.id.etReply);
        screen.findViewById(R.id.ivReply).performClick(); // empty: nothing is sent
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        input.setText("on my way");
        screen.findViewById(R.id.ivReply).performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        Bundle results = RemoteInput.getResultsFromIntent(sent);
        assertEquals("on my way", results.getCharSequence("key_text").toString());
        ChatModel stored = ChatRepository.INSTANCE.getLastChat("com.whatsapp", "Ann");
        assertEquals("on my way", stored.getText());
        assertTrue(stored.isSent());
    }

    @Test
    public void aReplyGoesToTheChatOnScreenAfterComingBackToIt() {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "hi", 1000, replyAction("REPLY_ANN")));
        service.onNotificationPosted(sbn("com.whatsapp", "Bob", "yo", 2000, replyAction("REPLY_BOB")));
        ActivityController<WhastapChatActivity> ann = Robolectric.buildActivity(WhastapChatActivity.class,
                WhastapChatActivity.createChatIntent(app, "Ann", "com.whatsapp", false)).setup().pause().stop();
        Robolectric.buildActivity(WhastapChatActivity.class,
                WhastapChatActivity.createChatIntent(app, "Bob", "com.whatsapp", false)).setup().pause().stop().destroy();
        ann.restart().start().resume();

        ((EditText) ann.get().findViewById(R.id.etReply)).setText("back to you");
        ann.get().findViewById(R.id.ivReply).performClick();
        assertEquals("REPLY_ANN", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("back to you", ChatRepository.INSTANCE.getLastChat("com.whatsapp", "Ann").getText());
    }

    @Test
    public void selectedMessagesAreCopiedAndDeleted() {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "first", 1000));
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "second", 2000));
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "third", 3000));
        WhastapChatActivity screen = openChat("Ann");
        RecyclerView list = laidOutMessages(screen);

        list.getChildAt(0).performLongClick();
        list.getChildAt(2).performClick();
        shadowOf(screen).clickMenuItem(R.id.menu_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("first\nthird\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.getChildAt(1).performLongClick();
        shadowOf(screen).clickMenuItem(R.id.menu_delete);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, stored("Ann").size());
        assertFalse(stored("Ann").stream().anyMatch(chat -> chat.getText().equals("second")));
    }

    @Test
    public void aMediaMessageOpensTheMediaScreenOnItsType() {
        service.onNotificationPosted(sbn("com.whatsapp", "Ann", "\ud83c\udfa5 Video", 1000));
        assertEquals(3, stored("Ann").get(0).getType());
        WhastapChatActivity screen = openChat("Ann");
        RecyclerView list = laidOutMessages(screen);
        list.getChildAt(0).performClick();
        Intent media = shadowOf(app).getNextStartedActivity();
        assertEquals(WhatsAppMediaActivity.class.getName(), media.getComponent().getClassName());
        assertEquals(2, media.getIntExtra("EXTRA_TYPE", 0));
    }

    @Test
    public void groupTitlesAndMediaKindsAreParsed() {
        service.onNotificationPosted(sbn("com.whatsapp", "Team (3 messages): Bob", "hello", 1000));
        service.onNotificationPosted(sbn("com.whatsapp", "Cid @ Club", "\ud83c\udfb5 Audio (0:12)", 2000));
        service.onNotificationPosted(sbn("com.whatsapp", "WhatsApp", "3 new messages", 3000));
        service.onNotificationPosted(sbn("com.facebook.orca", "Dee", "\ud83d\udcf7 Photo", 4000));
        assertEquals("Bob : hello", stored("Team").get(0).getText());
        assertEquals(1, stored("Club").get(0).getType());
        assertTrue(stored("WhatsApp").isEmpty());
        assertEquals(2, ChatRepository.INSTANCE.getChatsByNameAndPack("Dee", "com.facebook.orca").get(0).getType());
    }
}
