/*
 * Shows audio files in a RecyclerView, with a placeholder view when the list is empty. onAttach
 * keeps the Context, and onViewCreated binds the views and a MediaListAdapter before starting
 * AudioLoader. The loader reports each file and then signals completion. A long click enters
 * selection mode and reveals a clear button, later clicks toggle items, and selection mode ends
 * when nothing is left selected. The clear button asks for confirmation, then deletes and removes
 * every listed file whose isSaved() is true and resets selection.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.br.mivedor.unseen.R;

import app.adapter2.MediaListAdapter;
import app.loader.AudioLoader;
import logging.Logger;
import app.media.MediaFiles;
import app.model.MediaFile;

public class VoiceFragment extends Fragment {

    private MediaListAdapter adapter;
    private Context context;
    private View rootView;
    private View emptyView;
    private RecyclerView recyclerView;
    private View clearButton;
    /**
     * Passed to AudioLoader; 3 and 5 get a linear list, and any other value uses the layout's grid
     * manager.
     */
    private int viewType = 3;

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.delete_files));
            builder.setMessage(context.getString(R.string.delete_files_details));
            builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    // Removing an item shifts the rest down, so the index only advances past kept items
                    int i = 0;
                    // Example: [saved, kept, saved] → remove at 0 → [kept, saved], i stays 0; kept
                    // → i=1; remove at 1 → [kept]; loop ends.
                    while (i < adapter.getItemCount()) {
                        if (adapter.getFile(i).isSaved()) {
                            adapter.getFile(i).deleteFile();
                            removeItem(i);
                            continue;
                        }
                        i++;
                    }
                    // Drops cached view holders before the full redraw that follows the bulk
                    // removals.
                    recyclerView.getRecycledViewPool().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setSelecting(false);
                    setClearButtonVisible(false);
                    adapter.clearSelection();
                    updateVisibility();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    };
    private void updateVisibility() {
        // Exactly one of the list and the placeholder is visible after this call.
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Logger.log("Type : " + viewType);
        Logger.log("Visibility : " + recyclerView.getVisibility());
    }
    public static Fragment newInstance() {
        Fragment voiceFragment = new VoiceFragment();
        Logger.log("Successfully created fragment : @%s", Integer.toHexString(voiceFragment.hashCode()));
        return voiceFragment;
    }

    private void loadAudioFiles() {
        AudioLoader.load(context, viewType, new AudioLoader.AudioLoadCallback() {
            @Override
            public void onLoadFinished() {
                updateVisibility();
            }

            @Override
            public void onAudioLoaded(final MediaFile file) {
                Logger.log("Audio file : %s", file);
                adapter.addFile(file);
                // Only the first added file switches the placeholder to the list; onLoadFinished
                // covers the case where nothing was found.
                if (adapter.getItemCount() == 1) {
                    updateVisibility();
                }
            }
        });

    }

    private void removeItem(int index) {
        adapter.removeFile(index);
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.viewNothing);
        clearButton = rootView.findViewById(R.id.clearMessages);
        clearButton.setOnClickListener(clearClickListener);
        adapter = new MediaListAdapter();
        if (viewType == 3 || viewType == 5) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
                // This branch casts whatever manager the inflated layout set, so it must be a
                // GridLayoutManager or null; with null, no span lookup is installed.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // The adapter's layout type for a position doubles as the number of
                            // grid columns it spans.
                            return adapter.getLayoutType(position);
                        }
                    });
                }

        }
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (animator != null) {
            // Turns off the cross-fade on item changes, so selection toggles rebind in place.
            animator.setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(adapter);
        adapter.setListener(new MediaListAdapter.ItemActionListener() {
            @Override
            public void onItemLongClick(int index) {
                // Only the first long click starts selection mode; long clicks while selecting are
                // ignored.
                if (!adapter.isSelecting()) {
                    adapter.setSelecting(true);
                    setClearButtonVisible(true);
                    MediaFiles.vibrateDevice(context);
                    toggleItem(index);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(int index) {
                // Outside selection mode, plain clicks do nothing here.
                if (adapter.isSelecting()) {
                    toggleItem(index);
                }
            }
        });
    }

    private void setClearButtonVisible(boolean x) {
        if (x) {
            clearButton.setVisibility(View.VISIBLE);
            MediaFiles.animateVisible(clearButton);
        } else {
            clearButton.setVisibility(View.GONE);
            MediaFiles.animateGone(clearButton);
        }
    }

    @Override
    public void onAttach(Context ct) {
        super.onAttach(ct);
        // Held between onAttach and onDetach, and used by the dialogs, loader and layout managers.
        context = ct;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup collection, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_voice, collection, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        rootView = view;
        initViews();
        // Runs after initViews because the loader callbacks use the adapter and both views.
        loadAudioFiles();
    }
    public void toggleItem(int index) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.toggleSelection(index);
            // Deselecting the last selected item leaves selection mode and hides the clear button.
            if (adapter.getSelectedCount() <= 0) {
                adapter.notifyDataSetChanged();
                adapter.setSelecting(false);
                setClearButtonVisible(false);
                adapter.clearSelection();
            }
        }
    }
}
