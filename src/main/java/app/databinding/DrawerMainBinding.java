/*
 * Abstract binding for a drawer screen. It exposes the drawer, its navigation view and header
 * container, two promo views, two switches, an image, five text rows and the nested binding of the
 * included content layout as public final fields. Nothing is computed here: the constructor only
 * stores what a concrete subclass extracts from the view tree, so that subclass's argument order
 * must line up with the parameter list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lw.internalmarkiting.ui.view.HotPromoView;
import com.lw.internalmarkiting.ui.view.NavPromoView;

public abstract class DrawerMainBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; NewMainScreenBinding registers it as contained and
   * forwards invalidation, execution and lifecycle calls to it.
   */
  @NonNull
  public final MenuContentBinding contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final HotPromoView hotAppsView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavPromoView randomMenuAdView;

  @NonNull
  public final SwitchMaterial switchDarkMode;

  @NonNull
  public final SwitchMaterial switchNotification;

  @NonNull
  public final AppCompatTextView viewMoreApps;

  @NonNull
  public final AppCompatTextView viewPrivacy;

  @NonNull
  public final AppCompatTextView viewQuit;

  @NonNull
  public final AppCompatTextView viewRateUs;

  @NonNull
  public final AppCompatTextView viewShare;

  /**
   * Takes the views in declared field order. Two switches and five text views share a type, so a
   * swapped argument still compiles but wires the wrong view.
   */
  protected DrawerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuContentBinding contentLayout, DrawerLayout drawerLayout,
      ConstraintLayout rootContainer, HotPromoView hotAppsView, AppCompatImageView imageView,
      NavigationView navView, NavPromoView randomMenuAdView, SwitchMaterial switchDarkMode,
      SwitchMaterial switchNotification, AppCompatTextView viewMoreApps,
      AppCompatTextView viewPrivacy, AppCompatTextView viewQuit, AppCompatTextView viewRateUs,
      AppCompatTextView viewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.rootContainer = rootContainer;
    this.hotAppsView = hotAppsView;
    this.imageView = imageView;
    this.navView = navView;
    this.randomMenuAdView = randomMenuAdView;
    this.switchDarkMode = switchDarkMode;
    this.switchNotification = switchNotification;
    this.viewMoreApps = viewMoreApps;
    this.viewPrivacy = viewPrivacy;
    this.viewQuit = viewQuit;
    this.viewRateUs = viewRateUs;
    this.viewShare = viewShare;
  }
}
