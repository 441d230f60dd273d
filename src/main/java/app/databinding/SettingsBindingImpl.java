/*
 * Attaches the settings layout to SettingsBinding. The public constructor has the data-binding
 * runtime collect eleven slots: the root in slot 0 and the ten ids of the static table in slots 1
 * to 10. The private constructor casts each slot into the matching superclass field. Since no
 * variables exist, setVariable rejects every id and a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.br.mivedor.unseen.R;

public class SettingsBindingImpl extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        // Example: R.id.cbStatusFolder in slot 9 is cast to SwitchCompat for cbStatusFolder, and
        // R.id.btnNext in slot 10 becomes btnNext; a view of another type at one of these ids
        // makes the cast throw ClassCastException.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.glStart, 1);
        viewsWithIds.put(R.id.glEnd, 2);
        viewsWithIds.put(R.id.tvLanguage, 3);
        viewsWithIds.put(R.id.viewNotification, 4);
        viewsWithIds.put(R.id.overlay_switch, 5);
        viewsWithIds.put(R.id.viewStorage, 6);
        viewsWithIds.put(R.id.storage_switch, 7);
        viewsWithIds.put(R.id.viewStatusFolder, 8);
        viewsWithIds.put(R.id.cbStatusFolder, 9);
        viewsWithIds.put(R.id.btnNext, 10);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[10], (androidx.appcompat.widget.SwitchCompat) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.appcompat.widget.SwitchCompat) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.SwitchCompat) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[6]);
        // The root here is the superclass field from slot 0, so unlike layouts that keep slot 0 in
        // a private field, no separate root field is needed.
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
