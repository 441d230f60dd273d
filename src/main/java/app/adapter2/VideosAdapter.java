/*
 * Shows a list of ImageRecord items as thumbnail tiles in a RecyclerView and tracks a multi-select
 * state over them. Each tile is inflated from one layout and bound by PhotoHolder, which forwards
 * taps and long presses to the registered SelectionListener. Selection is stored on the records
 * through their selected flag. The adapter keeps selectionMode and a running selectedCount, which
 * toggleSelection, removeItem and clearSelection keep in step with those flags. Binding reads
 * selectionMode and showButtons, so a tile shows changed button visibility only after it is
 * rebound.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageRecord;

import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.BaseHolder> {

    /**
     * Download and share buttons are shown only while this is true and selectionMode is false.
     */
    private boolean showButtons;
    /**
     * This is the same list object the caller passed in, not a copy, so changes made to it from
     * outside need a matching notify call before the RecyclerView shows them.
     */
    private ArrayList<ImageRecord> items;
    private boolean selectionMode = false;
    /**
     * Counts records whose selected flag is set. It is only updated by toggleSelection, removeItem
     * and clearSelection, so flipping a flag any other way leaves it out of step.
     */
    private int selectedCount = 0;
    private SelectionListener listener;

    /**
     * Receives taps on whole tiles, with the position read from getAdapterPosition at the moment
     * of the tap rather than the position the tile was bound at.
     */
    public interface SelectionListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
    public boolean getShowButtons() {
        return showButtons;
    }

    public SelectionListener getListener() {
        return listener;
    }

    public ImageRecord getItem(int position) {
        return items.get(position);
    }

    public boolean getSelectionMode() {
        return selectionMode;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public VideosAdapter(@NotNull ArrayList<ImageRecord> fileList) {
        items = fileList;

    }

    @Override
    public void onBindViewHolder(@NotNull BaseHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NotNull
    @Override
    public BaseHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Inflates without attaching, because the RecyclerView adds the view to itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_photo, viewGroup, false);
        // The view type is ignored, so every tile gets a PhotoHolder.
        return new PhotoHolder(view);
    }

    /**
     * Clears the selected flag on every item and notifies each position, so tiles on screen redraw
     * without their overlay, and the count starts again from zero.
     */
    public void clearSelection() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            items.get(i).setSelected(false);
            notifyItemChanged(i);
        }
        selectedCount = 0;
        selectionMode = false;
    }

    public void setListener(SelectionListener listener) { this.listener = listener; }

    public void setSelectionMode(boolean b) { selectionMode = b; }

    /**
     * Does nothing outside selection mode, so the mode must be turned on first. With the mode on
     * and two items selected, toggling an unselected item sets its flag and raises the count to 3,
     * and toggling it again brings the count back to 2.
     */
    public void toggleSelection(int position) {
        if (selectionMode) {
            ImageRecord imageRecord = items.get(position);
            imageRecord.setSelected(!imageRecord.isSelected());
            selectedCount = imageRecord.isSelected() ? selectedCount + 1 : selectedCount - 1;
            notifyItemChanged(position);
        }
    }
    /**
     * Lets onBindViewHolder bind any holder subtype through the single abstract bind call.
     */
    public abstract static class BaseHolder extends  RecyclerView.ViewHolder {
        public BaseHolder(View view) {super(view);}
        public abstract void bind(ImageRecord video);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps selectedCount matching the list. Removing a selected item when three are selected
     * leaves two, while removing an unselected item leaves the count unchanged.
     */
    public void removeItem(int position) {
        if (this.items.remove(position).isSelected()) {
            selectedCount--;
        }
        // Later tiles shift up, and their holders then report the new adapter positions to the
        // listener.
        notifyItemRemoved(position);
    }

    public final class PhotoHolder extends BaseHolder {

        @Nullable
        private final ImageView downloadButton;

        @Nullable
        private final ImageView shareButton;
        private final View selectedOverlay;
        private final View playIcon;

        /**
         * The button and overlay lookups may return null when the layout lacks those views, which
         * bind checks before using them. The play icon is made visible here and is never hidden in
         * bind.
         */
        public PhotoHolder(View view) {
            super(view);

            this.playIcon = view.findViewById(R.id.play_item);
            this.downloadButton = (ImageView) view.findViewById(R.id.ivDownload);
            this.shareButton = (ImageView) view.findViewById(R.id.ivShare);
            this.selectedOverlay = view.findViewById(R.id.viewSelected);
            if (this.playIcon != null) {
                this.playIcon.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void bind(ImageRecord video) {

            Context context = this.itemView.getContext();

            final VideosAdapter videosAdapterObject = VideosAdapter.this;
            final app.adapter2.VideosAdapter.PhotoHolder photoHolderObject =
                    VideosAdapter.PhotoHolder.this;

            // Listeners are set again on every bind and read the listener at tap time, so a
            // setListener call made after binding still takes effect.
            this.itemView.setOnClickListener((v) -> {
                SelectionListener listener = videosAdapterObject.getListener();
                if (listener != null) {
                    // Uses the holder's current adapter position, so a tap stays correct after
                    // earlier items were removed. While a removal is pending, the position can be
                    // RecyclerView.NO_POSITION.
                    listener.onItemClick(photoHolderObject.getAdapterPosition());
                };
            });

            this.itemView.setOnLongClickListener((v) -> {
                SelectionListener listener = videosAdapterObject.getListener();
                if (listener != null) {
                    listener.onItemLongClick(photoHolderObject.getAdapterPosition());
                }
                // Returning true consumes the long press, so a normal click is not also delivered
                // for the same touch.
                return true;
            });

            if (this.downloadButton != null) {
                // For example, with showButtons true the button shows in normal mode but goes GONE
                // once selection mode is on and the tile is rebound.
                if (!videosAdapterObject.getSelectionMode() && videosAdapterObject.getShowButtons()) {
                    this.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    this.downloadButton.setVisibility(View.GONE);
                }
                this.downloadButton.setOnClickListener((v) -> {
                    // Tapping download only asks for this tile to be rebound.
                    videosAdapterObject.notifyItemChanged(photoHolderObject.getAdapterPosition());
                });
            }
            if (this.shareButton != null) {
                if (!videosAdapterObject.getSelectionMode() && videosAdapterObject.getShowButtons()) {
                    this.shareButton.setVisibility(View.VISIBLE);
                    this.shareButton.setOnClickListener((v) -> {
                        // clicking share does nothing here
                    });
                } else {
                    this.shareButton.setVisibility(View.GONE);
                }
            }

            // Both branches set visibility because holders are reused, and a tile would otherwise
            // keep the selection marks of the record it showed before.
            if (video.isSelected()) {
                ((AppCompatImageView) this.itemView.findViewById(R.id.ivSelected)).setVisibility(View.VISIBLE);
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setVisibility(View.VISIBLE);
                }
            } else {
                ((AppCompatImageView) this.itemView.findViewById(R.id.ivSelected)).setVisibility(View.GONE);
                if (this.selectedOverlay != null) {
                    this.selectedOverlay.setVisibility(View.GONE);
                }
            }
            ((LinearLayout) this.itemView.findViewById(R.id.llFileInfo)).setVisibility(View.GONE);
            ((AppCompatImageView) this.itemView.findViewById(R.id.ivThumbnail)).setVisibility(View.VISIBLE);
            // The file info row is always hidden and the thumbnail shown. Glide is given the
            // application context, so the load is tied to the application lifecycle rather than to
            // an activity.
            Glide.with(context.getApplicationContext()).load(video.getUri()).into(((AppCompatImageView) this.itemView.findViewById(R.id.ivThumbnail)));
        }
    }

}
