/*
 * Connects the gallery layout to GalleryBinding. The public constructor has the data-binding
 * runtime fill a ten-slot array from the root and the nine ids in the static table. The private
 * constructor casts slots 1 to 9 into the superclass fields and keeps slot 0 in rootLayout.
 * Nothing is bound, so each pass just resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

public class GalleryBindingImpl extends GalleryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, and the nine ids fill slots 1 to 9; for example R.id.btnVideos in
        // slot 6 becomes button, R.id.allow_Permision in slot 8 becomes allowPermission, and
        // R.id.container in slot 9 becomes viewPager.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.tabs, 3);
        viewsWithIds.put(R.id.header, 4);
        viewsWithIds.put(R.id.btnImages, 5);
        viewsWithIds.put(R.id.btnVideos, 6);
        viewsWithIds.put(R.id.text, 7);
        viewsWithIds.put(R.id.allow_Permision, 8);
        viewsWithIds.put(R.id.container, 9);
    }

    public GalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.google.android.material.button.MaterialButton) bindings[5], (com.google.android.material.button.MaterialButton) bindings[6], (androidx.viewpager.widget.ViewPager) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (com.google.android.material.tabs.TabLayout) bindings[3], (android.widget.TextView) bindings[7], (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pass runs; that pass only
        // resets the flag, since no views get values from data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
