package com.br.mivedor.unseen.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.br.mivedor.unseen.AppTest;
import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.WhastapChatActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.chat.ChatRepository;
import app.media.AppPrefs;
import app.media.MediaFiles;
import app.model.ChatModel;
import app.ui.MediaTabsFragment;
import app.ui.StatusesFragment;
import app.ui.MediaTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The WhatsApp hub: its chats, media and status tabs, the folder grant and the storage gate. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    static void store(String name, String pack, String text, long id, int read) {
        ChatModel chat = new ChatModel();
        chat.setId(id);
        chat.setName(name);
        chat.setPack(pack);
        chat.setText(text);
        chat.setRead(read);
        ChatRepository.INSTANCE.saveChat(chat);
    }

    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        AppTest.awaitMain(() -> System.currentTimeMillis() > end);
    }

    private UnseenMainactivity openHub() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UnseenMainactivity hub = Robolectric.buildActivity(UnseenMainactivity.class).setup().get();
        settle();
        return hub;
    }

    private static RecyclerView chats(Activity hub) {
        RecyclerView list = hub.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void chatsTabListsEachConversationOnceAndOpensOrDeletesIt() throws Exception {
        store("Ann", "com.whatsapp", "hi", 1000, 0);
        store("Ann", "com.whatsapp", "are you there?", 3000, 0);
        store("Bob", "com.whatsapp", "see you", 2000, 1);
        store("Cid", "com.facebook.orca", "not here", 4000, 0);
        UnseenMainactivity hub = openHub();
        ViewPager pager = hub.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(hub.getString(R.string.chat), pager.getAdapter().getPageTitle(0).toString().trim());

        RecyclerView list = chats(hub);
        assertEquals(2, list.getAdapter().getItemCount());
        View ann = list.getChildAt(0);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.title)).getText().toString());
        assertEquals("are you there?", ((TextView) ann.findViewById(R.id.text)).getText().toString());
        assertEquals("2", ((TextView) ann.findViewById(R.id.ivCount)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivCount).getVisibility());

        ann.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(WhastapChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Ann", chat.getStringExtra("text"));

        list.getChildAt(1).performLongClick();
        hub.findViewById(R.id.clearMessages).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        AppTest.awaitMain(() -> chats(hub).getAdapter().getItemCount() == 1);
        assertEquals(1, chats(hub).getAdapter().getItemCount());
        assertTrue(ChatRepository.INSTANCE.getChatsByName("Bob").isEmpty());
        assertEquals(1, ChatRepository.INSTANCE.getChatsByName("Cid").size());
    }

    @Test
    public void emptyStoreShowsTheEmptyChatList() throws Exception {
        ChatRepository.INSTANCE.clearChats();
        UnseenMainactivity hub = openHub();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.not_found_layout).getVisibility());
    }

    @Test
    public void mediaTabHoldsTheMediaLists() throws Exception {
        UnseenMainactivity hub = openHub();
        ViewPager pager = hub.findViewById(R.id.viewPager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MediaTabsFragment);
        pager.setCurrentItem(1);
        settle();
        assertNotNull(hub.findViewById(R.id.btnImages));
    }

    @Test
    public void statusTabListsStatusesAndSavesOne() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        MediaTest.files(MediaFiles.whatsStatusesDir, ".jpg", 2);
        MediaTest.files(MediaFiles.whatsStatusesDir, ".mp4", 1);
        UnseenMainactivity hub = openHub();
        ViewPager pager = hub.findViewById(R.id.viewPager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof StatusesFragment);
        pager.setCurrentItem(2);
        AppTest.awaitMain(() -> visibleList(hub) != null && visibleList(hub).getAdapter().getItemCount() == 2);
        RecyclerView statuses = visibleList(hub);
        assertEquals(2, statuses.getAdapter().getItemCount());
        statuses.measure(0, 0);
        statuses.layout(0, 0, 1080, 1920);
        statuses.getChildAt(0).findViewById(R.id.ivDownload).performClick();
        assertTrue(new File(MediaFiles.unseenStatusDir, "f0.jpg").exists());
        // below Android 10 there is no folder grant to ask for
        View statusTab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals(View.GONE, statusTab.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, statusTab.findViewById(R.id.allow_Permision).getVisibility());
    }

    /** The status images' list: the list of the statuses' pager that holds images. */
    private static RecyclerView visibleList(Activity hub) {
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        collect(hub.findViewById(R.id.viewPager), lists);
        for (RecyclerView list : lists) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && ((app.adapter2.MediaListAdapter) list.getAdapter()).getFile(0).getType() == 6) {
                return list;
            }
        }
        return null;
    }

    private static void collect(View view, java.util.List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void pickedFolderIsKeptOnlyWhenItIsTheMediaFolderAndEndsTheStatusNotice() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UnseenMainactivity> controller = Robolectric.buildActivity(UnseenMainactivity.class).setup();
        UnseenMainactivity hub = controller.get();
        ViewPager pager = hub.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        settle();
        View statusTab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals(View.VISIBLE, statusTab.findViewById(R.id.text).getVisibility());
        assertEquals(View.VISIBLE, statusTab.findViewById(R.id.allow_Permision).getVisibility());
        controller.pause();
        Uri wrong = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload");
        hub.onActivityResult(555, Activity.RESULT_OK, new Intent().setData(wrong));
        assertEquals("Please give right path!", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPrefs(app).isStatusPermissionGranted());

        Uri media = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia");
        hub.onActivityResult(555, Activity.RESULT_OK, new Intent().setData(media));
        assertTrue(new AppPrefs(app).isStatusPermissionGranted());
        assertEquals(media.toString(), new AppPrefs(app).getStatusesFolderPath());
        controller.resume();
        assertEquals(View.GONE, statusTab.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, statusTab.findViewById(R.id.allow_Permision).getVisibility());
    }

    @Test
    public void withoutStoragePermissionTheDialogAsksForIt() throws Exception {
        UnseenMainactivity hub = Robolectric.buildActivity(UnseenMainactivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(hub.getString(R.string.storage_permission_required), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnConfirm).performClick();
        String[] asked = shadowOf(hub).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        assertNull(((ViewPager) hub.findViewById(R.id.viewPager)).getAdapter());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        hub.onRequestPermissionsResult(100, asked, new int[]{0});
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void noUpdateShowsNoSnackbar() throws Exception {
        UnseenMainactivity hub = openHub();
        assertNull(MediaTest.find(hub.getWindow().getDecorView(), Snackbar.SnackbarLayout.class));
    }
}
