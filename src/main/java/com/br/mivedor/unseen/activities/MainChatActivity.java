package com.br.mivedor.unseen.activities;

import android.view.View;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import app.databinding.ToolbarBinding;
import app.ui.ChatListFragment;

/**
 * The Messenger chats: hosts ChatListFragment under a bar with back and, while chats are
 * selected, delete.
 */
public class MainChatActivity extends BaseActivity<ToolbarBinding> {
    private ChatListFragment chatList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_screen;
    }

    @Override
    protected void setupViews() {
        binding.goback.setOnClickListener(v -> finish());
        binding.deleteImage.setOnClickListener(v -> chatList.showDeleteDialog());
        setSelectionMode(false);
        chatList = (ChatListFragment) getSupportFragmentManager().findFragmentById(R.id.messengerContainer);
        if (chatList == null) {
            chatList = ChatListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.messengerContainer, chatList).commit();
        }
    }

    /** While chats are selected the bar offers to delete them. */
    public void setSelectionMode(boolean selectionMode) {
        binding.deleteImage.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }
}
