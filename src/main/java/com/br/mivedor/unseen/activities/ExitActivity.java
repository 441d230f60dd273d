/*
 * Exit prompt whose two buttons share one handler that switches on the view id: the R.id.Quit case
 * sets RESULT_OK and then falls into finish, while R.id.cancel only finishes and leaves the
 * default result for a caller using startActivityForResult.
 */
package com.br.mivedor.unseen.activities;

import android.view.View;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import app.databinding.PermissionBinding;

public class ExitActivity extends BaseActivity<PermissionBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit_activaty;
    }

    @Override
    protected void setupViews() {
        ((PermissionBinding)binding).quit.setOnClickListener(this::onExitOptionClick);
        ((PermissionBinding)binding).cancel.setOnClickListener(this::onExitOptionClick);
    }

    private void onExitOptionClick(View v) {
        switch (v.getId()) {
            case R.id.Quit:
                setResult(RESULT_OK);
                // falls through to finish
            case R.id.cancel:
                finish();
        }
    }
}
