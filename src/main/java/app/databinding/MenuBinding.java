/*
 * Concrete binding for the menu content layout. The public constructor has mapBindings scan the
 * inflated tree into a fourteen-slot array using the id table, and the private constructor casts
 * slots 1 to 13 into the thirteen inherited fields and keeps slot 0 as the root ConstraintLayout.
 * The layout has no variables or observed fields, so binding work reduces to a single dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

@SuppressLint("RestrictedApi")
public class MenuBinding extends MenuContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen ids take slots 1 to 13, which with the root in slot 0 gives the count of 14
        // passed to mapBindings; adding a view means adding an entry here and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.openDrawer, 2);
        sViewsWithIds.put(R.id.constrain_layout1, 3);
        sViewsWithIds.put(R.id.chat_activity, 4);
        sViewsWithIds.put(R.id.layoyut1, 5);
        sViewsWithIds.put(R.id.clap_id, 6);
        sViewsWithIds.put(R.id.whstapp, 7);
        sViewsWithIds.put(R.id.layoyut2, 8);
        sViewsWithIds.put(R.id.Direct_chat, 9);
        sViewsWithIds.put(R.id.constrain1, 10);
        sViewsWithIds.put(R.id.setting, 11);
        sViewsWithIds.put(R.id.rateUs, 12);
        sViewsWithIds.put(R.id.shareUs, 13);
    }

    @SuppressLint("RestrictedApi")
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    public MenuBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private MenuBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numeric order, so Direct_chat in
        // slot 9 becomes directChatIcon and appbar in slot 1 becomes appBarLayout.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[1]
                , (CardView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (CardView) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (CardView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // One bit is enough because executeBindings has nothing to recompute; requestRebind
            // schedules that pass for later rather than running it now.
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
