/*
 * Holds a toolbar layout's views: two containers, a back image, a delete image, a search field, a
 * title, a messenger container and the root. The constructor assigns each argument to one field
 * after ViewDataBinding's setup, and the toolbar2 parameter ends up in toolbar1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout toolbar1;
    public final AppCompatImageView deleteImage;
    public final ImageView goback;
    /**
     * The layout's root view; the implementation clears its tag before registering the binding on
     * the root.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout messengerContainer;
    public final SearchView searchView;
    public final Toolbar toolbar;
    public final AppCompatTextView title;
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout toolbar2, AppCompatImageView deleteImage, ImageView goback
        , ConstraintLayout rootLayout, FrameLayout messengerContainer, SearchView searchView
        , Toolbar toolbar, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar1 = toolbar2;
        this.deleteImage = deleteImage;
        this.goback = goback;
        this.rootLayout = rootLayout;
        this.messengerContainer = messengerContainer;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.title = title;
    }
}
