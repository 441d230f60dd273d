/*
 * Holds one dialog in an enum singleton and, as a lifecycle observer, dismisses it when the
 * observed owner is destroyed.
 */
package com.lw.internalmarkiting.ui.view;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public enum InterstitialDialog implements LifecycleObserver {
    INSTANCE;

    private Dialog dialog;

    public void dismiss() {
        try {
            if (dialog != null && isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }
}
