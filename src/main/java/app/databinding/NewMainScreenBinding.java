/*
 * Concrete binding for the drawer screen, whose root is a DrawerLayout with an included content
 * layout bound in slot 1 as a nested MenuContentBinding. Construction maps fourteen slots,
 * registers the nested binding as contained and tags the root. Each lifecycle call is passed down:
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner act on this object and
 * then on contentLayout.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.br.mivedor.unseen.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lw.internalmarkiting.ui.view.HotPromoView;
import com.lw.internalmarkiting.ui.view.NavPromoView;

@SuppressLint("RestrictedApi")
public class NewMainScreenBinding extends DrawerMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include belongs to the view in slot 0, the root; the layout tagged
        // activity_new_main_screen is bound from R.layout.activity_new_main_screen into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"activity_new_main_screen"}, new int[] {1}, new int[] {R.layout.activity_new_main_screen});
        // Slots 2 to 13 hold the drawer views. Together with slot 0 for the root and slot 1 for
        // the include, they fill all 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.randomMenuAdView, 5);
        sViewsWithIds.put(R.id.hotAppsView, 6);
        sViewsWithIds.put(R.id.switchNotification, 7);
        sViewsWithIds.put(R.id.switchDarkMode, 8);
        sViewsWithIds.put(R.id.viewPrivacy, 9);
        sViewsWithIds.put(R.id.viewMoreApps, 10);
        sViewsWithIds.put(R.id.viewRateUs, 11);
        sViewsWithIds.put(R.id.viewShare, 12);
        sViewsWithIds.put(R.id.viewQuit, 13);
    }

    @SuppressLint("RestrictedApi")
    private long mDirtyFlags = -1L;

    public NewMainScreenBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private NewMainScreenBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (MenuContentBinding) bindings[1]
                , (DrawerLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (HotPromoView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (NavigationView) bindings[2]
                , (NavPromoView) bindings[5]
                , (SwitchMaterial) bindings[8]
                , (SwitchMaterial) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
        );
        // Registered before invalidateAll below, so the rebind that call triggers in contentLayout
        // is routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.contentLayout);
        this.drawerLayout.setTag(null);

        setRootTag(root);
        // batch finished
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the nested binding's work in the same pass, after this binding's flag is cleared.
        executeBindingsOn(this.contentLayout);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is read under the lock; the nested binding is asked only after the lock
            // is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than the 0x1 of the simpler bindings; any non-zero value marks
            // the binding pending.
            this.mDirtyFlags = 0x2L;
        }
        this.contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
