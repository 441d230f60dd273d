/*
 * Concrete binding for the dialog layout. The public constructor has ViewDataBinding.mapBindings
 * collect five slots from the inflated tree into an array, and the private constructor casts them
 * into the inherited fields, tags the root and schedules a first pass. The layout declares no
 * variables or observed fields, so the dirty flag is the only binding state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

@SuppressLint("RestrictedApi")
public class ActionDialogImplBinding extends ActionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root;
        // btnCancel maps to 4, so bindings[4] becomes cancelButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }

    @SuppressLint("RestrictedApi")
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView rootLayout;


    public ActionDialogImplBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ActionDialogImplBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (CardView) bindings[0];
        // The root's plain tag is cleared only after mapBindings has used the tags to find views;
        // setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);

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
