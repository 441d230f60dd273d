/*
 * Loads an image URL into an ImageView with Glide and reports only success or failure to a caller
 * callback. It is used as a static utility through an enum with no constants.
 */
package com.lw.internalmarkiting.ui.view;

import com.bumptech.glide.load.engine.GlideException;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

public enum ImageLoader {
    ;

    public static void load(@NonNull final Context context, @Nullable String url, @NonNull final ImageView imageView, @NonNull final ImageLoadCallback callback) {
        // The application context means the request is not tied to the lifecycle of a particular
        // activity.
        Glide.with(context.getApplicationContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e, @Nullable final Object model, @NonNull final Target<Drawable> target, final boolean isFirstResource) {
                        callback.onLoadFailed();
                        // Returning false lets Glide carry on with its normal failure handling
                        // after the callback runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull final Drawable drawable, @Nullable final Object model, @NonNull final Target<Drawable> target, @NonNull final DataSource dataSource, final boolean isFirstResource) {
                        callback.onResourceReady();
                        // Returning false lets Glide still set the drawable into imageView; the
                        // callback only learns that it is ready.
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface ImageLoadCallback {

        void onLoadFailed();

        void onResourceReady();
    }
}
