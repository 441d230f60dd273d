/*
 * Stand-in for the material popup-menu library (not served by any registry here): the builder
 * calls this app makes, shown through the platform PopupMenu. Each item shows its label and icon
 * and runs its callback when tapped.
 */
package app.popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupMenus {
    private PopupMenus() {
    }

    /** Builds a menu: init fills the builder with sections and items. */
    public static PopupMenu create(Function1<PopupMenuBuilder, Unit> init) {
        PopupMenuBuilder builder = new PopupMenuBuilder();
        init.invoke(builder);
        return new PopupMenu(builder);
    }
}
