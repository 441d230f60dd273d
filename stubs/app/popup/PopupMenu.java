/*
 * Stand-in for the material popup-menu library (not served by any registry here): the builder
 * calls this app makes, shown through the platform PopupMenu. Each item shows its label and icon
 * and runs its callback when tapped.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class PopupMenu {
    private final PopupMenuBuilder builder;

    PopupMenu(PopupMenuBuilder builder) {
        this.builder = builder;
    }

    /** Shows the items below anchor; a tap runs the item's callback and closes the menu. */
    public void show(Context context, View anchor) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor, builder.dropdownGravity);
        for (int i = 0; i < builder.items.size(); i++) {
            PopupMenuBuilder.ItemHolder item = builder.items.get(i);
            SpannableString label = new SpannableString(context.getString(item.labelRes));
            if (item.labelColor != 0) {
                label.setSpan(new ForegroundColorSpan(item.labelColor), 0, label.length(), 0);
            }
            MenuItem menuItem = popup.getMenu().add(0, i, i, label);
            if (item.iconRes != 0) {
                Drawable icon = ContextCompat.getDrawable(context, item.iconRes);
                if (icon != null && item.iconColor != 0) {
                    icon.mutate().setTint(item.iconColor);
                }
                menuItem.setIcon(icon);
            }
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            PopupMenuBuilder.ItemHolder item = builder.items.get(menuItem.getItemId());
            if (item.callback != null) {
                item.callback.invoke();
            }
            return true;
        });
        popup.show();
    }
}
