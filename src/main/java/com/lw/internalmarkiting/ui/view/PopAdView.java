/*
 * Shows a promo image inside a container that becomes visible once the image loads and is hidden
 * if loading fails. The layout is inflated in every mode, and in the layout editor the container
 * is shown straight away as a preview.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.br.mivedor.unseen.R;

public class PopAdView extends FrameLayout {
    private ImageView popImage;
    private View popContainer;
    @NonNull
    private final Animation inAnimation, outAnimation;

    public PopAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PopAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_internal_promo, this, true);
        popImage = findViewById(R.id.popImage);
        popContainer = findViewById(R.id.popContainer);

        if (isInEditMode()) {
            // At runtime the container keeps the visibility set in the layout until loadImage
            // reports a result.
            popContainer.setVisibility(VISIBLE);
        }

        inAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_in);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_out);
    }

    public void loadImage(@Nullable String imageUrl) {
        // Delegates to ImageLoader. The callback only toggles popContainer, while Glide itself
        // places the image in popImage.
        ImageLoader.load(getContext(), imageUrl, popImage, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadFailed() {
                popContainer.setVisibility(GONE);
            }

            @Override
            public void onResourceReady() {
                popContainer.setVisibility(VISIBLE);
            }
        });
    }
}
