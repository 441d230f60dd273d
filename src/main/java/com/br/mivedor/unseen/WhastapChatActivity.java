/*
 * Shows one conversation, picked by the "text" and "pack" intent extras, as a list that the
 * ChatRepository.observeChats observer keeps filling, and lets the user copy, share or delete the
 * messages selected in ChatWithAdsAdapter. The chat is also published in the static chatText and
 * chatPack, which setupViews and onResume write and isActiveChat reads together with
 * isInForeground. A reply goes one of two ways: sendReply fires the NotificationAction cached in
 * Mlservices.notificationCache under the chat name and saves the sent text as a ChatModel, or,
 * with no cached entry, the typed text is handed to the com.whatsapp app. updateReplyVisibility
 * switches between the two reply controls.
 */
package com.br.mivedor.unseen;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.services.Mlservices;
import com.br.mivedor.unseen.viewmodels.WrapContentLinearLayoutManager;
import com.lw.internalmarkiting.ads.InterstitialManager;
import com.lw.internalmarkiting.ui.activities.BaseActivity;
import app.adapter2.ChatWithAdsAdapter;
import app.chat.ChatRepository;
import app.databinding.DialogMessageBinding;
import logging.Logger;
import app.model.ChatModel;
import notification.NotificationAction;

import java.util.ArrayList;
import java.util.List;

public class WhastapChatActivity
extends BaseActivity {
    /**
     * Starts empty and is handed to the adapter at creation; the observed chats reach the adapter
     * later through setMessages, not through this list.
     */
    private List<ChatModel> messages;
    private ChatWithAdsAdapter chatAdapter;
    private RecyclerView chatRecycler;
    private Toolbar toolbar;
    /**
     * Static so that isActiveChat can be called without an instance; each chat screen sets them
     * to its own chat in setupViews and again whenever it comes back to the front.
     */
    public static String chatText = null;
    public static String chatPack = null;
    private EditText replyInput;
    private View replyView;
    private View replyIcon;
    private View whatsAppReplyButton;
    /**
     * Static, so it is shared by every instance: onResume sets it and onPause clears it, and with
     * two chat screens the last one to resume or pause decides its value.
     */
    private static boolean isInForeground = false;

    /**
     * Always passes fromNotification as false; nothing in this class reads that extra back.
     */
    public static void launchChat(Context context, String name, String pack) {
        context.startActivity(WhastapChatActivity.createChatIntent(context, name, pack, false));
    }

    // True while this screen is in the foreground showing the given chat.
    public static boolean isActiveChat(String pack, String name) {
        return isInForeground && WhastapChatActivity.equalsNonNull(pack, chatPack) && WhastapChatActivity.equalsNonNull(name, chatText);
    }

    /**
     * Unlike Objects.equals, two nulls count as different: ("a","a") gives true but (null,null)
     * gives false, so isActiveChat stays false for a null pack or name even while the static
     * fields are null too.
     */
    private static boolean equalsNonNull(String first, String second) {
        if (first != null && second != null) {
            return first.equals(second);
        }
        return false;
    }

    /**
     * A new task lets callers outside an activity, such as a service, start this screen.
     */
    public static Intent createChatIntent(Context context, String name, String pack, boolean fromNotification) {
        Intent intent = new Intent(context, WhastapChatActivity.class);
        // These keys are the ones setupViews and onResume read back into chatText and chatPack.
        intent.putExtra("text", name);
        intent.putExtra("pack", pack);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM_NOTIFICATION", fromNotification);
        return intent;
    }

    /**
     * The display name, not another name field, becomes the chat key, the same value
     * ChatActivity.start puts in "text".
     */
    public static void launchChatFromMessage(Context context, ChatModel chatModel) {
        WhastapChatActivity.launchChat(context, chatModel.getDisplayName(), chatModel.getPack());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this screen's chat again, since another instance may have overwritten the
        // static fields while this one was paused.
        chatText = this.getIntent().getStringExtra("text");
        chatPack = this.getIntent().getStringExtra("pack");
        isInForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so isActiveChat reports false while another activity is in front.
        isInForeground = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wshatappchatactivity;
    }

    @Override
    public void setupViews() {
        this.replyInput = (EditText) this.findViewById(R.id.etReply);
        this.replyView = this.findViewById(R.id.viewReply);
        this.replyIcon = this.findViewById(R.id.ivReply);
        this.whatsAppReplyButton = this.findViewById(R.id.btnWhatsAppReply);
        this.findViewById(R.id.ivReply).setOnClickListener(this::onReplyIconClicked);
        this.findViewById(R.id.btnWhatsAppReply).setOnClickListener(this::onWhatsAppReplyClicked);
        Intent intent = this.getIntent();
        chatText = intent.getStringExtra("text");
        // updateReplyVisibility looks up the cache by chatText alone, so it can run before
        // chatPack is read.
        this.updateReplyVisibility();
        chatPack = intent.getStringExtra("pack");
        // Observed with this activity as lifecycle owner; each delivered list goes to
        // showMessages.
        ChatRepository.INSTANCE.observeChats(WhastapChatActivity.chatText, WhastapChatActivity.chatPack).observe(this, this::showMessages);
        this.messages = new ArrayList<ChatModel>();
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.setupToolbar();
        this.setTitle(chatText);
        this.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        this.chatRecycler = (RecyclerView) this.findViewById(R.id.recycler_view_chat);
        this.chatAdapter = new ChatWithAdsAdapter(this, this.messages);
        this.chatAdapter.setSelectionListener(this::onSelectionChanged);
        this.chatRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));
        if (this.messages.size() != 0) {
            this.chatRecycler.scrollToPosition(this.messages.size() - 1);
        }
        this.chatRecycler.setAdapter(this.chatAdapter);
        this.chatAdapter.notifyDataSetChanged();
        // The chat named "Unseen Team" gets the welcome view in place of the message content.
        if (chatText.equals("Unseen Team")) {
            this.findViewById(R.id.viewWelcome).setVisibility(View.VISIBLE);
            this.findViewById(R.id.viewContent).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.viewWelcome).setVisibility(View.GONE);
            this.findViewById(R.id.viewContent).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on each list the observer delivers: the adapter takes the list and the view scrolls to
     * the last row, so 12 messages scroll to position 11, and an empty list skips the scroll. The
     * reply controls are rechecked each time so they follow the cache's current state.
     */
    private void showMessages(List<ChatModel> list) {
        this.chatAdapter.setMessages(list);
        if (list.size() > 0) {
            this.chatRecycler.scrollToPosition(list.size() - 1);
        }
        this.updateReplyVisibility();
    }

    private void onNavigationClick(View view) {
        this.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // finish() is called straight after showAd rather than from a callback, and the default
        // back handling is not used.
        InterstitialManager.showAd(this);
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The copy, share and delete menu exists only in selection mode; returning false shows no
        // menu. onSelectionChanged invalidates the menu so this runs again whenever the mode
        // flips.
        if (this.chatAdapter.isSelectionMode()) {
            this.getMenuInflater().inflate(R.menu.menu_message_opions, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_copy) {
            this.copySelectedText();
        } else if (menuItem.getItemId() == R.id.menu_share) {
            this.shareSelectedText();
        } else if (menuItem.getItemId() == R.id.menu_delete) {
            this.showDeleteDialog();
        }
        // The super call runs for every item, including the three handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    private void onSelectionChanged(boolean selectionMode) {
        this.invalidateOptionsMenu();
    }

    private void copySelectedText() {
        // The adapter builds the text from the selected messages; it goes on the clipboard under
        // the label "Unseen mgs".
        String text = this.chatAdapter.copySelectedText();
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Unseen mgs", text);
        clipboardManager.setPrimaryClip(clipData);
        this.showToast("Copied to clipboard!");
    }

    private void shareSelectedText() {
        // The same selected text as copying, sent to the com.whatsapp app instead of the
        // clipboard.
        String text = this.chatAdapter.copySelectedText();
        Logger.log("Selected text : %s", text);
        this.sendToWhatsApp(this.context, text);
    }

    /**
     * Custom dialog sized to 80% of the screen width and centred (gravity 17 is Gravity.CENTER);
     * on a 1080-pixel-wide screen the root gets 864 pixels. Confirm deletes the selected messages
     * and closes the screen once none remain; cancel, or a tap outside, only closes the dialog.
     */
    public void showDeleteDialog() {
        Dialog dialog = new Dialog(this.context);
        DialogMessageBinding dialogMessageBinding = DialogMessageBinding.inflate(LayoutInflater.from(this.context));
        dialogMessageBinding.tvTitle.setText("Delete Chat");
        dialogMessageBinding.tvMessage.setText("Are you sure want to delete selected chat?");
        dialog.setContentView(dialogMessageBinding.getRoot());
        dialogMessageBinding.btnCancel.setOnClickListener(view -> WhastapChatActivity.dismissDialog(dialog, view));
        dialogMessageBinding.btnConfirm.setOnClickListener(view -> this.deleteChatAndDismiss(dialog, view));
        dialog.setCancelable(true);
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8F);
        // The cast expects the root to carry FrameLayout params after setContentView placed it in
        // the dialog's content frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogMessageBinding.getRoot().getLayoutParams();
        layoutParams.width = width;
        layoutParams.gravity = 17;
        // The dialog is not shown while the activity is finishing; the width, gravity and
        // background below are still applied.
        if (!((Activity) this.context).isFinishing()) {
            dialog.show();
        }
        // Reassigning the params lays the root out again with the changed width and gravity.
        dialogMessageBinding.getRoot().setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the bound layout's own background show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void deleteChatAndDismiss(Dialog dialog, View view) {
        this.chatAdapter.deleteSelected();
        // Closes the whole screen when the delete leaves the adapter with no items; the dialog is
        // dismissed in both cases.
        if (this.chatAdapter.getItemCount() == 0) {
            this.finish();
        }
        dialog.dismiss();
    }

    // Direct reply is only possible while a notification action for this chat is cached.
    private void updateReplyVisibility() {
        NotificationAction entry = Mlservices.notificationCache.get(chatText);
        if (entry == null) {
            this.replyView.setVisibility(View.INVISIBLE);
            this.replyIcon.setVisibility(View.INVISIBLE);
            this.whatsAppReplyButton.setVisibility(View.VISIBLE);
        } else {
            this.replyView.setVisibility(View.VISIBLE);
            this.replyIcon.setVisibility(View.VISIBLE);
            this.whatsAppReplyButton.setVisibility(View.INVISIBLE);
        }
    }

    private void onReplyIconClicked(View view) {
        this.sendReply();
    }

    private void onWhatsAppReplyClicked(View view) {
        this.showInfoDialog();
    }

    /**
     * Shown before falling back to the com.whatsapp app: only the positive button goes on to
     * shareToWhatsApp, and setCancelable(false) means the dialog can only be closed with one of
     * its buttons. From Lollipop on the material alert theme is used.
     */
    void showInfoDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(R.string.infor).setMessage(R.string.infor_details).setPositiveButton(android.R.string.yes, (dialogInterface, which) -> this.onInfoConfirmed(dialogInterface, which)).setNegativeButton(android.R.string.no, (dialogInterface, which) -> WhastapChatActivity.onInfoCancelled(dialogInterface, which)).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false);
        if (!this.isFinishing()) {
            builder.show();
        }
    }

    private void onInfoConfirmed(DialogInterface dialogInterface, int which) {
        this.shareToWhatsApp();
    }

    private static void onInfoCancelled(DialogInterface dialogInterface, int which) {
    }

    private void shareToWhatsApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The typed reply goes to WhatsApp, where the user picks the chat.
            intent.putExtra(Intent.EXTRA_TEXT, this.replyInput.getText().toString());
            // With the package set, only that app can take the intent; if it is not installed
            // startActivity throws ActivityNotFoundException, and the catch below shows it as a
            // toast.
            intent.setPackage("com.whatsapp");
            this.startActivity(intent);
        }
        catch (Exception exception) {
            Toast.makeText(this, "Error\n" + exception.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts through the given context, with no catch here, so an ActivityNotFoundException from a
     * missing com.whatsapp app propagates to shareSelectedText.
     */
    private void sendToWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent.setPackage("com.whatsapp"));
    }

    public void sendReply() {
        NotificationAction entry = Mlservices.notificationCache.get(chatText);
        // The entry can be gone even though the reply icon was shown, since the cache can change
        // after the controls were last set; the refresh then swaps in the com.whatsapp button.
        if (entry == null) {
            Toast.makeText(this.activity, "Cannot reply", Toast.LENGTH_SHORT).show();
            this.updateReplyVisibility();
            return;
        }
        try {
            String text = this.replyInput.getText().toString();
            // An empty input only shows a toast and keeps the cached entry for the next attempt.
            if (text.isEmpty()) {
                Toast.makeText(this.activity, "Enter a message", Toast.LENGTH_SHORT).show();
                return;
            }
            // The message is saved locally only after send returns; a cancelled PendingIntent
            // skips both the save and the input clear, and its stale entry is dropped.
            entry.send(this.getApplicationContext(), text);
            ChatModel chatModel = new ChatModel();
            // The send time in milliseconds becomes the id of the saved message.
            chatModel.setId(System.currentTimeMillis());
            chatModel.setText(text);
            chatModel.setName(chatText);
            chatModel.setSent(true);
            chatModel.setPack(chatPack);
            ChatRepository.INSTANCE.saveChat(chatModel);
            this.replyInput.getText().clear();
        }
        catch (PendingIntent.CanceledException canceledException) {
            Logger.log("CRAP %s", canceledException.toString());
            Mlservices.notificationCache.remove(chatText);
            Toast.makeText(this.activity, "Cannot reply", Toast.LENGTH_SHORT).show();
            // The entry was just removed, so the refresh now shows the com.whatsapp fallback in
            // place of the reply icon.
            this.updateReplyVisibility();
        }
    }
}
