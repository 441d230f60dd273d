/*
 * Lists the media files of one type, chosen by the "EXTRA_TYPE" argument, in a RecyclerView, and
 * lets the user preview, multi-select and delete them. onViewCreated reads the type, builds the
 * views and starts loadFiles, which takes one of three paths. Types 3 and 5 get AudioLoader
 * callbacks; types 6 and 7 on Android Q and later get a DocumentFile walk of the statuses tree
 * saved in AppPrefs; other cases get a background scan of a MediaFiles.dirs folder. Each path adds
 * items to the adapter and ends by updating the empty view. A long press starts selection mode and
 * shows the clear button, whose dialog deletes items and resets the selection.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.App;
import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.ImagePreviewActivity;
import com.br.mivedor.unseen.activities.VideoPreviewActivity;

import app.adapter2.MediaListAdapter;
import app.loader.AudioLoader;
import app.databinding.DialogMessageBinding;
import app.media.AppPrefs;
import app.media.MediaFiles;
import app.media.Permissions;
import app.media.ShareUtils;
import app.model.MediaFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import streams.ItemObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import comparators.NameComparator;
import androidx.documentfile.provider.DocumentFile;
import marketing.AdsConfig;
import logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; the loaders and dialogs use it in between.
     */
    private Context context;
    private View rootView;
    private MediaListAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private View clearButton;
    /**
     * Adapter position of the item opened by openPreview; onActivityResult removes this entry when
     * the preview reports success.
     */
    private int pendingPosition;
    /**
     * True only for types 6 and 7, the types whose items the adapter makes selectable.
     */
    private boolean gridEnabled = false;
    private int mediaType;
    /**
     * Filled by loadStatusFiles and given to the adapter in one batch when the status load
     * completes.
     */
    private List<MediaFile> mediaList;
    /**
     * Index into MediaFiles.dirs, chosen from mediaType in loadFiles and read by scanFolder.
     */
    int rootIndex;
    AppPrefs folderStore;

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showClearDialog();
        }
    };


    /**
     * The type is stored in the arguments, so onViewCreated can read it back even after the system
     * recreates the fragment.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", type);
        Logger.debug("Successfully created fragment : @%s", Integer.toHexString(fragment.hashCode()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadStatusFiles later reads the saved statuses folder path from this store.
        folderStore = new AppPrefs(context);
        rootView = view;
        mediaType = getArguments().getInt("EXTRA_TYPE");
        // Must come before setupViews, which passes gridEnabled to the adapter.
        if(mediaType == 6 || mediaType == 7) gridEnabled = true;

        setupViews();
        loadFiles();
    }

    private void setupViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.viewNothing);
        clearButton = rootView.findViewById(R.id.clearMessages);
        clearButton.setOnClickListener(clearClickListener);
        adapter = new MediaListAdapter();
        adapter.setSelectable(gridEnabled);
        // Audio types use a vertical list. Every other type keeps the GridLayoutManager from the
        // layout, and each position's span size comes from the adapter's layout type, so some rows
        // can span several columns.
        if (mediaType == 3 || mediaType == 5) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            // The cast expects the layout file to declare a GridLayoutManager; a null manager
            // leaves the default span sizes.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return adapter.getLayoutType(position);
                    }
                });
            }
        }

        // Disable item change animations
        androidx.recyclerview.widget.SimpleItemAnimator itemAnimator = (androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, rebinding items during selection redraws them in place
        // without a cross-fade.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(adapter);
        adapter.setListener(new MediaListAdapter.ItemActionListener() {
            @Override
            public void onItemLongClick(int position) {
                // A long press only starts selection mode and is ignored while selecting. The
                // pressed item is toggled through removeItemAt, and the whole list is rebound so
                // every row shows its selectable state.
                if (!adapter.isSelecting()) {
                    adapter.setSelecting(true);
                    setClearVisible(true); // Show clear button when selection starts
                    MediaFiles.vibrateDevice(context);
                    removeItemAt(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(int position) {
                // In selection mode a tap toggles the item; otherwise it opens the preview.
                if (adapter.isSelecting()) {
                    removeItemAt(position);
                } else {
                    // Open media preview
                    openPreview(position);
                }
            }
        });


    }

    // Hide/show clear button with animation
    private void setClearVisible(boolean visible) {
        // In both branches the visibility is set before the MediaFiles animation helper runs.
        if (visible) {
            clearButton.setVisibility(View.VISIBLE);
            MediaFiles.animateVisible(clearButton);
        } else {
            clearButton.setVisibility(View.GONE);
            MediaFiles.animateGone(clearButton);
        }
    }

    public void removeItemAt(int position) {
        // Positions outside the adapter range are ignored, so a stale callback after a removal
        // does nothing.
        if (position < 0 || position >= adapter.getItemCount()) return;

        // Update selection state
        adapter.toggleSelection(position);

        // Disable selection mode if no items are selected
        if (adapter.getSelectedCount() <= 0) {
            // Example: with one item selected, toggling it gives a selected count of 0, so
            // selection mode ends, the clear button hides and the selection is reset.
            adapter.notifyDataSetChanged();
            adapter.setSelecting(false);
            setClearVisible(false);
            adapter.clearSelection();
        }
    }

    private void removeAt(int position) {
        // Removes only the adapter entry; deleteSelected deletes the file itself before calling
        // this.
        adapter.removeFile(position);
    }

    public void showClearDialog() {
        // Confirm runs deleteSelected and Cancel only dismisses. The dialog is 80% of the screen
        // width, centred, with a transparent window background.
        final Dialog dialog = new Dialog(context);
        DialogMessageBinding dialogBinding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.btnCancel.setOnClickListener((view) -> dismissDialog(dialog, view));
        dialogBinding.btnConfirm.setOnClickListener((view) -> deleteSelected(dialog, view));

        dialog.setCancelable(true);
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.80F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogBinding.getRoot().getLayoutParams();
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;

        // The cast requires the attached context to be an Activity; a finishing activity gets no
        // dialog.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        dialogBinding.getRoot().setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Delete selected items
    private void deleteSelected(Dialog dialog, View view) {
        // Manual index loop: after a removal the next item shifts into index i, so i only advances
        // when the item at i is kept. Example: with items [saved, saved, unsaved], i stays 0 for
        // two removals and then moves past the unsaved item.
        int i = 0;
        while (i < adapter.getItemCount()) {
            // Each item reporting isSaved is deleted through deleteFile and then dropped from the
            // adapter; all other items stay.
            if (adapter.getFile(i).isSaved()) {
                adapter.getFile(i).deleteFile();
                removeAt(i);
                continue;
            }
            i++;
        }
        // Prevent data inconsistency
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
        // Selection mode is reset afterwards in the same steps removeItemAt uses when the selected
        // count reaches zero.
        adapter.setSelecting(false);
        setClearVisible(false); // Hide clear button
        adapter.clearSelection();
        updateEmptyState(); // Check if list is now empty
        dialog.dismiss();
    }

    private MediaFile createPlaceholderItem() {
        // An empty MediaFile used as a filler row between scanned files.
        return new MediaFile();
    }

    private void loadFiles() {
        // Load audio files if it is Audio media type
        if (mediaType == 3 || mediaType == 5) {
            // Audio types skip scanFolder; AudioLoader passes each item to onAudioLoaded and ends
            // with onLoadFinished.
            AudioLoader.load(context, mediaType, new AudioLoader.AudioLoadCallback() {
                @Override
                public void onLoadFinished() {
                    updateEmptyState();
                }

                @Override
                public void onAudioLoaded(MediaFile audioItem) {
                    Logger.debug("Audio file : %s", audioItem);
                    adapter.addFile(audioItem);
                    // The empty state is refreshed on the first item, so the list appears before
                    // loading finishes; later items need no check.
                    if (adapter.getItemCount() == 1) {
                        updateEmptyState();
                    }
                }
            });

            // Image & video media type
        } else {
            Logger.debug("Loading files");
            // Maps mediaType to an index in MediaFiles.dirs: 2 gives 1, 6 gives 3, 7 gives 4, and
            // any unlisted type gives 0. For example, type 6 scans MediaFiles.dirs[3].
            switch (mediaType) {
                case 2:
                    rootIndex = 1;
                    break;
                case 3:
                    rootIndex = 2;
                    break;
                case 6:
                    rootIndex = 3;
                    break;
                case 7:
                    rootIndex = 4;
                    break;
                default:
                    rootIndex = 0;
                    break;
            }
            // On Android Q and later, the status folders for types 6 and 7 are read through the
            // document tree instead of by direct File access.
            if ((rootIndex == 3 || rootIndex == 4) && Permissions.isAndroidQOrLater()) {
                loadFilesAsync(rootIndex);
            } else {
                // scanFolder runs on the io scheduler, and each emitted item is delivered on the
                // main thread, where the adapter is changed.
                Observable.create(this::scanFolder)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ItemObserver<MediaFile>() {
                            @Override
                            public void onComplete() {
                                updateEmptyState();
                            }

                            @Override
                            public void onNext(MediaFile mediaItem) {
                                adapter.addFile(mediaItem);
                                // Insert a placeholder item at every tenth position while ads are shown
                                if (!App.adsRemoved && AdsConfig.adsEnabled && (adapter.getItemCount() + 1) % 10 == 0) {
                                    adapter.addFile(createPlaceholderItem());
                                }
                                if (adapter.getItemCount() == 1) {
                                    updateEmptyState();
                                }
                            }
                        });
            }
        }
    }

    // Load status files from the granted document tree, then show them
    private void loadFilesAsync(int rootIndex) {
        // With no subscribeOn, loadStatuses runs on the thread that subscribes, and onComplete
        // follows on that same thread.
        Observable.<MediaFile>create(emitter -> {
            loadStatuses(rootIndex, emitter);
        }).subscribe(new Observer<MediaFile>() {
            @Override
            public void onComplete() {
                // loadStatusFiles rebuilt mediaList during the emission, so it holds the whole
                // batch here; onNext is never called on this path.
                adapter.addFiles(mediaList);
                updateEmptyState();
            }

            @Override
            public void onNext(MediaFile value) {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    private void loadStatuses(int type, ObservableEmitter<MediaFile> emitter) {
        // Builds mediaList first; completing the emitter then triggers the adapter update in the
        // observer.
        loadStatusFiles(type);
        emitter.onComplete();
    }

    private void scanFolder(ObservableEmitter<MediaFile> emitter) {
        // Reads the folder at rootIndex; listFiles returns null when the folder is missing or
        // unreadable, which gives an empty stream that still completes.
        File[] files = MediaFiles.dirs[rootIndex].listFiles();
        if (files != null) {
            // Sorting with NameComparator.DEFAULT makes the items appear in the order that
            // comparator defines.
            Arrays.sort(files, NameComparator.DEFAULT);
            for (File file : files) {
                Logger.debug("File : %s", file.getName());
                if (!file.isDirectory()) {
                    Logger.debug("Type : file");
                    MediaFile mediaFile = null;

                    // Type 6 keeps only images, type 7 only videos, and other non-audio types keep
                    // every regular file; subfolders are only logged.
                    if (mediaType == 3 || mediaType == 5) {
                        // Audio types are loaded by AudioLoader
                    } else if (mediaType == 6) {
                        if (MediaFiles.isImage(file.getPath())) {
                            mediaFile = new MediaFile(mediaType, file);
                        }
                    } else if (mediaType == 7) {
                        if (MediaFiles.isVideo(file.getPath())) {
                            mediaFile = new MediaFile(mediaType, file);
                        }
                    } else {
                        mediaFile = new MediaFile(mediaType, file);
                    }

                    if (mediaFile != null) {
                        emitter.onNext(mediaFile);
                    }
                } else {
                    Logger.debug("Type : folder");
                }
            }
        }
        // Completion is signalled even for a missing or empty folder, so onComplete still updates
        // the empty view.
        emitter.onComplete();
    }

    private void openPreview(int position) {
        MediaFile item = adapter.getFile(position);
        File file = item.getFile();
        // Types 1 and 6 open the image preview, and 2 and 7 open the video preview, each recording
        // the position for onActivityResult. Type 4 goes to ShareUtils to open. On Q and later the
        // path comes from getFilePath; otherwise it is the File path.
        if (item.getType() == 1 || 6 == item.getType()) {
            pendingPosition = position;
            String path = Permissions.isAndroidQOrLater() ? item.getFilePath() : file.getPath();
            ImagePreviewActivity.start(MediaFragment.this, item.getType(), path);
        } else if (2 == item.getType() || 7 == item.getType()) {
            pendingPosition = position;
            String path = Permissions.isAndroidQOrLater() ? item.getFilePath() : file.getPath();
            VideoPreviewActivity.startFromPath(MediaFragment.this, item.getType(), path);
        } else if (item.getType() == 4) {
            ShareUtils.INSTANCE.openFile(context, file);
        }
    }

    public void loadStatusFiles(int type) {
        mediaList = new ArrayList<>();
        try {
            if (Permissions.isAndroidQOrLater()) {
                // Parses the tree URI saved in AppPrefs; only entries whose URI ends with
                // ".Statuses" are searched, one level deep.
                DocumentFile documentFile = DocumentFile.fromTreeUri(context, Uri.parse(folderStore.getStatusesFolderPath()));
                DocumentFile[] files = documentFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    DocumentFile document = files[i];
                    if (document.getUri().toString().endsWith(".Statuses")) {
                        DocumentFile[] statusFiles = document.listFiles();
                        for (int j = 0; j < statusFiles.length; j++) {
                            DocumentFile actualFile = statusFiles[j];
                            String name = actualFile.getName();
                            // Type 3 keeps .jpg and .png names and tags them type 6; any other
                            // type keeps .mp4, .3gp, .avi and .flv names and tags them type 7.
                            // Nameless files are skipped, and each kept entry stores its URI and
                            // is marked not saved.
                            if (type == 3) {
                                if (name == null || (!name.endsWith(".jpg") && !name.endsWith(".png"))) {
                                    continue;
                                }
                                MediaFile statusMedia = new MediaFile();
                                statusMedia.setUri(actualFile.getUri().toString());
                                statusMedia.setSaved(false);
                                statusMedia.setType(6);
                                this.mediaList.add(statusMedia);
                            } else {
                                if (name != null && (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".avi") || name.endsWith(".flv"))) {
                                    MediaFile statusMedia = new MediaFile();
                                    statusMedia.setUri(actualFile.getUri().toString());
                                    statusMedia.setSaved(false);
                                    statusMedia.setType(7);
                                    this.mediaList.add(statusMedia);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and mediaList keeps the items collected before it.
            e.printStackTrace();
        }
    }

    // Update empty message view
    private void updateEmptyState() {
        // Shows the list when it has at least one item, and the empty view otherwise.
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 with RESULT_OK from a preview removes the entry at pendingPosition from
        // the adapter.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            removeAt(pendingPosition);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the context stops this fragment from holding the detached activity.
        context = null;
    }
}
