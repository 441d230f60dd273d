/*
 * Concrete binding for a toolbar with a back image. mapBindings fills three slots: slot 2 becomes
 * imageView and slot 1 becomes layout in the parent, while the ConstraintLayout in slot 0 stays
 * private as the root. The binding has no variables or observed fields, and its only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

@SuppressLint("RestrictedApi")
public class ToolbarGoBackBinding extends ImageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // goback maps to slot 2 and toolbar to slot 1; with the root, these make up the three
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.goback, 2);
    }

    @SuppressLint("RestrictedApi")
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    public ToolbarGoBackBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ToolbarGoBackBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root with this binding so it can later be looked up from the view; the
        // constructor then invalidates to schedule the first pass.
        setRootTag(root);
        // batch finished
        invalidateAll();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        // Reports pending until executeBindings has run after the last invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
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
