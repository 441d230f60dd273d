/*
 * Maps layout resource ids to generated data binding classes. A static table gives each of the ten
 * known layouts a local index from 1 to 10. getDataBinder looks the requested id up, checks that
 * the root view's tag equals the expected "layout/<name>_0" string, and builds the matching
 * binding. Ids missing from the table return null, so the framework can ask the other mappers
 * listed by collectDependencies. The array overload, getLayoutId and convertBrIdToString return no
 * binding, zero or null.
 */
package com.lw.internalmarkiting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityExitBinding;
import bindings.ActivityHotAppsBinding;
import bindings.ActivityInterstitialBinding;
import bindings.DialogInterstitialBinding;
import bindings.DialogStartPromoBinding;
import bindings.ExitPromoBinding;
import bindings.ItemNavAdBinding;
import bindings.ItemPromoAppBinding;
import bindings.LayoutHotPromoBinding;
import bindings.LayoutInternalPromoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean "not one of these layouts".
     */
    private static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 10 matches the ten entries put below, so the array does not grow
        // while being filled.
        layoutIds = new SparseIntArray(10);
        layoutIds.put(R.layout.activity_exit, 1);
        layoutIds.put(R.layout.activity_hot_apps, 2);
        layoutIds.put(R.layout.activity_interstitial, 3);
        layoutIds.put(R.layout.dialog_interstitial, 4);
        layoutIds.put(R.layout.dialog_start_promo, 5);
        layoutIds.put(R.layout.exit_promo, 6);
        layoutIds.put(R.layout.item_nav_ad, 7);
        layoutIds.put(R.layout.item_promo_app, 8);
        layoutIds.put(R.layout.layout_hot_promo, 9);
        layoutIds.put(R.layout.layout_internal_promo, 10);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds the base adapters mapper from the data binding library, which is
        // consulted for layouts this mapper does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from elsewhere yields 0, skips the whole switch and reaches the final return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout an untagged root view is an error and throws, rather than falling
            // through to null as an unknown layout does.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Each case needs an exact string match. A view inflated from another layout
                    // reaches the throw below, whose message names the expected layout and the tag
                    // actually received.
                    if ("layout/activity_exit_0".equals(tag)) {
                        return new ActivityExitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exit is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_hot_apps_0".equals(tag)) {
                        return new ActivityHotAppsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_apps is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_interstitial_0".equals(tag)) {
                        return new ActivityInterstitialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interstitial is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/dialog_interstitial_0".equals(tag)) {
                        return new DialogInterstitialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_interstitial is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/dialog_start_promo_0".equals(tag)) {
                        return new DialogStartPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_start_promo is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/exit_promo_0".equals(tag)) {
                        return new ExitPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exit_promo is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_nav_ad_0".equals(tag)) {
                        return new ItemNavAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nav_ad is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_promo_app_0".equals(tag)) {
                        return new ItemPromoAppBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_promo_app is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/layout_hot_promo_0".equals(tag)) {
                        return new LayoutHotPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hot_promo is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/layout_internal_promo_0".equals(tag)) {
                        return new LayoutInternalPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_internal_promo is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not own the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read, and only for a known layout. A null tag throws;
            // any other input returns null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no tag is ever resolved to a layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
