/*
 * Abstract binding for a tabbed screen: it exposes an app bar with a tab layout, a view pager with
 * a page indicator, a background image, a menu icon, a native ad view and the root container as
 * public final fields. The constructor only stores what a subclass passes, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.internalmarkiting.ui.view.CustomNativeAdView;
import com.sg.mivedor.unseen.view.UnderlinePageIndicator;

public abstract class TabbedMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomNativeAdView nativeAdView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UnderlinePageIndicator pageIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Here rootLayout is a public field set from an argument, unlike the concrete bindings, where a
   * private field of that name holds slot 0.
   */
  protected TabbedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNativeAdView nativeAdView, AppBarLayout appBar, ImageView backgroundImage,
      AppCompatImageView menuIcon, ConstraintLayout rootLayout,
      UnderlinePageIndicator pageIndicator, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.appBar = appBar;
    this.backgroundImage = backgroundImage;
    this.menuIcon = menuIcon;
    this.rootLayout = rootLayout;
    this.pageIndicator = pageIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
