/*
 * Shows a one-time promo dialog for another app, keeps it in a static field, and dismisses it when
 * the observed activity is destroyed. showIfNeeded checks that ads are enabled and that a stored
 * flag is set, registers the singleton observer and hands off to ShowPromoTask; show builds the
 * dialog. The build skips promos whose package is already installed and does nothing while a
 * dialog is showing.
 */
package com.lw.internalmarkiting.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import marketing.AdsConfig;
import com.br.mivedor.unseen.R;

import model.PromoApp;

import bindings.DialogStartPromoBinding;

import r9.PromoEvents;

import utils.AppUtils;

import x9.ShowPromoTask;

import z9.Prefs;

import logging.Logger;

public class StartPromoDialog implements LifecycleObserver {

    private static StartPromoDialog instance;
    private static Dialog dialog;

    public static void show(AppCompatActivity activity, PromoApp promo) {
        showInternal(activity, promo);
    }

    private static void dismiss() {
        // The static reference goes too, so the dialog does not outlive its activity.
        if (isShowing()) dialog.dismiss();
        dialog = null;
    }

    private static StartPromoDialog getInstance() {
        // Lazily creates the single observer that showIfNeeded adds to an activity's lifecycle.
        if (instance == null) instance = new StartPromoDialog();
        return instance;
    }

    private static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private static void showInternal(AppCompatActivity activity, PromoApp promo) {
        buildDialog(activity, promo);
    }

    private static boolean onKey(@NonNull final DialogInterface dialogInterface, final int keyCode, @NonNull final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Calls cancel() directly, so back still closes the dialog even though it is set
            // non-cancelable. Returning true consumes the key.
            dialogInterface.cancel();
            return true;
        }
        return false;
    }

    private static void onCloseClick(@NonNull final View view) {
        // Dismisses without clearing the static field, which dismiss() clears on destroy.
        // isShowing() already treats a dismissed dialog as not showing.
        dialog.dismiss();
    }

    private static void buildDialog(@NonNull final Context context, @NonNull final PromoApp promo) {

        if (AppUtils.isInstalled(promo.getPackageName())) {
            Logger.log("App is already installed");
            return;
        }

        // A second promo that arrives while one is visible is dropped rather than stacked.
        if (isShowing()) return;

        dialog = new Dialog(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The cloned inflater inflates the content views with PromoTheme applied, while the Dialog
        // itself keeps the plain context's theme.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(context, R.style.PromoTheme));

        DialogStartPromoBinding binding = DialogStartPromoBinding.inflate(inflater);

        binding.setPromo(promo);

        dialog.setContentView(binding.getRoot());

        dialog.setOnKeyListener((di, keyCode, event) -> {
            return onKey(di, keyCode, event);
        });

        binding.closeButton.setOnClickListener(view -> {
            onCloseClick(view);
        });

        // Turns off the default back and outside-touch cancelling; back is handled by the key
        // listener instead.
        dialog.setCancelable(false);

        // Dialog content takes 80% of the screen width
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f);

        // For example, a 1080-pixel-wide display gives 864. The cast requires the parent of
        // dialogContent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.dialogContent.getLayoutParams();

        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;

        // The context must be an Activity. A finishing activity gets no show call, but the dialog
        // object is still stored in the static field.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        binding.dialogContent.setLayoutParams(layoutParams);

        Window window = dialog.getWindow();

        if (window != null) {
            // A transparent window background leaves only the content's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void showIfNeeded(@NonNull final AppCompatActivity activity) {
        if (AdsConfig.adsEnabled) {
            // The start promo is shown only once
            if (Prefs.getBoolean("KEY_SHOW_PROMO", true)) {
                // The flag is cleared before the promo is tracked, so later calls skip this path
                // even if this one never shows a dialog.
                Prefs.putBoolean("KEY_SHOW_PROMO", false);
                activity.getLifecycle().addObserver(getInstance());
                PromoEvents.track(new ShowPromoTask(activity));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }
}
