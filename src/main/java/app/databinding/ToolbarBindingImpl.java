/*
 * Fills ToolbarBinding from an inflated toolbar layout through an eight-slot array built by the
 * data-binding runtime. Slot 0 is the root, and slots 1 to 7 come from the ids in the static
 * table. No variables exist, so binding passes only clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        // Slot numbers cross names here: R.id.appbar in slot 1 becomes the toolbar1 container,
        // R.id.toolbar1 in slot 2 becomes the Toolbar field toolbar, and R.id.tvTitle in slot 4
        // becomes title.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.toolbar1, 2);
        viewsWithIds.put(R.id.goback, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.deleteImage, 5);
        viewsWithIds.put(R.id.searchView, 6);
        viewsWithIds.put(R.id.messengerContainer, 7);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[7], (androidx.appcompat.widget.SearchView) bindings[6], (androidx.appcompat.widget.Toolbar) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // rootLayout is the superclass field filled from slot 0, so its tag is cleared before
        // setRootTag registers this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
