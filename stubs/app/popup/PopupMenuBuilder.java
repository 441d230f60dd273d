/*
 * Stand-in for the material popup-menu library (not served by any registry here): the builder
 * calls this app makes, shown through the platform PopupMenu. Each item shows its label and icon
 * and runs its callback when tapped.
 */
package app.popup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupMenuBuilder {
    final List<ItemHolder> items = new ArrayList<>();
    int style;
    int dropdownGravity;

    PopupMenuBuilder() {
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setDropdownGravity(int gravity) {
        this.dropdownGravity = gravity;
    }

    public void section(Function1<SectionHolder, Unit> init) {
        init.invoke(new SectionHolder());
    }

    public final class SectionHolder {
        public void item(Function1<ItemHolder, Unit> init) {
            ItemHolder item = new ItemHolder();
            init.invoke(item);
            items.add(item);
        }
    }

    public static final class ItemHolder {
        int labelRes;
        int iconRes;
        int labelColor;
        int iconColor;
        Function0<Unit> callback;

        public void setLabelRes(int labelRes) {
            this.labelRes = labelRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        /** 0 keeps the theme's colour. */
        public void setLabelColor(int labelColor) {
            this.labelColor = labelColor;
        }

        /** 0 keeps the icon's own colour. */
        public void setIconColor(int iconColor) {
            this.iconColor = iconColor;
        }

        public void setCallback(Function0<Unit> callback) {
            this.callback = callback;
        }
    }
}
