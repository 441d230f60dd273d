package com.lw.internalmarkiting.ui.view;

import a3.q_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import q3.e_2;

import r3.h_2;

import x2.a_2;

/**
 * An enum with no constants, used as a non-instantiable holder for a static helper.
 */
public enum ImageLoader {
    ;

    public static void load(@NonNull final Context context, @Nullable String url, @NonNull final ImageView imageView, @NonNull final ImageLoadCallback callback) {
        // The application context keeps the request from being tied to the activity lifecycle.
        Glide.t(context.getApplicationContext())
                .t(url)
                .v0(new e_2<Drawable>() {
                    @Override
                    public boolean b(@Nullable final q_2 e, @Nullable final Object model, @NonNull final h_2<Drawable> target, final boolean isFirstResource) {
                        callback.onLoadFailed();
                        // Returning false lets Glide still run its normal failure handling after
                        // the callback.
                        return false;
                    }

                    @Override
                    public boolean a(@NonNull final Drawable drawable, @Nullable final Object model, @NonNull final h_2<Drawable> target, @NonNull final a_2 dataSource, final boolean isFirstResource) {
                        callback.onResourceReady();
                        // Returning false lets Glide still set the drawable on the target after
                        // the callback.
                        return false;
                    }
                })
                .t0(imageView);
    }

    public interface ImageLoadCallback {

        void onLoadFailed();

        void onResourceReady();
    }
}
