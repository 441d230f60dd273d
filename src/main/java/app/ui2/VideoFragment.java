/*
 * Shows the video list from the activity-scoped VideosViewModel in a RecyclerView, with long-press
 * multi-select and a preview screen. setupViews wraps the LiveData's current list in a
 * VideosAdapter, wires its SelectionListener and observes the LiveData so each change refreshes
 * the empty view and rebinds all rows. Outside selection mode a tap stores the row index in
 * position and opens VideoPreviewActivity. On a matching result, onActivityResult then removes the
 * row at that stored index.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.VideoPreviewActivity;

import app.adapter2.VideosAdapter;
import app.databinding.MediaListBinding;
import app.model.ImageRecord;

import app.media.MediaFiles;

import viewmodel.VideosViewModel;

import java.util.ArrayList;

import app.ui.BindingFragment;

public class VideoFragment extends BindingFragment<MediaListBinding> {

    private VideosViewModel viewModel;
    private VideosAdapter adapter;
    /**
     * Row last opened in preview and the index onActivityResult removes; a newer tap overwrites
     * it.
     */
    private int position;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    private void openVideoPreview(int index) {
        position = index;
        ImageRecord item = adapter.getItem(index);
        // The fragment itself and request code 2 are handed to the preview activity's starter.
        VideoPreviewActivity.start(this, 2, item);
    }

    private void removeItem(int index) {
        adapter.removeItem(index);
    }

    private void setToolbarVisible(boolean visible) {
        if (visible) {
            binding.selectionActions.setVisibility(View.VISIBLE);
            MediaFiles.animateVisible(binding.selectionActions);
        } else {
            binding.selectionActions.setVisibility(View.GONE);
            MediaFiles.animateGone(binding.selectionActions);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos;
    }

    @Override
    protected void setupViews() {
        VideosViewModel.Factory factory = new VideosViewModel.Factory(requireContext());
        // The view model is scoped to requireActivity(), so the fragment and its activity share one VideosViewModel
        // instance.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(VideosViewModel.class);

        ArrayList<ImageRecord> items = viewModel.getItems().getValue();
        // With no value yet, setup returns early: adapter stays null and no listener or observer
        // is registered.
        if (items == null) {
            return;
        }

        adapter = new VideosAdapter(items);
        adapter.setListener(new VideosAdapter.SelectionListener() {
            @Override
            public void onItemLongClick(int index) {
                // While selection mode is on, a long press does nothing; the first one shows the
                // action bar, vibrates and selects the pressed row.
                if (!adapter.getSelectionMode()) {
                    adapter.setSelectionMode(true);
                    setToolbarVisible(true);
                    MediaFiles.vibrateDevice(requireContext());
                    toggleItem(index);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(int index) {
                if (adapter.getSelectionMode()) {
                    toggleItem(index);
                } else {
                    openVideoPreview(index);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // LiveData also delivers its current value once the fragment is active, so onItemsChanged
        // runs once after setup too.
        viewModel.getItems().observe(this, this::onItemsChanged);

    }

    public void toggleItem(int index) {
        // Indexes outside [0, adapter.getItemCount()) are dropped, which guards against positions that are no
        // longer valid.
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        adapter.toggleSelection(index);
        // Example: long-press row 0 selects it (count 1); a tap on row 0 drops the count to 0,
        // which rebinds the rows, clears the mode, hides the action bar and resets the selection.
        if (adapter.getSelectedCount() <= 0) {
            adapter.notifyDataSetChanged();
            adapter.setSelectionMode(false);
            setToolbarVisible(false);
            adapter.clearSelection();
        }
    }

    private void onItemsChanged(ArrayList<ImageRecord> records) {
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored position is removed only when request code is 111 and result is RESULT_OK.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            removeItem(position);

        }
    }

    private void updateEmptyState() {
        // The recycler is swapped for the empty view when adapter.getItemCount() is 0.
        if (adapter.getItemCount() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
