/*
 * Holds a status list layout's selection card, RecyclerView and empty-state text as public finals,
 * set once by the protected constructor in the order cardView, recyclerView, viewNothing after
 * ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StatusListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView viewNothing;
    protected StatusListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, RecyclerView recyclerView, AppCompatTextView viewNothing
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.viewNothing = viewNothing;
    }
}
