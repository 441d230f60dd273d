/*
 * Shows an exit confirmation layout: the exit button finishes with RESULT_OK, while the cancel
 * button finishes without setting a result.
 */
package com.lw.internalmarkiting.ui.activities;

import android.view.View;

import bindings.ActivityExitBinding;

import com.br.mivedor.unseen.R;

public final class ExitActivity extends BaseActivity<ActivityExitBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    protected void setupViews() {
        binding.cancelButton.setOnClickListener(this);
        binding.exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from a null view or any other view are ignored. Cancel skips setResult, so the
        // caller sees the default canceled result.
        Integer id = v == null ? null : v.getId();
        if (id == null || id != R.id.cancelButton) {
            if (id == null || id != R.id.exitButton) {
                return;
            }
            setResult(RESULT_OK);
        }
        finish();
    }
}
