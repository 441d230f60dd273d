/*
 * Shows the image list from the activity-scoped ImagesViewModel in a RecyclerView, with long-press
 * multi-select and a preview screen. setupViews wraps the LiveData's current list in an
 * ImageAdapter, wires its click listener and observes the LiveData for changes. Outside selection
 * mode a tap stores the row index in position and opens ImagePreviewActivity for that record. On a
 * matching result, onActivityResult then removes the row at that stored index.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.br.mivedor.unseen.R;
import com.br.mivedor.unseen.activities.ImagePreviewActivity;

import java.util.ArrayList;

import app.adapter.ImageAdapter;
import app.databinding.MediaListBinding;
import app.model.ImageRecord;

import app.media.MediaFiles;

import viewmodel.ImagesViewModel;

import app.ui.BindingFragment;

public class ImageFragment extends BindingFragment<MediaListBinding> {

    private ImageAdapter adapter;
    private ImagesViewModel viewModel;
    /**
     * Row last opened in preview; onActivityResult removes the row at this index, so it must be
     * written before the preview starts.
     */
    private int position;

    public static ImageFragment newInstance() {
        return new ImageFragment();
    }

    private void openPreview(int index) {
        position = index;
        ImageRecord item = adapter.getItem(index);
        // The fragment itself and request code 1 are handed to the preview activity's starter.
        ImagePreviewActivity.startPreviewItem(this, 1, item);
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
        return R.layout.fragment_images;
    }

    @Override
    protected void setupViews() {
        ImagesViewModel.Factory factory = new ImagesViewModel.Factory(requireContext());
        // The view model is scoped to requireActivity(), so the fragment and its activity share one ImagesViewModel
        // instance.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(ImagesViewModel.class);

        ArrayList<ImageRecord> items = viewModel.getItems().getValue();
        // With no value yet, setup returns early: adapter stays null and no listener or observer
        // is registered.
        if (items == null) {
            return;
        }

        adapter = new ImageAdapter(items);
        adapter.setListener(new ImageAdapter.ImageActionListener() {
            @Override
            public void onItemLongClick(int index) {
                // A long press starts selection only when it is off: it shows the action bar,
                // vibrates, selects the pressed row and rebinds every row.
                if (!adapter.isSelectionMode()) {
                    adapter.setSelectionMode(true);
                    setToolbarVisible(true);
                    MediaFiles.vibrateDevice(requireContext());
                    toggleItem(index);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(int index) {
                if (adapter.isSelectionMode()) {
                    toggleItem(index);
                } else {
                    openPreview(index);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // LiveData also delivers its current value once the fragment is active, so onItemsChanged
        // runs once after setup too.
        viewModel.getItems().observe(this, this::onItemsChanged);
    }

    private void removeItem(int index) {
        adapter.removeItem(index);
    }

    public void toggleItem(int index) {
        // Positions outside [0, adapter.getItemCount()) are ignored.
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        adapter.toggleSelection(index);
        // Deselecting the last selected row ends the mode. Example: with rows 2 and 5 selected,
        // tapping 2 leaves a count of 1 and nothing else happens; tapping 5 then reaches 0 and
        // hides the action bar.
        if (adapter.getSelectedCount() <= 0) {
            adapter.notifyDataSetChanged();
            adapter.setSelectionMode(false);
            setToolbarVisible(false);
            adapter.clearSelection();
        }
    }

    private void onItemsChanged(ArrayList<ImageRecord> mediaImages) {
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is removed only for request code 111 with RESULT_OK. It uses the last
        // stored preview position.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            removeItem(position);
        }
    }

    private void updateEmptyState() {
        // The empty view is shown only when adapter.getItemCount() is 0.
        if (adapter.getItemCount() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
