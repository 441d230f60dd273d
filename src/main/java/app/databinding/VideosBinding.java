/*
 * Concrete binding for a video list screen. mapBindings collects four slots, and the private
 * constructor passes the clear card in slot 3, the recycler view in slot 1 and the viewNothing
 * text in slot 2 to MediaListBinding, keeping the FrameLayout in slot 0 as the root. No variables
 * or observed fields exist, so the binding's lifecycle only sets and clears one dirty flag.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;

@SuppressLint("RestrictedApi")
public class VideosBinding extends MediaListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots rvVideos 1, viewNothing 2 and clearMessages 3; the constructor passes
        // them in the order 3, 1, 2 to fit the parent's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvVideos, 1);
        sViewsWithIds.put(R.id.viewNothing, 2);
        sViewsWithIds.put(R.id.clearMessages, 3);
    }

    @SuppressLint("RestrictedApi")
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;


    public VideosBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: these three ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private VideosBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
            // Marks one bit dirty and asks for a later rebind; executeBindings clears it without
            // touching any view.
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
