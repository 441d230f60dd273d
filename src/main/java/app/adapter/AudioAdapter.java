/*
 * Shows a list of audio entries as rows with a date, a duration text, a seek bar and a play/pause
 * button, and passes row clicks and long clicks to an AudioActionListener by adapter position.
 * Playback goes through the static AudioPlayer. The adapter-wide selectedPosition marks the row
 * that last started playing, and each holder compares its own adapter position with it to choose
 * the pause or play icon and to decide whether progress updates reach its views. Selection mode is
 * a flag set from outside: toggleSelection changes an entry's selected flag and the count only
 * while it is on, and clearSelection unselects every entry and leaves the mode.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;

import app.util.DateFormatter;
import logging.Logger;
import app.media.AudioPlayer;
import app.media.ShareUtils;
import app.model.ImageEntry;

import app.popup.PopupMenu;
import app.popup.PopupMenuBuilder;
import app.popup.PopupMenus;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for audio files. Plays items with {@link AudioPlayer}.
 */
public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.BaseViewHolder> {
    /**
     * Read by the more button, which shows no popup while it is true, and by toggleSelection,
     * which does nothing while it is false; clearSelection sets it back to false.
     */
    private boolean selectionMode;
    /**
     * Raised or lowered by one on each toggle in selection mode; clearSelection sets it back to
     * zero.
     */
    private int selectedCount;

    /**
     * May be null; the click and long-click handlers check it before each call.
     */
    private AudioActionListener listener;
    private final DateFormatter dateFormatter;

    /** Tracks the pressed item for toggle play/pause behaviour. */
    private int selectedPosition;

    private ArrayList<ImageEntry> files;

    /**
     * The adapter keeps the caller's list itself, so a delete from the popup also removes the
     * entry from that list; -1 in selectedPosition means no row has been played yet.
     */
    public AudioAdapter(ArrayList<ImageEntry> files) {
        this.files = files;
        dateFormatter = new DateFormatter();
        selectedPosition = -1;
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ImageEntry audio);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(files.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.layout_audio, viewGroup, false);
        return new AudioViewHolder(view);
    }

    /**
     * RecyclerView viewholder for a single audio item.
     */
    public final class AudioViewHolder extends BaseViewHolder {
        private final View viewSelected;
        private final View moreButton;

        public AudioViewHolder(View itemView) {
            super(itemView);
            viewSelected = itemView.findViewById(R.id.viewSelected);
            moreButton = itemView.findViewById(R.id.ivMore);
        }

        /**
         * Bind the {@link ImageEntry} to the layout and take care of
         *  - item click
         *  - item long click
         *  - more option
         *  - play/pause list item
         */
        @Override
        public void bind(ImageEntry audio) {
            // Both branches set the visibility because holders are reused, and a recycled row
            // would otherwise keep the overlay of the item it showed before.
            if (audio.isSelected()) {
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                viewSelected.setVisibility(View.GONE);
            }

            // The position is read when the click happens rather than when the row is bound, so it
            // stays correct after rows above it are inserted or removed.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition());
                }
            });

            // Returning true consumes the long press, so the plain click listener does not also
            // fire for it.
            itemView.setOnLongClickListener(view -> {
                if (listener != null) {
                    listener.onItemLongClick(getAdapterPosition());
                }
                return true;
            });

            // In selection mode a tap on the more button is ignored and no share or delete menu
            // opens.
            moreButton.setOnClickListener(view -> {
                if (!selectionMode) {
                    showPopupMenu(view, audio);
                }
            });
            ((AppCompatTextView) itemView.findViewById(R.id.tvDate))
                    .setText(dateFormatter.format(new Date(audio.getLastModified())));
            ((AppCompatSeekBar) itemView.findViewById(R.id.seekBar)).setMax((int) audio.getDuration());
            ((AppCompatTextView) itemView.findViewById(R.id.tvDuration)).setText(
                    audio.getPlayPosition() > 0L ? ShareUtils.formatDuration(
                            audio.getPlayPosition()
                    ) : audio.getDurationText());
            // Runs after the seek bar maximum is set to the duration and the text shows the saved
            // play position when it is above zero, otherwise the full duration text; a recycled
            // holder therefore shows pause only if its new position is the playing one.
            updatePlayIcon();

            ((AppCompatSeekBar) itemView.findViewById(R.id.seekBar)).setProgress((int) audio.getPlayPosition());

            ((AppCompatImageView) itemView.findViewById(R.id.ivPlay)).setOnClickListener(view -> {
                // Pause current song
                if (selectedPosition == getAdapterPosition() && AudioPlayer.isPlaying()) {
                    // A tap on the row that is playing stops it, and the icon is refreshed at once
                    // to show play.
                    AudioPlayer.stopPlayback();
                    updatePlayIcon();
                    return;
                }

                // The rebind of the old row happens on a later layout pass, after selectedPosition
                // below already points at this row, so the old row redraws with the play icon.
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = getAdapterPosition();

                // Playback starts from the seek bar's progress, which bind set from the entry's
                // saved play position; an entry stopped at 30000 therefore resumes at 30000 rather
                // than at 0.
                AudioPlayer.play(
                        audio.getUri(),
                        ((AppCompatSeekBar) itemView.findViewById(R.id.seekBar)).getProgress(),
                        new AudioPlayer.PlaybackCallback() {

                            @Override
                            public void onStart() {
                                Logger.log("onMediaStarted");
                                updatePlayIcon();
                            }

                            @Override
                            public void onCompletion() {
                                // Resetting the saved position makes the next bind show the full
                                // duration text and the next play start from the beginning.
                                audio.setPlayPosition(0L);
                                // The row's views are drawn only while this holder still shows the
                                // playing item; a recycled holder shows another one.
                                if (getAdapterPosition() == selectedPosition) {
                                    ((AppCompatSeekBar) itemView.findViewById(R.id.seekBar)).setProgress(0);
                                }
                                // Logs the seek bar value, which is 0 only when the reset above
                                // reached this row.
                                Logger.log("onMediaFinished : "
                                        + ((AppCompatSeekBar) itemView.findViewById(R.id.seekBar)).getProgress());
                                updatePlayIcon();
                            }

                            @Override
                            public void onProgress(int progress) {
                                // Saved on the entry even when the row has scrolled away, so a
                                // later bind restores the seek bar and the elapsed time for it.
                                audio.setPlayPosition(progress);
                                if (getAdapterPosition() == selectedPosition) {
                                    ((AppCompatSeekBar) itemView.findViewById(R.id.seekBar)).setProgress(progress);
                                    ((AppCompatTextView) itemView.findViewById(R.id.tvDuration))
                                            .setText(ShareUtils.formatDuration(progress));
                                }
                                Logger.log("onProgressChanged : " + progress);
                                updatePlayIcon();
                            }
                        }
                );
            });
        }

        /**
         * Pause is shown only when this holder's position matches selectedPosition and the player
         * reports that it is playing; every other case shows play.
         */
        private void updatePlayIcon() {
            if (selectedPosition == getAdapterPosition() && AudioPlayer.isPlaying()) {
                ((AppCompatImageView) itemView.findViewById(R.id.ivPlay)).setImageResource(R.drawable.ic_pause_audio);
            } else {
                ((AppCompatImageView) itemView.findViewById(R.id.ivPlay)).setImageResource(R.drawable.ic_play_audio);
            }
        }

        /**
         * Entry point for audio item more option
         * holds
         *  -- share
         *  -- delete (if api < 29)
         */
        private void showPopupMenu(
                View view,
                ImageEntry audio
        ) {
            // Captured once for the share call and the delete toast, which both run after the menu
            // has been shown.
            Context context = view.getContext();

            int textColor = ContextCompat.getColor(view.getContext(), R.color.purple_100);
            int iconColor = ContextCompat.getColor(view.getContext(), R.color.purple_100);

            // Each builder lambda casts its argument to the concrete builder type and returns
            // Unit.INSTANCE, as the Kotlin function types of the popup builder require.
            PopupMenu menu = PopupMenus.create(builder -> {
                PopupMenuBuilder popupMenu = (PopupMenuBuilder) builder;
                popupMenu.setStyle(R.style.popup);
                popupMenu.section(sectionBuilder -> {
                    PopupMenuBuilder.SectionHolder section = (PopupMenuBuilder.SectionHolder) sectionBuilder;
                    section.item(itemBuilder -> {
                        PopupMenuBuilder.ItemHolder item = (PopupMenuBuilder.ItemHolder) itemBuilder;
                        item.setLabelRes(R.string.share);
                        item.setIconRes(R.drawable.ic_share_pop);
                        item.setLabelColor(textColor);
                        item.setIconColor(iconColor);
                        item.setCallback(() -> {
                            ShareUtils.shareAudio(context, audio.getUri());
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                    // The delete item is added only below API 29 (Q); on newer versions the menu
                    // holds share alone.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        section.item(itemBuilder -> {
                            PopupMenuBuilder.ItemHolder item = (PopupMenuBuilder.ItemHolder) itemBuilder;
                            item.setLabelRes(R.string.delete);
                            item.setIconRes(R.drawable.ic_delete_pop);
                            item.setCallback(() -> {
                                // The list, selectedPosition and the notifications change only
                                // when deleteFile reports success; on failure nothing changes and
                                // no toast appears.
                                if (audio.deleteFile()) {
                                    // The playing row moves up with the rows below the deleted one.
                                    if (getAdapterPosition() < selectedPosition) {
                                        selectedPosition--;
                                    }
                                    files.remove(getAdapterPosition());
                                    notifyItemRemoved(getAdapterPosition());
                                    Toast.makeText(
                                            context,
                                            context.getString(R.string.audio_deleted),
                                            Toast.LENGTH_SHORT
                                    )
                                            .show();
                                }
                                return Unit.INSTANCE;
                            });
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                });
                popupMenu.setDropdownGravity(Gravity.END);
                return Unit.INSTANCE;
            });

            menu.show(view.getContext(), view);
        }
    }

    public final AudioActionListener getListener() {
        return listener;
    }

    /**
     * Sends one change notification per entry so every row redraws without its overlay; with 5
     * entries that is 5 notifications, and the mode is left afterwards.
     */
    public final void clearSelection() {
        int size = files.size();
        for (int i = 0; i < size; i++) {
            files.get(i).setSelected(false);
            notifyItemChanged(i);
        }
        selectedCount = 0;
        selectionMode = false;
    }

    public final void setListener(AudioActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag: no rows are rebound and the count is not reset, so rows reflect the
     * change when they are next bound.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public final boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Outside selection mode the call is ignored. Inside it, toggling the same position twice
     * leaves the count where it started, for example 2 to 3 and back to 2.
     */
    public final void toggleSelection(int position) {
        if (!selectionMode) return;
        ImageEntry audio = files.get(position);
        audio.setSelected(!audio.isSelected());
        if (audio.isSelected()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        notifyItemChanged(position);
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Both methods receive the holder's adapter position at the moment of the touch.
     */
    public interface AudioActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
