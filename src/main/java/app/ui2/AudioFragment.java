/*
 * Shows the audio list from the activity-scoped AudiosViewModel in a RecyclerView with a
 * long-press multi-select mode. setupViews wraps the LiveData's current list in an AudioAdapter,
 * wires its click listener and observes the LiveData so each change refreshes the empty view and
 * redraws all rows. A long press enters selection mode; taps then toggle rows until none are
 * selected, which ends it.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.br.mivedor.unseen.R;

import java.util.ArrayList;

import app.adapter.AudioAdapter;
import app.databinding.MediaListBinding;
import app.model.ImageEntry;

import app.media.MediaFiles;

import viewmodel.AudiosViewModel;

import app.ui.BindingFragment;

public class AudioFragment extends BindingFragment<MediaListBinding> {

    private AudiosViewModel viewModel;
    private AudioAdapter adapter;
    /**
     * Index of the last row tapped while selection mode is off.
     */
    private int position;

    public static AudioFragment newInstance() {
        return new AudioFragment();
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
        return R.layout.fragment_audios;
    }

    @Override
    protected void setupViews() {
        // The view model is scoped to requireActivity(), so the fragment and its activity share one AudiosViewModel
        // instance.
        AudiosViewModel.Factory factory = new AudiosViewModel.Factory(requireContext());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(AudiosViewModel.class);

        // With no value yet, setup returns early: adapter stays null and no listener or observer
        // is registered.
        ArrayList<ImageEntry> items = viewModel.getItems().getValue();
        if (items == null) {
            return;
        }

        adapter = new AudioAdapter(items);
        adapter.setListener(new AudioAdapter.AudioActionListener() {
            @Override
            public void onItemLongClick(int index) {
                // Only the first long press starts selection mode; while it is on, long presses do
                // nothing and taps toggle rows.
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
                    setSelectedPosition(index);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // LiveData also delivers its current value once the fragment is active, so onItemsChanged
        // runs once after setup too.
        viewModel.getItems().observe(this, this::onItemsChanged);
    }

    private void setSelectedPosition(int index) {
        position = index;
    }

    public void toggleItem(int index) {
        // Indexes outside [0, adapter.getItemCount()) are ignored, so stale click positions do nothing.
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        adapter.toggleSelection(index);
        // Example: long-press row 3 selects it (count 1); tapping row 3 again drops the count to
        // 0, so the mode is cleared, the action bar hidden and the selection reset.
        if (adapter.getSelectedCount() <= 0) {
            adapter.notifyDataSetChanged();
            adapter.setSelectionMode(false);
            setToolbarVisible(false);
            adapter.clearSelection();
        }
    }

    /**
     * The refresh uses the adapter's own item count rather than the records argument.
     */
    private void onItemsChanged(ArrayList<ImageEntry> records) {
        // The empty view is shown when adapter.getItemCount() is 0 and the list otherwise.
        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateEmptyState() {
        if (adapter.getItemCount() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
