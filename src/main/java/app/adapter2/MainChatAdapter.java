/*
 * Lists chats on the main screen with ad rows that are not stored in the message list but computed
 * from the row position. While AdsConfig.adsEnabled, every row at a positive multiple of ten is an
 * ad. getItemCount adds those rows, getItemViewType picks them out, and toMessageIndex maps a chat
 * row back to its list index for binding and for click callbacks. Selection is kept in each
 * ChatModel's flag and the adapter's count and mode, started by a long press and reported through
 * MainChatListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marketing.AdsConfig;
import app.media.VibrationHelper;
import app.model.ChatModel;
import app.util.DateFormatter;

import com.br.mivedor.unseen.R;

import java.util.Date;
import java.util.List;

public class MainChatAdapter extends RecyclerView.Adapter<MainChatAdapter.BaseMainChatViewHolder> {

    private Context context;
    private int selectedCount;
    private MainChatListener listener;

    private boolean selectionMode;
    private List<ChatModel> messages;

    private DateFormatter dateFormatter;

    abstract class BaseMainChatViewHolder extends RecyclerView.ViewHolder {
        abstract void bind(ChatModel chat);


        BaseMainChatViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Ad rows clear any click listeners, so tapping them neither opens nor selects anything. bind
     * has nothing to fill in.
     */
    class AdViewHolder extends BaseMainChatViewHolder {
        @Override
        void bind(ChatModel chat) {
        }

        AdViewHolder(View view) {
            super(view);
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
    }


    /**
     * Listeners are set once in the constructor. currentMessage, refreshed on each bind, tells
     * them which chat the recycled row now shows.
     */
    class MainChatViewHolder extends BaseMainChatViewHolder implements View.OnClickListener, View.OnLongClickListener {

        View selectionIndicator;
        TextView countText;
        TextView timeText;
        TextView titleText;
        TextView bodyText;

        private ChatModel currentMessage;

        MainChatViewHolder(View view) {
            super(view);
            this.selectionIndicator = view.findViewById(R.id.viewSelected);
            this.countText = (TextView) view.findViewById(R.id.ivCount);
            this.timeText = (TextView) view.findViewById(R.id.tvTime);
            this.titleText = (TextView) view.findViewById(R.id.title);
            this.bodyText = (TextView) view.findViewById(R.id.text);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        /**
         * Flips the bound chat's flag, redraws the row and updates the count. At zero, selection
         * mode ends and the listener is told.
         */
        private void toggleSelection() {
            this.currentMessage.setSelected(!this.currentMessage.isSelected());
            notifyItemChanged(getAdapterPosition());

            if (this.currentMessage.isSelected()) {
                MainChatAdapter.this.selectedCount++;
            } else {
                MainChatAdapter.this.selectedCount--;
            }

            if (MainChatAdapter.this.selectedCount == 0) {
                MainChatAdapter.this.selectionMode = false;
                MainChatAdapter.this.listener.onSelectionModeChanged(false);
            }
        }


        @Override
        public void bind(ChatModel chat) {
            if (chat == null) {
                return;
            }
            this.currentMessage = chat;
            // The chat id is read as epoch milliseconds to give the time shown.
            this.timeText.setText(MainChatAdapter.this.dateFormatter.format(new Date(chat.getId())));
            this.titleText.setText(chat.getDisplayName());

            // Unseen chats show the welcome text and hide the time with INVISIBLE, which keeps its
            // space in the layout.
            if (chat.isUnseen()) {
                this.titleText.setText(chat.getDisplayName());
                this.bodyText.setText(R.string.welcome_message);
                this.timeText.setVisibility(View.INVISIBLE);
            } else {
                this.bodyText.setText(chat.getText());
                this.timeText.setVisibility(View.VISIBLE);
            }
            if (chat.isSelected()) {
                this.selectionIndicator.setVisibility(View.VISIBLE);
            } else {
                this.selectionIndicator.setVisibility(View.GONE);
            }
            // The badge shows only for a positive count and is hidden otherwise.
            if (chat.getBadgeCount() > 0) {
                this.countText.setVisibility(View.VISIBLE);
                this.countText.setText(chat.getBadgeText());
                return;
            }
            this.countText.setVisibility(View.GONE);
        }


        @Override
        public void onClick(View view) {
            // Acts only when the row's root view has the relativeLayout id. Outside selection mode
            // the listener receives the message index, not the adapter position.
            if (view.getId() == R.id.relativeLayout) {
                if (MainChatAdapter.this.selectionMode) {
                    toggleSelection();
                } else {
                    MainChatAdapter.this.listener.onItemClick(MainChatAdapter.this.toMessageIndex(getAdapterPosition()));
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // The vibration and the mode-change call happen only when entering selection mode.
            // Every long press then toggles the row.
            if (!MainChatAdapter.this.selectionMode) {
                MainChatAdapter.this.selectionMode = true;
                MainChatAdapter.this.listener.onSelectionModeChanged(true);
                VibrationHelper.vibrate(MainChatAdapter.this.context);
            }
            toggleSelection();
            return true;
        }
    }


    public MainChatAdapter(Context context, List<ChatModel> messages, MainChatListener listener) {
        this.context = context;
        this.messages = messages;
        this.dateFormatter = new DateFormatter();
        this.listener = listener;
    }

    /**
     * Unselects every message, then always reports that selection mode has ended. Each entry is
     * dereferenced, so the list must hold no null.
     */
    public void clearSelection() {
        this.selectionMode = false;
        this.selectedCount = 0;
        for (int i = 0; i < this.messages.size(); i++) {
            ChatModel message = this.messages.get(i);
            if (message.isSelected()) {
                message.setSelected(false);
                // the row's adapter position differs from i once ad rows sit above it
                notifyDataSetChanged();
            }
        }
        this.listener.onSelectionModeChanged(false);
    }

    // Every tenth adapter row is an ad slot while ads show
    public int toMessageIndex(int adapterPosition) {
        // Subtracts the ad rows above the position: row 15 maps to message 14, and row 25 to
        // message 23. Ad positions themselves are never bound.
        return AdsConfig.adsEnabled ? adapterPosition - (adapterPosition / 10) : adapterPosition;
    }

    /** Redraws the rows after the list they show has been refilled. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseMainChatViewHolder holder, int position) {
        // Ad rows are skipped, so only chat rows read from the list.
        if (getItemViewType(position) == 2) {
            holder.bind(this.messages.get(toMessageIndex(position)));
        }
    }

    @Override
    public BaseMainChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the small ad layout, and any other type a chat row.
        return viewType == 1 ? new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_ad_small, viewGroup, false)) : new MainChatViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_main_chat_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // While ads show, an ad row follows every nine chats after the first ten (positions 10,
        // 20, ...): 25 messages take 27 rows, 10 messages take 11.
        int extraItemsCount = 0;
        if (AdsConfig.adsEnabled && messages.size() > 0) {
            extraItemsCount = (messages.size() - 1) / 9;
        }
        return messages.size() + extraItemsCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded, so the first ad row is at 10.
        if (AdsConfig.adsEnabled && position > 0 && position % 10 == 0) {
            return 1;
        }
        return 2;
    }


    public interface MainChatListener {
        void onSelectionModeChanged(boolean selectionMode);

        void onItemClick(int position);
    }


}
