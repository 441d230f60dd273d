package com.lw.internalmarkiting.ui.view;

import android.graphics.drawable.ColorDrawable;

/**
 * How a NativeAdTemplateView is drawn.
 */
public class NativeAdTemplateStyle {
    private final ColorDrawable background;

    private NativeAdTemplateStyle(ColorDrawable background) {
        this.background = background;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public static class Builder {
        private ColorDrawable background;

        public Builder withBackground(ColorDrawable background) {
            this.background = background;
            return this;
        }

        public NativeAdTemplateStyle build() {
            return new NativeAdTemplateStyle(background);
        }
    }
}
