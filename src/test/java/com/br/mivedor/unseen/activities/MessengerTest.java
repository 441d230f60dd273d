package com.br.mivedor.unseen.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.AppTest;
import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.services.Mlservices;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MainChatAdapter;
import app.chat.ChatRepository;
import app.model.ChatModel;
import marketing.AdsConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Messenger chat list and chat screen over messages that Mlservices stored. */
@RunWith(RobolectricTestRunner.class)
public class MessengerTest {
    private static final String ORCA = "com.facebook.orca";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void adsBackOn() {
        AdsConfig.adsEnabled = true;
    }

    private static void post(Mlservices service, String title, String text, long when) {
        android.app.Notification notification = new android.app.Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).setWhen(when).setSmallIcon(R.drawable.appicon).build();
        service.onNotificationPosted(new StatusBarNotification(ORCA, ORCA, 1, null, 10002, 0, notification,
                UserHandle.getUserHandleForUid(10002), null, when));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private MainChatActivity openList() throws Exception {
        MainChatActivity screen = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        AppTest.awaitMain(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void listShowsEachConversationOnceAndOpensIt() throws Exception {
        Mlservices service = Robolectric.buildService(Mlservices.class).create().get();
        post(service, "Dee", "hey", 1000);
        post(service, "Dee", "you up?", 2000);
        post(service, "Eve", "lunch?", 3000);
        MainChatActivity screen = openList();
        RecyclerView list = laidOut(screen.findViewById(R.id.recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());
        View eve = list.getChildAt(0);
        assertEquals("Eve", ((TextView) eve.findViewById(R.id.title)).getText().toString());
        View dee = list.getChildAt(1);
        assertEquals("you up?", ((TextView) dee.findViewById(R.id.text)).getText().toString());
        assertEquals("2", ((TextView) dee.findViewById(R.id.ivCount)).getText().toString());

        dee.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Dee", chat.getStringExtra("text"));
        assertEquals(ORCA, chat.getStringExtra("pack"));
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheSelectedConversations() throws Exception {
        HubTest.store("Dee", ORCA, "hey", 1000, 0);
        HubTest.store("Eve", ORCA, "lunch?", 2000, 0);
        MainChatActivity screen = openList();
        RecyclerView list = laidOut(screen.findViewById(R.id.recycler_view));
        assertEquals(View.GONE, screen.findViewById(R.id.deleteImage).getVisibility());
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deleteImage).getVisibility());
        screen.findViewById(R.id.deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        AppTest.awaitMain(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertTrue(ChatRepository.INSTANCE.getChatsByName("Eve").isEmpty());
        assertEquals(1, ChatRepository.INSTANCE.getChatsByName("Dee").size());
        assertEquals(View.GONE, screen.findViewById(R.id.deleteImage).getVisibility());
    }

    @Test
    public void emptyStoreShowsTheEmptyList() throws Exception {
        ChatRepository.INSTANCE.clearChats();
        MainChatActivity screen = Robolectric.buildActivity(MainChatActivity.class).setup().get();
        AppTest.awaitMain(() -> screen.findViewById(R.id.not_found_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.not_found_layout).getVisibility());
    }

    @Test
    public void chatScreenShowsMarksReadGrowsAndDeletesAll() throws Exception {
        Mlservices service = Robolectric.buildService(Mlservices.class).create().get();
        post(service, "Dee", "first", 1000);
        post(service, "Dee", "second", 2000);
        assertEquals(2, ChatRepository.INSTANCE.countUnreadByNameAndPack(ORCA, "Dee"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("text", "Dee").putExtra("pack", ORCA)).setup().get();
        assertEquals(0, ChatRepository.INSTANCE.countUnreadByNameAndPack(ORCA, "Dee"));
        assertEquals(View.GONE, chat.findViewById(R.id.viewWelcome).getVisibility());
        RecyclerView list = laidOut(chat.findViewById(R.id.recycler_view_chat));
        assertEquals("first", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());
        assertEquals("second", ((TextView) list.getChildAt(1).findViewById(R.id.message)).getText().toString());

        post(service, "Max", "for Max only", 2500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        post(service, "Dee", "third", 3000);
        AppTest.awaitMain(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        chat.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(ChatRepository.INSTANCE.getChatsByNameAndPack("Dee", ORCA).isEmpty());
    }

    @Test
    public void replyOpensMessengerAfterTheAdStep() throws Exception {
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = ORCA;
        messenger.applicationInfo = new ApplicationInfo();
        messenger.applicationInfo.packageName = ORCA;
        shadowOf(app.getPackageManager()).installPackage(messenger);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ORCA);
        ActivityInfo launcher = new ActivityInfo();
        launcher.packageName = ORCA;
        launcher.name = "com.facebook.orca.Main";
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(ORCA, launcher.name));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(ORCA, launcher.name),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("text", "Dee").putExtra("pack", ORCA)).setup().get();
        assertEquals("Reply On Messenger", ((TextView) chat.findViewById(R.id.reply)).getText().toString());
        chat.findViewById(R.id.reply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ORCA, started.getComponent().getPackageName());
    }

    @Test
    public void adRowsOfTheWhatsAppListMatchItsChats() {
        List<ChatModel> chats = new ArrayList<>();
        for (int i = 0; i < 29; i++) {
            ChatModel chat = new ChatModel();
            chat.setName("c" + i);
            chats.add(chat);
        }
        MainChatAdapter adapter = new MainChatAdapter(app, chats, null);
        assertEquals(32, adapter.getItemCount());
        assertEquals(28, adapter.toMessageIndex(31));
        assertEquals(1, adapter.getItemViewType(30));
        AdsConfig.adsEnabled = false;
        assertEquals(29, adapter.getItemCount());
        assertEquals(20, adapter.toMessageIndex(20));
        assertEquals(2, adapter.getItemViewType(20));
    }
}
