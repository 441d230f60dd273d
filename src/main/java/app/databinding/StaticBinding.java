package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings written by hand in the generated form: their views are found once by id,
 * and they have no binding expressions.
 */
public abstract class StaticBinding extends ViewDataBinding {

    protected StaticBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Finds the views with these ids under root: slot 0 is root, slot i the view of ids[i-1]. */
    protected final Object[] bindViews(DataBindingComponent bindingComponent, View root, int... ids) {
        SparseIntArray viewsWithIds = new SparseIntArray(ids.length);
        for (int i = 0; i < ids.length; i++) {
            viewsWithIds.put(ids[i], i + 1);
        }
        Object[] bindings = mapBindings(bindingComponent, root, ids.length + 1, null, viewsWithIds);
        root.setTag(null);
        setRootTag(root);
        return bindings;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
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
