/*
 * Gives activities a shared onCreate sequence built on CoreActivity and data binding. beforeCreate
 * runs first, then super.onCreate. Next, the layout from getLayoutId is bound and given the
 * activity as its lifecycle owner. setupViews, initViews and afterBinding then run in that order.
 * Subclasses override these hooks instead of onCreate.
 */
package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import base.CoreActivity;

public abstract class BaseActivity<DataBinding extends ViewDataBinding> extends CoreActivity {
    protected Handler handler;
    protected DataBinding binding;

    {
        // The instance initializer creates the Handler before any hook runs; the no-argument
        // constructor ties it to the constructing thread's Looper.
        handler = new Handler();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed, so subclasses that override back handling
        // also control the toolbar's up button.
        onBackPressed();
        return true;
    }

    // Runs before super.onCreate().
    protected void beforeCreate() {
    }

    protected abstract int getLayoutId();

    protected void setupViews() {

    }

    protected void afterBinding(Bundle savedInstanceState) {

    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void setupToolbar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeCreate();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, getLayoutId());
        if (binding != null) {
            binding.setLifecycleOwner(activity);
        }
        setupViews();
        initViews();
        afterBinding(savedInstanceState);
    }
}
