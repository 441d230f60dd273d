/*
 * Shared base for list layouts that hold a selection-action card, a RecyclerView and an
 * empty-state text. The constructor stores them in selectionActions, recyclerView and emptyView,
 * renaming the cardView and viewNothing parameters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaListBinding extends ViewDataBinding {
    public final CardView selectionActions;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyView;
    protected MediaListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, RecyclerView recyclerView, AppCompatTextView viewNothing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectionActions = cardView;
        this.recyclerView = recyclerView;
        this.emptyView = viewNothing;
    }
}
