/*
 * An image view that pulses with no end. Construction loads fade-in and fade-out animations and
 * starts the fade-in. Each animation's end listener then starts the other, so the view alternates
 * between them. This class has no stop condition.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.br.mivedor.unseen.R;

public class AnimatingAdView extends AppCompatImageView {

    public AnimatingAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Animation fadeIn = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in
        );
        final Animation fadeOut = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_out
        );
        startAnimation(fadeIn);
        // Setting the listener right after startAnimation still catches the end, because the
        // animation only runs on later draw frames.
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting the opposite animation from each end callback is what forms the loop.
                startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
