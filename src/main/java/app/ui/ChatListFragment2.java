package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MainChatAdapter;
import app.chat.ChatRepository;
import app.databinding.DialogMessageBinding;
import logging.Logger;
import app.media.MediaFiles;
import app.model.ChatModel;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.WhastapChatActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment2 extends Fragment implements MainChatAdapter.MainChatListener {

    private View rootView;
    private RecyclerView recyclerView;
    private RelativeLayout notFoundLayout;
    private View clearButton;

    private MainChatAdapter chatAdapter;
    private Context context;
    private ArrayList<ChatModel> chats;

    /*══════════════════════════════════════════
            LIFECYCLE
    ══════════════════════════════════════════*/

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        context = container.getContext();

        rootView = inflater.inflate(R.layout.fragment_main_chat,
                container,
                false);

        notFoundLayout = rootView.findViewById(R.id.not_found_layout);

        chats = new ArrayList<>();

        setupViews();

        return rootView;
    }

    /*══════════════════════════════════════════
            UI SETUP
    ══════════════════════════════════════════*/

    public static ChatListFragment2 newInstance() {
        return new ChatListFragment2();
    }

    private void setupViews() {
        try {
            clearButton = rootView.findViewById(R.id.clearMessages);
            clearButton.setOnClickListener(clearClickListener);
            setClearVisible(false);

            recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            Logger.log("Setting up recycler view");

            setupAdapter();
            observeChats();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAdapter() {
        chatAdapter = new MainChatAdapter(
                rootView.getContext(),
                chats,
                this
        );
        recyclerView.setAdapter(chatAdapter);
        updateEmptyState();
    }

    /*
     * Clear button visibility
     * */
    private void setClearVisible(boolean visible) {
        if (visible) {
            clearButton.setVisibility(View.VISIBLE);
            MediaFiles.animateVisible(clearButton);
        } else {
            clearButton.setVisibility(View.GONE);
            MediaFiles.animateGone(clearButton);
        }
    }

    /*
     * Empty View
     * */
    private void updateEmptyState() {
        if (chats.size() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {

            recyclerView.setVisibility(View.VISIBLE);
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    /*
     * Clear button click
     * */
    private final View.OnClickListener clearClickListener = this::onClearClicked;

    /*
     * Recycler adapter listener (Selection mode)
     * */
    @Override
    public void onSelectionModeChanged(boolean enabled) {
        setClearVisible(enabled);
    }


    /*
     * Delete selected chat dialog
     * */
    public void showDeleteDialog() {

        Dialog unseenDialog = new Dialog(context);

        DialogMessageBinding binding = DialogMessageBinding.inflate(
                LayoutInflater.from(context)
        );

        binding.tvTitle.setText("Delete Chat");
        binding.tvMessage.setText("Are you sure want to delete selected chat?");

        unseenDialog.setContentView(binding.getRoot());

        binding.btnCancel.setOnClickListener(v -> unseenDialog.dismiss());

        binding.btnConfirm.setOnClickListener(v -> confirmDeleteChats(unseenDialog, v));

        unseenDialog.setCancelable(true);

        int newWidth =
                (int) (Resources.getSystem()
                        .getDisplayMetrics().widthPixels * 0.8f);

        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams)
                        binding.getRoot().getLayoutParams();

        lp.width = newWidth;
        lp.gravity = Gravity.CENTER;

        if (!((Activity) context).isFinishing()) {
            unseenDialog.show();
        }

        binding.getRoot().setLayoutParams(lp);

        Window window = unseenDialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /*
     * Load all chats separately
     * */
    private void loadChats(List<String> names) {

        chats.clear();

        if (names != null && names.size() > 0) {

            for (int i = 0; i < names.size(); i++) {

                String name = names.get(i);

                ChatModel chat =
                        ChatRepository.INSTANCE
                                .getLastChat("com.whatsapp",
                                        name);

                if (chat != null) {

                    int count =
                            ChatRepository.INSTANCE
                                    .countUnreadByNameAndPack(
                                            "com.whatsapp",
                                            name
                                    );

                    chat.setBadgeCount(count);
                    chats.add(chat);
                }
            }
        }

        chatAdapter.refresh();
        updateEmptyState();
    }

    /*
     * Observe chats
     * */
    private void observeChats() {

        ChatRepository.INSTANCE
                .observeNamesByPack("com.whatsapp")
                .observe(getViewLifecycleOwner(), this::loadChats);
    }

    private void onClearClicked(View v) {
        showDeleteDialog();
    }

    // Chat selection and deletion
    private void confirmDeleteChats(Dialog dialog, View v) {
        deleteSelectedChats();
        dialog.dismiss();
    }

    private void deleteSelectedChats() {

        if (chats == null) return;

        for (int i = 0; i < chats.size(); i++) {

            ChatModel chat = chats.get(i);

            if (chat != null && chat.isSelected()) {

                List<ChatModel> chats =
                        ChatRepository.INSTANCE
                                .getChatsByNameAndPack(chat.getDisplayName(), "com.whatsapp");

                for (int j = 0; j < chats.size(); j++) {

                    ChatModel item = chats.get(j);

                    ChatRepository.INSTANCE.deleteChat(item);
                }
            }
        }

        Toast.makeText(getContext(),
                requireContext().getString(R.string.chat_deleted),
                Toast.LENGTH_SHORT).show();

        chatAdapter.clearSelection();
        updateEmptyState();
    }

    /*
     * Open WhatsApp Chat activity
     * */
    @Override
    public void onItemClick(int position) {

        if (position < 0) return;

        if (position < chats.size()) {

            WhastapChatActivity.launchChatFromMessage(
                    context,
                    chats.get(position)
            );
        }
    }
}
