/*
 * Conversation screen keyed by the "text" and "pack" extras that start puts in; opening it marks
 * the chat read in ChatRepository by name before the list is built. Live messages come through a
 * local receiver registered in setupViews after loadMessages has created the adapter, and
 * onNewMessage also skips them while the adapter is null. Replies are not sent from here: after an
 * interstitial and a warning dialog the user is taken to the com.facebook.orca app. Deleting asks
 * the adapter to clear its messages and redraw.
 */
package com.br.mivedor.unseen.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ads.InterstitialManager;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.List;

import app.adapter2.MessengerChatAdapter;
import app.chat.ChatRepository;
import app.databinding.ChatBinding;
import app.model.ChatModel;

/**
 * Messenger-style chat view that loads messages once from the repository and then adds live ones
 * of the same conversation from "Msg" broadcasts.
 */
public class ChatActivity
extends BaseActivity<ChatBinding>
implements View.OnClickListener {
    private List<ChatModel> messages;
    private RecyclerView chatRecycler;
    private MessengerChatAdapter chatAdapter;
    private ImageView backIcon;
    private ImageView deleteIcon;
    private Button replyButton;
    private String chatText;
    private String chatPack;
    private EditText messageInput;
    private RelativeLayout chatLayout;
    private BroadcastReceiver messageReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            // The model arrives under the "EXTRA_CHAT_MODEL" key; chatText and chatPack are read
            // in setupViews before the receiver is registered, so they are set by the time a
            // broadcast is matched.
            ChatModel chatModel = intent.getParcelableExtra("EXTRA_CHAT_MODEL");
            // Only the messages of this screen's conversation are added.
            if (chatText.equals(chatModel.getDisplayName()) && chatPack.equals(chatModel.getPack())) {
                ChatActivity.this.onNewMessage(chatModel);
            }
        }
    };

    public static void start(Context context, ChatModel chatModel) {
        Intent intent = new Intent(context, ChatActivity.class);
        // The display name goes in "text", the same value the receiver compares against.
        intent.putExtra("text", chatModel.getDisplayName());
        intent.putExtra("pack", chatModel.getPack());
        // A new task, so the screen can be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void setupViews() {
        this.backIcon = (ImageView) this.findViewById(R.id.imageBack);
        this.backIcon.setOnClickListener(this::onBackClick);
        this.chatLayout = (RelativeLayout) this.findViewById(R.id.activity_chat);
        Intent intent = this.getIntent();
        this.chatText = intent.getStringExtra("text");
        this.chatPack = intent.getStringExtra("pack");
        // Marked read by name alone, before any message is loaded.
        ChatRepository.INSTANCE.markReadByName(this.chatText);
        this.replyButton = (Button) this.findViewById(R.id.reply);
        this.replyButton.setOnClickListener(this);
        // Only the com.facebook.orca pack changes the button label; openMessenger always opens
        // that package whatever the pack.
        if (this.chatPack.equals("com.facebook.orca")) {
            this.replyButton.setText("Reply On Messenger");
        }
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView textView = (TextView) this.findViewById(R.id.textViewName);
        textView.setText(this.chatText);
        this.deleteIcon = (ImageView) this.findViewById(R.id.delete);
        this.messageInput = (EditText) this.findViewById(R.id.messageBody);
        this.deleteIcon.setOnClickListener(this::onDeleteClick);
        this.loadMessages();
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.messageReceiver, new IntentFilter("Msg"));
        // For "Unseen Team" the content is INVISIBLE, so it keeps its space, while the other
        // branch uses GONE for the welcome view.
        if (this.chatText.equals("Unseen Team")) {
            this.findViewById(R.id.viewWelcome).setVisibility(View.VISIBLE);
            this.findViewById(R.id.viewContent).setVisibility(View.INVISIBLE);
        } else {
            this.findViewById(R.id.viewWelcome).setVisibility(View.GONE);
            this.findViewById(R.id.viewContent).setVisibility(View.VISIBLE);
        }
    }

    private void onNewMessage(ChatModel chatModel) {
        int position;
        // addMessage returns a position, and only positions above 0 scroll, so a message landing
        // at index 0, such as the first one in an empty list, causes no scroll.
        if (this.chatAdapter != null && (position = this.chatAdapter.addMessage(chatModel)) > 0) {
            this.chatRecycler.smoothScrollToPosition(position);
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(this.context);
        builder.setTitle("Delete entry").setMessage("Are you sure you want to delete this entry?").setPositiveButton(android.R.string.yes, (dialogInterface, which) -> this.onDeleteConfirmed(dialogInterface, which)).setNegativeButton(android.R.string.no, (dialogInterface, which) -> ChatActivity.onDeleteCancelled(dialogInterface, which)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        // Clears the adapter and redraws it; the alert dialog closes by itself after the button
        // press.
        this.chatAdapter.clearMessages();
        this.chatAdapter.notifyDataSetChanged();
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int which) {
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onDeleteClick(View view) {
        this.showDeleteDialog();
    }

    private void showReplyDialog() {
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(this.context);
        builder.setTitle("Information").setMessage("your message will be seen if you reply").setPositiveButton(android.R.string.yes, (dialogInterface, which) -> this.openMessenger(dialogInterface, which)).setNegativeButton(android.R.string.no, (dialogInterface, which) -> ChatActivity.onMessengerCancelled(dialogInterface, which)).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).show();
    }

    private void openMessenger(DialogInterface dialogInterface, int which) {
        // getLaunchIntentForPackage returns null when the package has no launch entry; any
        // exception from starting it turns into the toast.
        Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
        try {
            this.startActivity(intent);
        }
        catch (Exception exception) {
            Toast.makeText(this.context, "no application installed", Toast.LENGTH_SHORT).show();
        }
    }

    private static void onMessengerCancelled(DialogInterface dialogInterface, int which) {
    }

    private void loadMessages() {
        // One fetch of the chats for this name and pack, passed as the adapter's list; the last
        // row is scrolled to before the adapter is set. In the layout manager, 1 is
        // LinearLayoutManager.VERTICAL and false means not reversed.
        this.messages = ChatRepository.INSTANCE.getChatsByNameAndPack(this.chatText, this.chatPack);
        this.chatRecycler = (RecyclerView) this.findViewById(R.id.recycler_view_chat);
        this.chatAdapter = new MessengerChatAdapter(this.context, this.messages);
        this.chatRecycler.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        if (this.messages.size() != 0) {
            this.chatRecycler.scrollToPosition(this.messages.size() - 1);
        }
        this.chatRecycler.setAdapter(this.chatAdapter);
        this.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reply) {
            // The reply dialog opens only after the ad step ends, through showAdThen, whereas
            // onBackPressed finishes straight after showAd.
            InterstitialManager.showAdThen(this.activity, () -> this.showReplyDialog());
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialManager.showAd(this);
        this.finish();
    }
}
