/*
 * Declares the main tab screen's views plus a handler that receives tab button clicks. The
 * protected constructor stores the views once, mapping the bttnChat, bttnInternalChat and
 * bttnSettings parameters to button, button1 and button2. The handler stays null until a
 * subclass's setHandler stores it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.MediaTabsFragment.TabClickHandler;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final ViewPager viewPager;
    public final ConstraintLayout root;
    public final TabLayout tabs;
    protected TabClickHandler handler;
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, MaterialButton bttnChat
        , MaterialButton bttnInternalChat, MaterialButton bttnSettings, ViewPager viewPager
        , ConstraintLayout root, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.button = bttnChat;
        this.button1 = bttnInternalChat;
        this.button2 = bttnSettings;
        this.viewPager = viewPager;
        this.root = root;
        this.tabs = tabs;
    }
    /**
     * Implementations store the handler, mark it dirty and request a rebind so the three buttons
     * pick up the new click target.
     */
    public abstract void setHandler(TabClickHandler handler);
}
