/*
 * Binds an inflated audio-list layout to the three view fields of MediaListBinding. The public
 * constructor has the data-binding runtime collect the root and every view whose id is in the
 * static table into a four-slot array. The private constructor then casts those slots into the
 * superclass fields. No variables or observed fields exist, so a binding pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

public class AudiosBindingImpl extends MediaListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root, so
     * ids start at 1, e.g. R.id.rvAudios lands in slot 1 and becomes recyclerView.
     */
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvAudios, 1);
        viewsWithIds.put(R.id.viewNothing, 2);
        viewsWithIds.put(R.id.clearMessages, 3);
    }

    public AudiosBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private AudiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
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
