/*
 * Holds the gallery screen's views as public final fields, assigned once by the protected
 * constructor after ViewDataBinding's own setup. Each argument goes to the field of the same name
 * with no checks, so a null view leaves its field null for good.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class GalleryBinding extends ViewDataBinding {
    public final MaterialButton allowPermission;
    public final AppBarLayout appBar;
    public final MaterialButton btnImages;
    public final MaterialButton button;
    public final ViewPager viewPager;
    /**
     * Not the layout root: the implementation fills this from the view with id header, while the
     * actual root is kept in its own private field.
     */
    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final TextView title;
    public final Toolbar toolbar;
    protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton allowPermission, AppBarLayout appBar, MaterialButton btnImages
        , MaterialButton button, ViewPager viewPager, ConstraintLayout root
        , TabLayout tabs, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allowPermission = allowPermission;
        this.appBar = appBar;
        this.btnImages = btnImages;
        this.button = button;
        this.viewPager = viewPager;
        this.root = root;
        this.tabs = tabs;
        this.title = title;
        this.toolbar = toolbar;
    }
}
