/*
 * Shows the user's chats in a RecyclerView fed by a ChatsViewModel, and swaps to a "not found"
 * layout when the list is empty. The view is built in onCreateView, and the LiveData observation
 * starts in onViewCreated with the view lifecycle as owner. Each emission replaces the adapter
 * items and re-checks the empty state. Adapter callbacks open a chat or pass selection mode to the
 * hosting MainChatActivity, and the delete dialog ends by clearing the selection and leaving
 * selection mode.
 */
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.ChatActivity;
import com.br.mivedor.unseen.activities.MainChatActivity;

import app.adapter2.ChatListAdapter;
import app.databinding.DialogMessageBinding;
import app.model.ChatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a fragment that displays a list of chats in a RecyclerView.
 * Uses a ViewModel to fetch data.
 */
public class ChatListFragment extends Fragment implements ChatListAdapter.ChatListListener {

    /**
     * Shown in place of the list whenever the adapter has no items.
     */
    private RelativeLayout notFoundLayout;
    private ChatListAdapter chatAdapter;
    /**
     * Host activity, cast in onAttach; a host that is not a MainChatActivity fails there with a
     * ClassCastException.
     */
    MainChatActivity chatActivity;
    private View rootView;
    private RecyclerView chatList;
    private Context context;
    private ChatsViewModel viewModel;

    /**
     * Creates the fragment with an empty arguments bundle, so nothing is read back from it later.
     */
    public static ChatListFragment newInstance() {
        ChatListFragment fragment = new ChatListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        chatActivity = (MainChatActivity) requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so that showDeleteDialog can build its Dialog and inflate its layout from this
        // context.
        context = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_messenger, container, false);
        notFoundLayout = rootView.findViewById(R.id.not_found_layout);
        // Initializes the ChatViewModel
        viewModel = new ViewModelProvider(this).get(ChatsViewModel.class);
        // Must follow the inflate above, because setupRecycler looks up its views inside rootView.
        setupRecycler();
        if (isAdded()) context = requireContext();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observe ViewModel LiveData
        viewModel.getChats().observe(getViewLifecycleOwner(), this::onItemsLoaded);
    }

    // Setups recycler
    private void setupRecycler() {
        chatList = rootView.findViewById(R.id.recycler_view);
        // With no item animator, whole-list replacements from the ViewModel appear without change
        // animations.
        chatList.setItemAnimator(null);
        setupAdapter();
    }

    // Setups adapter on recycler
    private void setupAdapter() {
        // Starts with an empty list; the real items arrive later through onItemsLoaded.
        chatAdapter = new ChatListAdapter(rootView.getContext(), new ArrayList<>(), this);
        chatList.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();
    }

    private void setSelectionMode(boolean selectionMode) {
        chatActivity.setSelectionMode(selectionMode);
    }

    // Callback received when chat items are loaded from viewModel
    private void onItemsLoaded(List<ChatModel> items) {
        // Must run before updateEmptyView, which reads the item count that setItems has just
        // changed.
        chatAdapter.setItems(items);
        updateEmptyView();
    }

    // Updates view according to chat items size
    private void updateEmptyView() {
        // Example: an emitted empty list gives a count of 0, so notFoundLayout is shown and the
        // list is hidden.
        if (chatAdapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
            chatList.setVisibility(View.GONE);
        } else {
            chatList.setVisibility(View.VISIBLE);
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    /*
     * ChatListAdapter callback interface methods implementation
     * */


    @Override
    public void onItemClick(ChatModel chat) {
        // Open Chat screen with selected chat
        ChatActivity.start(requireContext(), chat);
    }

    @Override
    public void onSelectionModeChanged(boolean isSelectable) {
        // Passed to the activity so that it can switch its own UI into or out of selection mode.
        setSelectionMode(isSelectable);
    }

    public void showDeleteDialog() {
        // Creates custom dialog
        final Dialog dialog = new Dialog(context);
        DialogMessageBinding dialogBinding = DialogMessageBinding.inflate(LayoutInflater.from(context));

        dialogBinding.tvTitle.setText("Delete Chat");
        dialogBinding.tvMessage.setText("Are you sure want to delete selected chat?");

        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));
        dialogBinding.btnConfirm.setOnClickListener(v -> confirmDelete(dialog, v));

        dialog.setCancelable(true);

        // The dialog gets 80% of the full screen width from the system display metrics; for
        // example, 1080 px gives 864 px.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.80F);
        // The cast expects the root's params to be FrameLayout params once setContentView has
        // placed the root; other params would throw here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogBinding.getRoot().getLayoutParams();
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;

        // The dialog is shown only while the activity is not finishing. The context from onCreate
        // must be an Activity for this cast.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        // The 80% width and centred gravity take effect when these params are set back on the root
        // view.
        dialogBinding.getRoot().setLayoutParams(layoutParams);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // Handles what to do when a chat is deleted
    private void confirmDelete(Dialog dialog, View v) {
        clearChat();
        dialog.dismiss();
    }

    private void clearChat() {
        // Clears the adapter's selection and turns off selection mode in the host activity, then
        // confirms with a short toast.
        chatAdapter.clearSelection();
        chatActivity.setSelectionMode(false);
        Toast.makeText(requireContext(), requireContext().getString(R.string.chat_deleted), Toast.LENGTH_SHORT).show();
    }
}
