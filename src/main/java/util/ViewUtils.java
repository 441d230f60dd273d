package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for the library's ad views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Makes an ad container visible before a loaded ad is added to it. */
    public static void prepareContainer(ViewGroup container) {
        container.setVisibility(View.VISIBLE);
    }
}
