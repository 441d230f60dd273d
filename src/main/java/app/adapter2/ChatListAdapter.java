/*
 * Shows a list of chat rows in which each null entry stands for an ad row, inserted after each run
 * of six chats. getItemViewType turns null entries into the ad type, and each holder's bind reads
 * its row by adapter position. Selection state is kept in each ChatModel's flag plus the adapter's
 * selectedCount and selectionMode. A long press starts selection mode, taps then toggle rows, and
 * the count returning to zero ends it, with each change reported through ChatListListener.
 * clearSelection hands the selected chats to ChatRepository for deletion by display name.
 */
package app.adapter2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatRepository;
import app.media.ShareUtils;
import app.model.ChatModel;
import app.util.DateFormatter;

import com.br.mivedor.unseen.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.BaseChatViewHolder> {

    private int[] colors;
    private DateFormatter dateFormatter;
    /**
     * Rows as shown, chats plus null ad slots. After the constructor or setItems it is the
     * caller's own list object, not a copy.
     */
    public List<ChatModel> items;
    private ChatListListener listener;
    private Context context;

    /**
     * True from the first long press until the selected count returns to zero or clearSelection
     * runs. While it is true, taps toggle rows instead of opening them.
     */
    boolean selectionMode;
    /**
     * Number of chats currently marked selected, kept in step by toggleSelection and set back to
     * zero by clearSelection.
     */
    private int selectedCount;
    /**
     * Copy of the caller's chats taken before insertAdSlots runs, so it does not contain the slots
     * added here.
     */
    private ArrayList<ChatModel> fullList;

    /**
     * Common base so onBindViewHolder can call bind() without knowing whether the row is an ad or
     * a chat. Each holder reads its own data.
     */
    abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {
        public BaseChatViewHolder(View view) {
            super(view);
        }

        abstract void bind();

    }


    /**
     * Callbacks to the hosting screen. A tap outside selection mode hands over the chat, and
     * entering or leaving selection mode is reported with the new state.
     */
    public interface ChatListListener {
        void onItemClick(ChatModel chat);

        void onSelectionModeChanged(boolean selectionMode);
    }

    /**
     * Order matters: fullList copies the chats before insertAdSlots adds null slots to that same
     * list, which then becomes items. Example: 14 chats become 16 rows, with slots at 6 and 13.
     */
    public ChatListAdapter(Context context, List<ChatModel> list, ChatListListener listener) {
        this.colors = new int[]{R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10};
        this.context = context;
        this.dateFormatter = new DateFormatter();
        this.items = new ArrayList<>();
        this.listener = listener;
        this.fullList = new ArrayList<>();
        this.fullList.addAll(list);
        insertAdSlots(list);
        this.items = list;
    }

    /**
     * Row for one chat. It keeps the bound ChatModel so that selection toggles flip that object's
     * flag directly.
     */
    class ChatItemViewHolder extends BaseChatViewHolder implements View.OnClickListener, View.OnLongClickListener {
        View selectionIndicator;
        TextView titleText;
        TextView bodyText;
        TextView countText;
        TextView timeText;

        private ChatModel currentMessage;
        private CircleImageView avatar;

        ChatItemViewHolder(View view) {
            super(view);
            this.selectionIndicator = view.findViewById(R.id.viewSelected);
            this.titleText = (TextView) view.findViewById(R.id.title);
            this.bodyText = (TextView) view.findViewById(R.id.text);
            this.countText = (TextView) view.findViewById(R.id.ivCount);
            this.timeText = (TextView) view.findViewById(R.id.tvTime);
            this.avatar = (CircleImageView) view.findViewById(R.id.ivProfile);
        }

        /**
         * Flips the bound chat's selected flag, redraws its row and updates the shared count.
         * Reaching zero leaves selection mode and tells the listener. A chat with no display name
         * is left unchanged.
         */
        private void toggleSelection() {
            if (this.currentMessage.getDisplayName() == null) {
                return;
            }
            this.currentMessage.setSelected(!this.currentMessage.isSelected());
            notifyItemChanged(getAdapterPosition());

            if (this.currentMessage.isSelected()) {
                ChatListAdapter.this.selectedCount++;
            } else {
                ChatListAdapter.this.selectedCount--;
            }

            if (ChatListAdapter.this.selectedCount == 0) {
                ChatListAdapter.this.selectionMode = false;
                ChatListAdapter.this.listener.onSelectionModeChanged(false);
            }
        }

        @Override
        public void bind() {
            // Reads the chat by the holder's current adapter position rather than the position
            // given to onBindViewHolder. A null here is an ad slot, and the row is left as it is.
            ChatModel chat = ChatListAdapter.this.items.get(getAdapterPosition());

            if (chat == null) {
                return;
            }

            if (chat.getBadgeCount() > 0) {
                this.countText.setVisibility(View.VISIBLE);
                this.countText.setText(chat.getBadgeText());
            } else {
                this.countText.setVisibility(View.GONE);
            }
            // The chat id is read as milliseconds since the epoch, so the time shown is derived
            // from the id.
            this.timeText.setText(dateFormatter.format(new Date(chat.getId())));

            // Listeners are set on every bind, and currentMessage is refreshed so that clicks act
            // on the chat this recycled holder now shows.
            this.itemView.setOnClickListener(this);
            this.itemView.setOnLongClickListener(this);
            this.currentMessage = chat;


            if (chat.isSelected()) {
                this.selectionIndicator.setVisibility(View.VISIBLE);
            } else {
                this.selectionIndicator.setVisibility(View.GONE);
            }

            // Unseen chats show the app icon and the welcome text instead of the profile image and
            // message text. The return skips the normal path.
            if (chat.isUnseen()) {
                Glide.with(this.avatar.getContext().getApplicationContext()).load(Integer.valueOf(R.drawable.appicon)).into(this.avatar);
                this.titleText.setText(chat.getDisplayName());
                this.bodyText.setText(R.string.welcome_message);
                return;
            }
            ShareUtils.INSTANCE.loadProfileImage(this.avatar, chat);
            this.titleText.setText(chat.getDisplayName());
            this.bodyText.setText(chat.getText());
        }

        @Override
        public void onClick(View view) {
            // The listener is on itemView, so this acts only when the row's root view has the
            // relativeLayout id. The NO_POSITION check keeps a row that is being removed from
            // opening a chat.
            if (view.getId() == R.id.relativeLayout) {
                if (ChatListAdapter.this.selectionMode) {
                    toggleSelection();
                } else if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ChatListAdapter.this.listener.onItemClick(ChatListAdapter.this.items.get(getAdapterPosition()));
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Only the first long press turns selection mode on and notifies the listener. Every
            // long press then toggles the pressed row.
            if (!ChatListAdapter.this.selectionMode) {
                ChatListAdapter.this.selectionMode = true;
                ChatListAdapter.this.listener.onSelectionModeChanged(true);
            }
            toggleSelection();

            // Vibrate when long-pressed
            Vibrator vibrator = (Vibrator) ChatListAdapter.this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 a one-shot VibrationEffect is used. Older versions take the plain
            // duration, so both buzz for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
            return true;
        }
    }

    /**
     * Holder for view type 1, the null entries. bind has nothing to fill in.
     */
    private class AdViewHolder extends BaseChatViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }

        @Override
        void bind() {
        }
    }

    /**
     * Each selected, non-null chat is passed to ChatRepository.deleteByName by its display name.
     * The items list, the rows' selected flags and the listener are left as they are; only the
     * count and the mode are reset.
     */
    public void clearSelection() {
        for (int i = 0; i < getItemCount(); i++) {
            // Ad slots are null entries
            if (this.items.get(i) != null && this.items.get(i).isSelected()) {
                ChatRepository.INSTANCE.deleteByName(this.items.get(i).getDisplayName());
            }
        }
        this.selectedCount = 0;
        this.selectionMode = false;
    }

    @Override
    public void onBindViewHolder(BaseChatViewHolder viewHolder, int position) {
        viewHolder.bind();
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself. The parent still
     * supplies the layout params.
     */
    private View inflateView(int layoutResId, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
    }

    @Override
    public BaseChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1, given to null entries, gets the ads_show layout. Any other type becomes a chat
        // row.
        return viewType == 1 ? new AdViewHolder(inflateView(R.layout.ads_show, viewGroup)) : new ChatItemViewHolder(inflateView(R.layout.chat_item, viewGroup));
    }

    // Inserts a null ad placeholder after every six chats
    private void insertAdSlots(List<ChatModel> list) {
        // Example with 14 chats: a slot goes in at 6 (15 rows), the next check is at 13 and a slot
        // goes in there (16 rows), then 20 is past the end and the loop stops. Exactly 6 chats get
        // no slot, because a slot is placed only when a chat follows it.
        int interval = 6;
        int currentIndex = interval;
        while (list.size() > currentIndex) {
            list.add(currentIndex, null);
            // the inserted slot moves the next six chats one place on
            currentIndex += interval + 1;
        }
    }

    /**
     * The given list gets its null slots inserted in place and becomes items as it is. fullList is
     * not touched here, and a full redraw follows.
     */
    public void setItems(List<ChatModel> list) {
        insertAdSlots(list);
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are ad slots (type 1). Every real chat is type 2.
        if (this.items.get(position) == null) {
            return 1;
        }
        return 2;
    }
}
