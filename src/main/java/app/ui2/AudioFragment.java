package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.br.mivedor.unseen.R;

import java.util.ArrayList;

import app.adapter.AudioAdapter;
import app.databinding.BindingBase;
import app.model.ImageEntry;

import util.Utils;

import viewmodel.AudiosViewModel;

import base.BaseFragment;

/**
 * Fragment listing audio entries. Tapping an item outside selection mode only records its index;
 * long-press starts multi-select.
 */
public class AudioFragment extends BaseFragment<BindingBase> {

    private AudiosViewModel viewModel;
    private AudioAdapter adapter;
    /**
     * Index of the last item tapped outside selection mode. Zero until the first tap.
     */
    private int position;

    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    private void setToolbarVisible(boolean visible) {
        if (visible) {
            binding.selectionActions.setVisibility(View.VISIBLE);
            Utils.animateVisible(binding.selectionActions);
        } else {
            binding.selectionActions.setVisibility(View.GONE);
            Utils.animateGone(binding.selectionActions);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audios;
    }

    @Override
    protected void setupViews() {
        // The view model is scoped to C1(), so the fragment and C1() share one AudiosViewModel
        // instance.
        AudiosViewModel.Factory factory = new AudiosViewModel.Factory(D1());
        viewModel = new ViewModelProvider(C1(), factory).get(AudiosViewModel.class);

        ArrayList<ImageEntry> items = viewModel.getItems().e();
        // With no current value, setup stops early. No adapter or observer is made, and later
        // adapter calls would hit a null field.
        if (items == null) {
            return;
        }

        adapter = new AudioAdapter(items);
        adapter.setListener(new AudioAdapter.AudioActionListener() {
            @Override
            public void onItemLongClick(int index) {
                if (!adapter.isSelectionMode()) {
                    adapter.setSelectionMode(true);
                    setToolbarVisible(true);
                    Utils.vibrateDevice(D1());
                    // Selection mode is switched on before toggling. Otherwise toggleItem could
                    // see a zero count right after the toggle and close the toolbar again.
                    toggleItem(index);
                    adapter.j();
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

        viewModel.getItems().h(this, this::onItemsChanged);
    }

    private void setSelectedPosition(int index) {
        position = index;
    }

    public void toggleItem(int index) {
        // Indexes outside [0, adapter.e()) are ignored, so stale click positions do nothing.
        if (index < 0 || index >= adapter.e()) {
            return;
        }
        adapter.toggleSelection(index);
        // When the last selected item is deselected, selection mode ends and the toolbar hides.
        if (adapter.getSelectedCount() <= 0) {
            adapter.j();
            adapter.setSelectionMode(false);
            setToolbarVisible(false);
            adapter.clearSelection();
        }
    }

    private void onItemsChanged(ArrayList<ImageEntry> records) {
        // The empty view is shown when adapter.e() is 0 and the list otherwise.
        updateEmptyState();
        adapter.j();
    }

    @Override
    public void y0(int requestCode, int resultCode, Intent data) {
        super.y0(requestCode, resultCode, data);
    }

    private void updateEmptyState() {
        if (adapter.e() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
