/*
 * Wires the chat layout to ChatBinding. The public constructor asks the data-binding runtime to
 * scan the root for the thirteen ids in the static table, filling a fourteen-slot array whose slot
 * 0 holds the root. The private constructor casts each slot to the type ChatBinding expects. With
 * no variables or observed fields, the binding cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

public class ChatBindingImpl extends ChatBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        // Slot numbers here drive the casts in the private constructor: R.id.delete sits in slot 4
        // and becomes deleteButton, and R.id.recycler_view_chat sits in slot 7 and becomes
        // recyclerChat, so renumbering an entry means changing the matching cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.textViewName, 3);
        viewsWithIds.put(R.id.delete, 4);
        viewsWithIds.put(R.id.viewContent, 5);
        viewsWithIds.put(R.id.adView, 6);
        viewsWithIds.put(R.id.recycler_view_chat, 7);
        viewsWithIds.put(R.id.messageBodies, 8);
        viewsWithIds.put(R.id.messageBody, 9);
        viewsWithIds.put(R.id.reply, 10);
        viewsWithIds.put(R.id.viewWelcome, 11);
        viewsWithIds.put(R.id.rlText, 12);
        viewsWithIds.put(R.id.message, 13);
    }

    public ChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0], (com.lw.internalmarkiting.ui.view.CustomNativeAdView) bindings[6], (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (android.widget.LinearLayout) bindings[8], (android.widget.EditText) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.appcompat.widget.AppCompatButton) bindings[10], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[5], (android.widget.ScrollView) bindings[11]);
        // Clears the root's tag once the views are mapped; setRootTag on the next line then
        // attaches this binding to the root view.
        this.root.setTag(null);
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
