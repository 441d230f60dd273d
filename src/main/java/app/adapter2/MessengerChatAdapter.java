/*
 * Shows a conversation's messages, each with its text, a profile image loaded through ShareUtils
 * and a selection indicator. addMessage appends to the shared list, and clearMessages empties it
 * while deleting each message through ChatRepository. Both keep the RecyclerView in step with
 * notify calls. Taps flip a message's selected flag only while selectionMode is true.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatRepository;
import app.media.ShareUtils;
import app.model.ChatModel;

import com.br.mivedor.unseen.R;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessengerChatAdapter  extends RecyclerView.Adapter<MessengerChatAdapter.MessengerViewHolder> {

    private RelativeLayout.LayoutParams layoutParams;

    private Context context;
    private List<ChatModel> messages;

    private boolean selectionMode;


    private int topMargin;
    private int bottomMargin;
    private int leftMargin;

    /**
     * Appends at the end and returns the new index, for example 3 for a list that had three
     * messages. A null message is ignored and gives -1.
     */
    public int addMessage(ChatModel message) {

    if (message != null) {
        this.messages.add(message);
        int position = this.messages.size() - 1;
        notifyItemInserted(position);
        return position;
    }
    return -1;
}

    /**
     * Takes from the front, so each message is handed to ChatRepository before it leaves the list.
     * One full redraw follows, because rows were removed without per-item notifications.
     */
    public void clearMessages() {
        while (this.messages.size() > 0) {
            ChatRepository.INSTANCE.deleteChat(this.messages.get(0));
            this.messages.remove(0);
        }

        notifyDataSetChanged();
    }

    class MessengerViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        View selectionIndicator;
        RelativeLayout mainLayout;
        private CircleImageView chatImage;

        MessengerViewHolder(View view) {
            super(view);
            this.messageText = (TextView) view.findViewById(R.id.message);
            this.selectionIndicator = view.findViewById(R.id.viewSelected);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
            this.chatImage = (CircleImageView) view.findViewById(R.id.chatImage);

            // The long-press handler always returns true, consuming the press so it triggers no
            // click.
            view.setOnLongClickListener(v -> onItemLongClick(v));
            view.setOnClickListener(v -> {
                // Outside selection mode a tap does nothing. Inside it, the tap flips the flag of
                // the model at the current adapter position and redraws that row.
                if (MessengerChatAdapter.this.selectionMode) {
                    ((ChatModel) MessengerChatAdapter.this.messages.get(getAdapterPosition())).setSelected(!((ChatModel) MessengerChatAdapter.this.messages.get(getAdapterPosition())).isSelected());
                    MessengerChatAdapter.this.notifyItemChanged(getAdapterPosition());
                }
            });
        }

        private static boolean onItemLongClick(View view) {
            return true;
        }

    }


    public MessengerChatAdapter(Context context, List<ChatModel> messages) {
        this.context = context;
        this.messages = messages;
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Resources resources = context.getResources();

        topMargin = (int) resources.getDimension(R.dimen.chat_bubble_top_margin);
        bottomMargin = (int) resources.getDimension(R.dimen.chat_bubble_bottom_margin);
        leftMargin = (int) resources.getDimension(R.dimen.chat_bubble_left_margin);

    }

    @Override
    public void onBindViewHolder(MessengerViewHolder holder, int position) {

        // Entries are read directly by position with no null check, since this adapter has no ad
        // slots.
        ChatModel chat = this.messages.get(position);

        holder.messageText.setText(chat.getText());
        ShareUtils.INSTANCE.loadProfileImage(holder.chatImage, chat);

        // The indicator follows the model's flag on every bind, so a recycled row never keeps an
        // older row's selection.
        holder.selectionIndicator.setVisibility(chat.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public MessengerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MessengerViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_item_messenger,
                    viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


}
