/*
 * Shows image records as rows holding a thumbnail loaded with Glide, a selection overlay and
 * optional download and share buttons, and passes clicks and long clicks to an ImageActionListener
 * by adapter position. The selected flag lives on each record; toggleSelection flips it and
 * updates selectedCount only while selectionMode is on, and clearSelection unselects every record
 * and leaves the mode. Button and overlay visibility are read from selectionMode, showActions and
 * the record when a row binds, so changes reach a row only when it is next bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;

import app.model.ImageRecord;

import java.util.ArrayList;

/**
 * Adapter for image files. Responsible to
 * 1. bind view
 * 2. maintain selectionMode
 * 3. route click event
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.BaseViewHolder> {
    /**
     * {@link #showActions} determines whether to show the download/share buttons over files.
     */
    private boolean showActions;

    /**
     * Read in bind for both the download and the share button.
     */
    public final boolean isShowActions() {
        return showActions;
    }

    /**
     * May be null; the click handlers check it before calling.
     */
    private ImageActionListener listener;
    private boolean selectionMode;
    private int selectedCount;
    /**
     * The caller's list itself, so removeItem also removes from it.
     */
    private ArrayList<ImageRecord> images;

    public ImageAdapter(ArrayList<ImageRecord> images) {
        this.images = images;
    }

    public final ImageActionListener getListener() {
        return listener;
    }

    public final void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ImageRecord media);
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public final ImageRecord getItem(int position) {
        return images.get(position);
    }

    public final boolean isSelectionMode() {
        return selectionMode;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(images.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.layout_photo, viewGroup, false);
        return new ImageViewHolder(view);
    }

    /**
     * Viewholder for image item
     */
    public final class ImageViewHolder extends BaseViewHolder {
        private final ImageView shareButton;
        private final ImageView downloadButton;
        private final View selectedView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when a layout lacks the view, which is why bind checks
            // each button and selectedView before use.
            shareButton = (ImageView) itemView.findViewById(R.id.ivShare);
            downloadButton = (ImageView) itemView.findViewById(R.id.ivDownload);
            selectedView = itemView.findViewById(R.id.viewSelected);
        }

        /**
         * Binds the image item to layout. use Glide to load thumbnail.
         * Download and Share shown only when actions are enabled and not in selection mode.
         */
        @Override
        public void bind(ImageRecord image) {
            Context context = itemView.getContext();
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(view -> {
                if (listener != null) {
                    listener.onItemLongClick(getAdapterPosition());
                }
                return true;
            });

            // Hidden while selecting or while actions are off: selectionMode true with showActions
            // true still hides both buttons.
            if (downloadButton != null) {
                if (selectionMode || !isShowActions()) {
                    downloadButton.setVisibility(View.GONE);
                } else {
                    downloadButton.setVisibility(View.VISIBLE);
                }
                // A tap only rebinds this row through notifyItemChanged.
                downloadButton.setOnClickListener(view -> notifyItemChanged(getAdapterPosition()));
            }
            if (shareButton != null) {
                if (selectionMode || !isShowActions()) {
                    shareButton.setVisibility(View.GONE);
                } else {
                    shareButton.setVisibility(View.VISIBLE);
                    shareButton.setOnClickListener(view -> {
                    });
                }
            }

            // Both overlays are set on either branch because holders are reused for other records.
            if (image.isSelected()) {
                ((AppCompatImageView) itemView.findViewById(R.id.ivSelected)).setVisibility(View.VISIBLE);
                if (selectedView != null) {
                    selectedView.setVisibility(View.VISIBLE);
                }
            } else {
                ((AppCompatImageView) itemView.findViewById(R.id.ivSelected)).setVisibility(View.GONE);
                if (selectedView != null) {
                    selectedView.setVisibility(View.GONE);
                }
            }

            // Show thumbnail image
            ((LinearLayout) itemView.findViewById(R.id.llFileInfo)).setVisibility(View.GONE);
            ((AppCompatImageView) itemView.findViewById(R.id.ivThumbnail)).setVisibility(View.VISIBLE);
            // Loading with the application context ties the request to the application lifetime
            // instead of an activity's.
            Glide.with(context.getApplicationContext())
                    .load(image.getUri())
                    .into((AppCompatImageView) itemView.findViewById(R.id.ivThumbnail));
        }
    }

    /**
     * Notifies every row so selection overlays and action buttons refresh; the count starts again
     * from zero.
     */
    public final void clearSelection() {
        // Sends one change notification per record so every row drops its overlay and recomputes
        // its button visibility.
        int size = images.size();
        for (int i = 0; i < size; i++) {
            images.get(i).setSelected(false);
            notifyItemChanged(i);
        }
        selectedCount = 0;
        selectionMode = false;
    }

    /**
     * Only stores the flag; rows pick it up on their next bind, so callers that need an immediate
     * refresh must notify the rows themselves.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Ignored outside selection mode; inside it each call moves the count by one up or down and
     * rebinds only that row.
     */
    public final void toggleSelection(int position) {
        if (!selectionMode) return;
        ImageRecord image = images.get(position);
        image.setSelected(!image.isSelected());
        if (image.isSelected()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Removes the image at the {@code position}
     */
    public final void removeItem(int position) {
        images.remove(position);
        notifyItemRemoved(position);
    }

    public interface ImageActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
