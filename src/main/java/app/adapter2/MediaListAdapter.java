/*
 * Shows a list of media files (photos, videos, audio, documents) in a RecyclerView, with ad rows
 * mixed in, a multi-select mode and inline audio playback. The adapter owns the file list.
 * getItemViewType maps each entry to a row kind, onCreateViewHolder inflates a matching layout,
 * and each holder's bind wires clicks and fills the views. Selection is stored in each file's
 * saved flag and counted in selectedCount. playingPosition records which row the shared
 * AudioPlayer is playing. Holders read and change this adapter state, then call notifyItemChanged
 * so the affected rows rebind.
 */
package app.adapter2;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import marketing.AdsConfig;
import logging.Logger;
import app.media.AudioPlayer;
import app.media.MediaFiles;
import app.media.Permissions;
import app.media.ShareUtils;
import app.model.MediaFile;
import app.popup.PopupMenu;
import app.popup.PopupMenus;
import app.util.DateFormatter;

import com.br.mivedor.unseen.App;
import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.BaseViewHolder> {
    /**
     * One formatter is shared by every audio row to print each file's last-modified date.
     */
    private final DateFormatter formatter;
    /**
     * Receives row taps and long presses by adapter position. It may stay null, and the holders
     * check for that before each call.
     */
    private ItemActionListener listener;
    /**
     * When false, the download and share buttons are hidden on every media row, whatever the
     * selecting state.
     */
    private boolean selectable;
    /**
     * True while multi-select is active. It gates toggleSelection, hides the row buttons and
     * blocks the audio overflow menu.
     */
    private boolean selecting;
    /**
     * Counts files whose saved flag was turned on through toggleSelection. clearSelection resets
     * it to 0.
     */
    private int selectedCount;
    /**
     * Backing list for every row, ad placeholders included, so a list index and an adapter
     * position are the same number.
     */
    private ArrayList<MediaFile> files = new ArrayList<>();
    /**
     * Adapter position of the row last started in the AudioPlayer. -1 means no row has been
     * started.
     */
    private int playingPosition = -1;

    public MediaListAdapter() {
        this.formatter = new DateFormatter();
    }

    /**
     * Appends the file and returns its index. On an empty list the first call returns 0.
     */
    public final int addFile(MediaFile mediaFile) {
        this.files.add(mediaFile);
        // Only the new last row is announced, so the rows already shown are not rebound.
        notifyItemInserted((this.files.size() - 1));
        return this.files.size() - 1;
    }

    /**
     * Returns the index of the last item after the append. Adding an empty list to an empty
     * adapter returns -1.
     */
    public final int addFiles(List<? extends MediaFile> mediaFile) {
        this.files.addAll(mediaFile);
        // A full refresh is used instead of a range insert, so every visible row rebinds.
        notifyDataSetChanged();
        return this.files.size() - 1;
    }

    /**
     * The position must be a valid index; the list removal throws otherwise. Rows below shift up
     * by one.
     */
    public final void removeFile(int position) {
        this.files.remove(position);
        notifyItemRemoved(position);
    }

    public final boolean isSelectable() {
        return this.selectable;
    }

    public final ItemActionListener getListener() {
        return this.listener;
    }

    public final MediaFile getFile(int position) {
        return this.files.get(position);
    }

    public final boolean isSelecting() {
        return this.selecting;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    /**
     * Gives 3 for ad rows and 1 for every other row. The value follows from getItemViewType at the
     * same position.
     */
    public final int getLayoutType(int position) {
        if (getItemViewType(position) == -1) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Ad rows are skipped because AdViewHolder has nothing to fill.
        if (getItemViewType(i) != -1) {
            baseViewHolder.bind(this.files.get(i));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Several file types share a layout: 1 and 6 use the photo row, 2 and 7 the video row, 3
        // and 5 the audio row with its player, and 4 or any other value the generic item. Only -1,
        // from getItemViewType, gives the ad row.
        switch (i) {
            case -1: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_ad_small, viewGroup, false);
                return new AdViewHolder(inflate);
            }
            case 1:
            case 6: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_photo, viewGroup, false);
                return new MediaViewHolder(inflate);
            }
            case 2:
            case 7: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_video, viewGroup, false);
                return new MediaViewHolder(inflate);
            }
            case 3:
            case 5: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_audio, viewGroup, false);
                return new AudioViewHolder(inflate);
            }
            case 4: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item, viewGroup, false);
                return new MediaViewHolder(inflate);
            }
            default: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item, viewGroup, false);
                return new MediaViewHolder(inflate);
            }
        }
    }

    /**
     * The saved flag doubles as the selection mark, so clearing selection resets it on every file
     * and redraws each row, and the count starts again from zero.
     */
    public final void clearSelection() {
        // Every row is notified one by one, including ads. A list of 20 items causes 20
        // notifyItemChanged calls.
        ArrayList<MediaFile> arrayList = this.files;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setSaved(false);
            notifyItemChanged(i);
        }
        this.selectedCount = 0;
        this.selecting = false;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setListener(ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    public final void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    /**
     * Does nothing outside selecting mode. A first toggle on an unsaved file sets it saved and
     * raises the count by 1; a second toggle clears it and lowers the count again.
     */
    public final void toggleSelection(int position) {
        if (this.selecting) {
            MediaFile mediaFile = this.files.get(position);
            mediaFile.setSaved(!mediaFile.isSaved());
            // The count comes from the flag's new value, so it stays right only while the flag is
            // changed in this method or cleared by clearSelection.
            this.selectedCount = mediaFile.isSaved() ? this.selectedCount + 1 : this.selectedCount - 1;
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    /**
     * View type is the file's own type, except that when ads are shown the placeholder item that
     * the list puts at every tenth position (a MediaFile with no type) reports -1, the ad row.
     */
    @Override
    public int getItemViewType(int position) {
        // With ads removed, type 0 entries fall through onCreateViewHolder's default case and show
        // as generic media_item rows.
        if (App.adsRemoved) {
            return this.files.get(position).getType();
        }
        // With ads enabled, the placeholder rows are ad rows (-1)
        return (AdsConfig.adsEnabled && this.files.get(position).getType() == 0) ? -1 : this.files.get(position).getType();
    }

    /**
     * Both callbacks get the holder's adapter position at the moment of the gesture, so a row
     * being removed can report RecyclerView.NO_POSITION (-1).
     */
    public interface ItemActionListener {
        void onItemClick(int i);

        void onItemLongClick(int i);
    }

    /**
     * Common base so onBindViewHolder can call bind on any row kind without checking its class.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

        public abstract void bind(MediaFile mediaFile);
    }

    /**
     * Clearing both listeners keeps taps on an ad row from reaching the item listener.
     */
    public final class AdViewHolder extends BaseViewHolder {
        public AdViewHolder(View view) {
            super(view);
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }

        @Override
        public void bind(MediaFile mediaFile) {
            // Ad rows have nothing to bind
        }
    }

    public final class MediaViewHolder extends BaseViewHolder {
        /**
         * Any of these three views can be null because some layouts lack the id, so bind checks
         * each one before using it.
         */
        private final ImageView downloadButton;
        private final ImageView shareButton;
        private final View selectedView;

        public MediaViewHolder(View view) {
            super(view);
            this.downloadButton = view.findViewById(R.id.ivDownload);
            this.shareButton = view.findViewById(R.id.ivShare);
            this.selectedView = view.findViewById(R.id.viewSelected);
        }

        /**
         * Uses the holder's current position from getAdapterPosition() at click time rather than the bind-time
         * position, so it stays right after inserts or removals.
         */
        private void onItemClick(MediaListAdapter mediaListAdapter, MediaViewHolder mediaViewHolder, View view) {
            ItemActionListener listener = mediaListAdapter.getListener();
            if (listener != null) {
                listener.onItemClick(mediaViewHolder.getAdapterPosition());
            }
        }

        /**
         * Returning true consumes the long press, so no plain click follows it.
         */
        private boolean onItemLongClick(MediaListAdapter mediaListAdapter, MediaViewHolder mediaViewHolder, View view) {
            ItemActionListener listener = mediaListAdapter.getListener();
            if (listener != null) {
                listener.onItemLongClick(mediaViewHolder.getAdapterPosition());
            }
            return true;
        }

        /**
         * After saveMedia the row is rebound so the download icon can switch to the tick once the
         * file reports itself available.
         */
        private void onDownloadClick(MediaFile mediaFile, MediaListAdapter mediaListAdapter, MediaViewHolder mediaViewHolder, View view) {
            mediaFile.saveMedia();
            mediaListAdapter.notifyItemChanged(mediaViewHolder.getAdapterPosition());
        }

        /**
         * Opens the file with the row's context through MediaFile.openMedia.
         */
        private void onShareClick(MediaFile mediaFile, MediaViewHolder mediaViewHolder, View view) {
            mediaFile.openMedia(mediaViewHolder.itemView.getContext());
        }

        @Override
        public void bind(MediaFile mediaFile) {
            // Listeners are set again on every bind because recycled holders still carry lambdas
            // that captured an earlier file.
            Context context = this.itemView.getContext();
            File file = mediaFile.getFile();
            MediaListAdapter mediaListAdapter = MediaListAdapter.this;
            MediaViewHolder mediaViewHolder = this;
            this.itemView.setOnClickListener(view -> onItemClick(mediaListAdapter, mediaViewHolder, view));
            this.itemView.setOnLongClickListener(view -> onItemLongClick(mediaListAdapter, mediaViewHolder, view));
            ImageView download = this.downloadButton;
            if (download != null) {
                // The buttons show only when the adapter is selectable and not in selecting mode,
                // so entering selection needs a rebind to hide them.
                if (mediaListAdapter.isSelecting() || !mediaListAdapter.isSelectable()) {
                    download.setVisibility(View.GONE);
                } else {
                    download.setVisibility(View.VISIBLE);
                    // The tick marks a file already available and the download icon one that is
                    // not. The click handler is attached even while the button is hidden.
                    download.setImageResource(mediaFile.isAvailable() ? R.drawable.ic_tick : R.drawable.ic_download);
                }
                download.setOnClickListener(view -> onDownloadClick(mediaFile, mediaListAdapter, mediaViewHolder, view));
            }
            ImageView share = this.shareButton;
            if (share != null) {
                if (mediaListAdapter.isSelecting() || !mediaListAdapter.isSelectable()) {
                    share.setVisibility(View.GONE);
                } else {
                    share.setVisibility(View.VISIBLE);
                    share.setOnClickListener(view -> onShareClick(mediaFile, mediaViewHolder, view));
                }
            }
            // The saved flag is the selection mark, so both the corner check and the overlay
            // follow it.
            if (mediaFile.isSaved()) {
                this.itemView.findViewById(R.id.ivSelected).setVisibility(View.VISIBLE);
                if (this.selectedView != null) {
                    this.selectedView.setVisibility(View.VISIBLE);
                }
            } else {
                this.itemView.findViewById(R.id.ivSelected).setVisibility(View.GONE);
                if (this.selectedView != null) {
                    this.selectedView.setVisibility(View.GONE);
                }
            }
            // The switch picks what the row shows by file type. Types 1 and 2 load a thumbnail
            // from the file path; 3 and 5 show the name only; 4 shows a document icon; 6 and 7
            // pick a path or a URI source depending on the platform version. Any other type leaves
            // the row as set above.
            switch (mediaFile.getType()) {
                case 1:
                case 2:
                    this.itemView.findViewById(R.id.llFileInfo).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.ivThumbnail).setVisibility(View.VISIBLE);
                    // Glide runs only when the file name has a dot, so a file without an extension
                    // keeps whatever image the recycled view held.
                    if (file.getName().contains(".")) {
                        Glide.with(context.getApplicationContext()).load(file.getPath()).into((AppCompatImageView) this.itemView.findViewById(R.id.ivThumbnail));
                    }
                    // The play overlay marks videos: it is hidden when MediaFiles.isImage accepts
                    // the path and shown otherwise.
                    if (MediaFiles.isImage(file.getPath())) {
                        this.itemView.findViewById(R.id.ivVideo).setVisibility(View.GONE);
                        return;
                    } else {
                        this.itemView.findViewById(R.id.ivVideo).setVisibility(View.VISIBLE);
                        return;
                    }
                case 3:
                case 5:
                    this.itemView.findViewById(R.id.ivVideo).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.ivThumbnail).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.llFileInfo).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) this.itemView.findViewById(R.id.tvFileName)).setText(file.getName());
                    return;
                case 4:
                    this.itemView.findViewById(R.id.ivVideo).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.ivThumbnail).setVisibility(View.GONE);
                    // Only a name ending in lower-case .pdf gets the PDF icon, so "report.PDF"
                    // gets the generic document icon.
                    if (file.getName().endsWith(".pdf")) {
                        ((AppCompatImageView) this.itemView.findViewById(R.id.ivFileIcon)).setImageResource(R.drawable.ic_pdf_104818);
                    } else {
                        ((AppCompatImageView) this.itemView.findViewById(R.id.ivFileIcon)).setImageResource(R.drawable.ic_doc_a_104861);
                    }
                    this.itemView.findViewById(R.id.llFileInfo).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) this.itemView.findViewById(R.id.tvFileName)).setText(file.getName());
                    return;
                case 6:
                case 7:
                    // From Android Q on, getFilePath is parsed as a Uri string for Glide, not used
                    // as a file path.
                    if (Permissions.isAndroidQOrLater()) {
                        this.itemView.findViewById(R.id.llFileInfo).setVisibility(View.GONE);
                        this.itemView.findViewById(R.id.ivThumbnail).setVisibility(View.VISIBLE);
                        if (mediaFile.getFilePath().contains(".")) {
                            Glide.with(context.getApplicationContext()).load(Uri.parse(mediaFile.getFilePath())).into((AppCompatImageView) this.itemView.findViewById(R.id.ivThumbnail));
                        }
                        // Here the overlay is decided by substring instead of isImage. A path
                        // containing ".jpg" or ".png" hides it, and anything else, such as one
                        // ending in ".jpeg" or ".mp4", shows it.
                        if (!mediaFile.getFilePath().contains(".jpg")) {
                            if (!mediaFile.getFilePath().contains(".png")) {
                                this.itemView.findViewById(R.id.ivVideo).setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        this.itemView.findViewById(R.id.ivVideo).setVisibility(View.GONE);
                        return;
                    }
                    // Before Q, types 6 and 7 are handled the same way as types 1 and 2, through
                    // the File object.
                    this.itemView.findViewById(R.id.llFileInfo).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.ivThumbnail).setVisibility(View.VISIBLE);
                    if (file.getName().contains(".")) {
                        Glide.with(context.getApplicationContext()).load(file.getPath()).into((AppCompatImageView) this.itemView.findViewById(R.id.ivThumbnail));
                    }
                    if (MediaFiles.isImage(file.getPath())) {
                        this.itemView.findViewById(R.id.ivVideo).setVisibility(View.GONE);
                        return;
                    } else {
                        this.itemView.findViewById(R.id.ivVideo).setVisibility(View.VISIBLE);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    public final class AudioViewHolder extends BaseViewHolder {
        /**
         * Unlike MediaViewHolder, both views are used without null checks, so the audio layout
         * must contain ivMore and viewSelected.
         */
        private final View moreButton;
        private final View selectedView;

        public AudioViewHolder(View view) {
            super(view);
            this.selectedView = view.findViewById(R.id.viewSelected);
            this.moreButton = view.findViewById(R.id.ivMore);
        }

        private void onItemClick(MediaListAdapter mediaListAdapter, AudioViewHolder audioViewHolder, View view) {
            ItemActionListener listener = mediaListAdapter.getListener();
            if (listener != null) {
                listener.onItemClick(audioViewHolder.getAdapterPosition());
            }
        }

        private boolean onItemLongClick(MediaListAdapter mediaListAdapter, AudioViewHolder audioViewHolder, View view) {
            ItemActionListener listener = mediaListAdapter.getListener();
            if (listener != null) {
                listener.onItemLongClick(audioViewHolder.getAdapterPosition());
            }
            return true;
        }

        /**
         * The overflow menu is suppressed while selecting, so share and delete cannot run during
         * multi-select.
         */
        private void onMoreClick(MediaListAdapter mediaListAdapter, AudioViewHolder audioViewHolder, MediaFile mediaFile, View view) {
            if (!mediaListAdapter.isSelecting()) {
                audioViewHolder.showPopupMenu(view, mediaFile);
            }
        }

        private void onPlayClick(MediaListAdapter mediaListAdapter, AudioViewHolder audioViewHolder, MediaFile mediaFile, View view) {
            // Tapping the row that is playing pauses it; otherwise the previous row is refreshed and this one starts
            if (mediaListAdapter.playingPosition == audioViewHolder.getAdapterPosition() && AudioPlayer.isPlaying()) {
                AudioPlayer.stopPlayback();
                mediaListAdapter.notifyItemChanged(mediaListAdapter.playingPosition);
                return;
            }
            // The old playing row is rebound so its icon goes back to play before the new row
            // takes over.
            if (mediaListAdapter.playingPosition != -1) {
                mediaListAdapter.notifyItemChanged(mediaListAdapter.playingPosition);
            }
            // The position is stored before playFile, so callbacks and the binds they trigger
            // already see this row as playing.
            mediaListAdapter.playingPosition = audioViewHolder.getAdapterPosition();
            // The seek bar's current progress is passed along with the file, and the callback
            // below updates this row as playback goes on.
            AudioPlayer.playFile(mediaFile.getFile(), ((AppCompatSeekBar) audioViewHolder.itemView.findViewById(R.id.seekBar)).getProgress(), new AudioPlayer.PlaybackCallback() {
                @Override
                public void onStart() {
                    Logger.log("onMediaStarted");
                    // Rebinding this row lets bind see the new playingPosition and
                    // AudioPlayer.isPlaying, and switch the icon to pause.
                    mediaListAdapter.notifyItemChanged(audioViewHolder.getAdapterPosition());
                }

                @Override
                public void onProgress(int i) {
                    // The progress is stored in the file so a rebound or recycled row can restore
                    // its seek bar and time; the row's views are drawn only while this holder
                    // still shows the playing file.
                    mediaFile.setSequence(i);
                    // A recycled holder may now show another file, so the views are drawn only
                    // when its position still equals playingPosition.
                    if (audioViewHolder.getAdapterPosition() == mediaListAdapter.playingPosition) {
                        ((AppCompatSeekBar) audioViewHolder.itemView.findViewById(R.id.seekBar)).setProgress(i);
                        ((AppCompatTextView) audioViewHolder.itemView.findViewById(R.id.tvDuration)).setText(ShareUtils.formatDuration(i));
                    }
                    Logger.log("onProgressChanged : " + i);
                }

                @Override
                public void onCompletion() {
                    // Resetting the progress to 0 makes the next bind show the file's message text
                    // and an empty seek bar instead of a stale time.
                    mediaFile.setSequence(0);
                    Logger.log("onMediaFinished : " + ((AppCompatSeekBar) audioViewHolder.itemView.findViewById(R.id.seekBar)).getProgress());
                    mediaListAdapter.notifyItemChanged(audioViewHolder.getAdapterPosition());
                }
            });
        }

        private final void showPopupMenu(View view, MediaFile mediaFile) {
            Context context = view.getContext();
            MediaListAdapter mediaListAdapter = MediaListAdapter.this;
            AudioViewHolder audioViewHolder = this;
            // The menu is built through Kotlin-style lambdas, so each block returns Unit.INSTANCE.
            // It has a single section with share and delete.
            PopupMenu popupMenu = PopupMenus.create(popupMenuBuilder -> {
                popupMenuBuilder.setStyle(R.style.popup);
                popupMenuBuilder.section(section -> {
                    section.item(item -> {
                        item.setLabelRes(R.string.share);
                        item.setIconRes(R.drawable.ic_share_pop);
                        item.setCallback(() -> {
                            // Shares the file by its path, using the context of the view that was
                            // tapped.
                            ShareUtils.shareAudioFile(context, mediaFile.getFile().getPath());
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                    section.item(item -> {
                        item.setLabelRes(R.string.delete);
                        item.setIconRes(R.drawable.ic_delete_pop);
                        item.setCallback(() -> {
                            // The file is deleted first, then the row is removed at the holder's
                            // current position; both calls read getAdapterPosition() before the list shifts
                            // further.
                            mediaFile.deleteFile();
                            // The playing row moves up with the rows below the deleted one.
                            if (audioViewHolder.getAdapterPosition() < mediaListAdapter.playingPosition) {
                                mediaListAdapter.playingPosition--;
                            }
                            // The backing list is changed directly here, the same steps removeFile
                            // takes, so list index and adapter position stay equal.
                            mediaListAdapter.files.remove(audioViewHolder.getAdapterPosition());
                            mediaListAdapter.notifyItemRemoved(audioViewHolder.getAdapterPosition());
                            // The confirmation toast shows after the row removal is announced.
                            Toast.makeText(context, context.getString(R.string.audio_deleted), Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
                // The dropdown is aligned to the end of the overflow button that anchors it.
                popupMenuBuilder.setDropdownGravity(Gravity.END);
                return Unit.INSTANCE;
            });
            popupMenu.show(context, view);
        }

        @Override
        public void bind(MediaFile mediaFile) {
            // The selection overlay follows the saved flag, the same mark MediaViewHolder uses.
            if (mediaFile.isSaved()) {
                this.selectedView.setVisibility(View.VISIBLE);
            } else {
                this.selectedView.setVisibility(View.GONE);
            }
            MediaListAdapter mediaListAdapter = MediaListAdapter.this;
            AudioViewHolder audioViewHolder = this;
            this.itemView.setOnClickListener(view -> onItemClick(mediaListAdapter, audioViewHolder, view));
            this.itemView.setOnLongClickListener(view -> onItemLongClick(mediaListAdapter, audioViewHolder, view));
            this.moreButton.setOnClickListener(view -> onMoreClick(mediaListAdapter, audioViewHolder, mediaFile, view));
            AppCompatTextView appCompatTextView = this.itemView.findViewById(R.id.tvDate);
            // The date is read from the file's last-modified time on every bind and printed
            // through the shared formatter.
            appCompatTextView.setText(MediaListAdapter.this.formatter.format(new Date(mediaFile.getFile().lastModified())));
            AppCompatSeekBar appCompatSeekBar = this.itemView.findViewById(R.id.seekBar);
            // The seek bar range comes from getWidth. Its progress is set from getSequence further
            // down, so both are assumed to use the same units.
            appCompatSeekBar.setMax(mediaFile.getWidth());
            // A row with progress shows the elapsed time. A row at 0, never played or finished,
            // shows the file's message text.
            if (mediaFile.getSequence() > 0) {
                ((AppCompatTextView) this.itemView.findViewById(R.id.tvDuration)).setText(ShareUtils.formatDuration(mediaFile.getSequence()));
            } else {
                ((AppCompatTextView) this.itemView.findViewById(R.id.tvDuration)).setText(mediaFile.getMessage());
            }
            // The pause icon needs both conditions. A row still stored in playingPosition after
            // playback ends shows play again.
            if (MediaListAdapter.this.playingPosition == getAdapterPosition() && AudioPlayer.isPlaying()) {
                ((AppCompatImageView) this.itemView.findViewById(R.id.ivPlay)).setImageResource(R.drawable.ic_pause_audio);
            } else {
                ((AppCompatImageView) this.itemView.findViewById(R.id.ivPlay)).setImageResource(R.drawable.ic_play_audio);
            }
            // Restoring progress from the file lets a recycled or rebound row resume the position
            // the playback callback last stored.
            appCompatSeekBar.setProgress(mediaFile.getSequence());
            AppCompatImageView appCompatImageView = this.itemView.findViewById(R.id.ivPlay);
            appCompatImageView.setOnClickListener(view -> onPlayClick(mediaListAdapter, audioViewHolder, mediaFile, view));
        }
    }
}
