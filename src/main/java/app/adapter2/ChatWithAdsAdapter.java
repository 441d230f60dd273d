/*
 * Shows one conversation's messages as bubbles. At most one ad row is added, as a null entry in
 * the message list, when ads are on and the list holds more than ten messages. getItemViewType
 * turns that position into the ad type, and TextMessageViewHolder binds every other row, hiding
 * any null it meets. Selection is kept in each ChatModel's flag plus selectedCount and
 * selectionMode: a long press starts it, taps toggle rows, and deleteSelected or copySelectedText
 * end it, with each change sent to the optional SelectionListener. Outside selection mode, taps on
 * media messages open WhatsAppMediaActivity.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import marketing.AdsConfig;
import app.chat.ChatRepository;
import app.media.VibrationHelper;
import app.model.ChatModel;

import com.br.mivedor.unseen.App;
import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.WhatsAppMediaActivity;

import java.util.List;

public class ChatWithAdsAdapter extends RecyclerView.Adapter<ChatWithAdsAdapter.BaseMessageViewHolder> {

    /**
     * Always null. Inserting it marks the ad row, which is why every reader of messages checks for
     * null.
     */
    private static final ChatModel adPlaceholder = null;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    private List<ChatModel> messages;

    /**
     * List index of the inserted ad slot, or -1 when none was inserted. getItemViewType compares
     * positions against it.
     */
    private int adPosition;
    private boolean selectionMode;
    private int selectedCount;

    /**
     * Bubble margins in pixels, read once from dimension resources in the constructor.
     * getDimension's float value is truncated by the int cast.
     */
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;


    /**
     * Optional. Every call site checks it for null before notifying.
     */
    private SelectionListener selectionListener;


    public ChatWithAdsAdapter(Context context, List<ChatModel> messages) {
        this.adPosition = -1;
        this.selectionMode = false;
        this.context = context;
        this.messages = messages;

        // Example: 15 messages give adPosition 5, so the null goes in at index 5 and the list
        // grows to 16, leaving ten messages below the ad. The caller's list is changed in place.
        // Lists of ten or fewer messages get no ad.
        if (!App.adsRemoved && AdsConfig.adsEnabled && messages.size() > 10) {
            this.adPosition = messages.size() - 10;
            messages.add(this.adPosition, adPlaceholder);
        }
        this.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Resources resources = context.getResources();
        this.topMargin = (int) resources.getDimension(R.dimen.chat_bubble_top_margin);
        this.bottomMargin = (int) resources.getDimension(R.dimen.chat_bubble_bottom_margin);
        this.leftMargin = (int) resources.getDimension(R.dimen.chat_bubble_left_margin);

    }

    abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        BaseMessageViewHolder(View view) {
            super(view);
        }

        abstract void bind();

    }


    /**
     * Shown only while AdsConfig.adsEnabled. Otherwise the row is set to GONE so it takes no
     * space.
     */
    class AdViewHolder extends BaseMessageViewHolder {
        AdViewHolder(View view) {
            super(view);
        }

        @Override
        void bind() {
            if (AdsConfig.adsEnabled) {
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holder for every non-ad row, including the null slot, which is typed as text when ads are
     * off.
     */
    class TextMessageViewHolder extends BaseMessageViewHolder {

        TextView messageText;
        View selectionIndicator;

        ConstraintLayout container;
        RelativeLayout bubbleLayout;

        TextMessageViewHolder(View view) {
            super(view);

            this.messageText = (TextView) view.findViewById(R.id.message);
            this.selectionIndicator = view.findViewById(R.id.viewSelected);
            this.container = (ConstraintLayout) view.findViewById(R.id.mainLayout);
            this.bubbleLayout = (RelativeLayout) view.findViewById(R.id.rlText);

        }

        /**
         * In selection mode a tap only toggles the row. Otherwise type 2 opens the media screen
         * with 1 and type 3 with 2. Then, separately, a text containing either the voice-message
         * marker or the audio marker opens it with 3. The text checks run after the type switch,
         * not instead of it.
         */
        private void onMessageClick(ChatModel chat, View view) {
            if (ChatWithAdsAdapter.this.selectionMode) {
                toggleSelection();
                return;
            }
            switch (chat.getType()) {
                case 2:
                    WhatsAppMediaActivity.start(context, 1);
                    break;
                case 3:
                    WhatsAppMediaActivity.start(context, 2);
                    break;
            }
            if (chat.getText().contains("\ud83c\udfa4 Voice message (")) {
                WhatsAppMediaActivity.start(context, 3);
            } else if (chat.getText().contains("\ud83c\udfb5 Audio (")) {
                WhatsAppMediaActivity.start(context, 3);
            }
        }

        /**
         * Reads the model by current adapter position so the indicator matches this row even after
         * earlier rows have moved.
         */
        private void updateSelectionIndicator() {
            int position = getAdapterPosition();
            ChatModel messageModel = messages.get(position);
            selectionIndicator.setVisibility(messageModel.isSelected() ? View.VISIBLE : View.GONE);
        }

        /**
         * Flips the flag, redraws only the indicator and keeps selectedCount in step. At zero,
         * selection mode ends and the listener hears false.
         */
        private void toggleSelection() {
            int position = getAdapterPosition();
            ChatModel messageModel = messages.get(position);
            messageModel.setSelected(!messageModel.isSelected());
            updateSelectionIndicator();

            if (messageModel.isSelected()) {
                selectedCount++;
            } else {
                selectedCount--;
            }

            if (selectedCount == 0) {
                selectionMode = false;
                if (selectionListener != null) {
                    selectionListener.onSelectionModeChanged(false);
                }
            }
        }

        @Override
        public void bind() {
            // A null here is the ad slot reaching a text holder, which happens when ads were
            // turned off after it was inserted. The row is hidden.
            final ChatModel chat = (ChatModel) ChatWithAdsAdapter.this.messages.get(getAdapterPosition());
            if (chat == null) {
                this.itemView.setVisibility(View.GONE);
                return;
            }
            // Sent bubbles are pinned to the parent's end and received ones to its start. Received
            // deleted messages get their own background.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (chat.isSent()) {
                this.messageText.setBackgroundResource(R.drawable.chat_sent_message_bg);
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

            } else {
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                this.messageText.setBackgroundResource(chat.isDeleted() ? R.drawable.chat_message_deleted_bg : R.drawable.chat_message_bg);
            }
            this.bubbleLayout.setLayoutParams(params);

            // Made visible again because this recycled holder may have hidden a null slot earlier.
            this.itemView.setVisibility(View.VISIBLE);

            this.messageText.setText(chat.getText());
            updateSelectionIndicator();

            // Only the last row also gets the bottom margin, leaving space below the final bubble.
            // The right margin is always zero.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (getAdapterPosition() == ChatWithAdsAdapter.this.messages.size() - 1) {
                layoutParams.setMargins(leftMargin, topMargin, 0, bottomMargin);
            } else {
                layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            }
            this.messageText.setLayoutParams(layoutParams);

            // The vibration and the listener call happen only on the first long press. Each long
            // press then toggles its row. Returning true consumes the press, so no click follows.
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!selectionMode) {
                        selectionMode = true;
                        if (selectionListener != null) {
                            selectionListener.onSelectionModeChanged(true);
                        }
                        VibrationHelper.vibrate(context);
                    }
                    toggleSelection();
                    return true;
                }
            });
            // The lambda captures the chat bound now. A recycled holder gets a new listener on its
            // next bind.
            this.itemView.setOnClickListener(v -> onMessageClick(chat, v));
        }

    }


    /**
     * The index stays put after a removal because the following entries shift down into it.
     * notifyItemRemoved(i) uses that same shifted index, which is the row's current position. Each
     * removed message is also deleted through ChatRepository.
     */
    public void deleteSelected() {
        int i = 0;
        while (i < messages.size()) {
            // The ad placeholder is a null entry and is never selected.
            ChatModel messageModel = messages.get(i);
            if (messageModel != null && messageModel.isSelected()) {
                ChatRepository.INSTANCE.deleteChat(messageModel);
                messages.remove(i);
                notifyItemRemoved(i);
            } else {
                i++;
            }
        }
        // Leaves selection mode even when nothing was selected, and the count starts again.
        selectedCount = 0;
        selectionMode = false;
        if (selectionListener != null) {
            selectionListener.onSelectionModeChanged(false);
        }
    }

    /**
     * Joins the selected texts in list order, each followed by a newline. Selecting "hi" and "ok"
     * gives "hi\nok\n", and selecting nothing gives an empty string. Each copied row is unselected
     * and redrawn, then selection mode ends.
     */
    public String copySelectedText() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < messages.size(); i++) {
            ChatModel messageModel = messages.get(i);
            if (messageModel != null && messageModel.isSelected()) {
                result.append(messageModel.getText()).append("\n");
                messageModel.setSelected(false);
                notifyItemChanged(i);
            }
        }
        selectedCount = 0;
        selectionMode = false;
        if (selectionListener != null) {
            selectionListener.onSelectionModeChanged(false);
        }
        return result.toString();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public interface SelectionListener {
        void onSelectionModeChanged(boolean selected);
    }


    /**
     * May be null, which stops the callbacks. Set it before selection starts to hear the first
     * change.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The new list gets no ad slot, so no row of it is taken as the ad.
     */
    public void setMessages(List<ChatModel> messages) {
        this.messages = messages;
        this.adPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder holder, int position) {
        holder.bind();
    }


    @Override
    public BaseMessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 builds a text row, and type 0 builds the ad row.
        return viewType == 1 ? createChatViewHolder(viewGroup) : createAdViewHolder(viewGroup);
    }

    private BaseMessageViewHolder createChatViewHolder(ViewGroup viewGroup) {
        return new TextMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_details_chat_item,
                viewGroup, false));
    }

    private BaseMessageViewHolder createAdViewHolder(ViewGroup viewGroup) {
        return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_ad_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With ads off, every row is text, including a null slot, which the text holder then
        // hides. Otherwise only the row at adPosition is the ad. Position 0 never is, and -1
        // matches no row.
        if (!AdsConfig.adsEnabled) {
            return 1;
        }
        if (position <= 0 || position != this.adPosition) {
            return 1;
        }
        return 0;
    }




}
