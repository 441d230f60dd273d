/*
 * Binds the main tab layout and routes clicks on its three buttons to a TabClickHandler.
 * setHandler stores the handler and sets dirty bit 0x1, while invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings gives all three buttons one shared ClickListener, or no
 * listener when there is no handler. setVariable accepts no ids, so the handler arrives only
 * through setHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.MediaTabsFragment.TabClickHandler;

import com.br.mivedor.unseen.R;

public class MainBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 have no id entry; the runtime fills those button slots from their binding
        // tags, which is why the constructor clears the tags of button, button1 and button2.
        viewsWithIds.put(R.id.appbar, 4);
        viewsWithIds.put(R.id.tabs, 5);
        viewsWithIds.put(R.id.header, 6);
        viewsWithIds.put(R.id.container, 7);
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[4], (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[1], (com.google.android.material.button.MaterialButton) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (com.google.android.material.tabs.TabLayout) bindings[5]);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a changed handler, so executeBindings
                // can test both with the mask 0x3.
                dirtyFlags = 0x2L;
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
    public void setHandler(TabClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a setHandler arriving mid-pass sets a fresh
        // bit and requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ui.MediaTabsFragment.TabClickHandler handler = this.handler;
        ClickListener handlerOnTabClickAndroidx1 = null;

        // Example: after setHandler alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the branch
        // runs; if the handler is null the local listener stays null and the buttons lose their
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // one listener instance is reused and rebound to the current handler
                    handlerOnTabClickAndroidx1 = (((handlerOnTabClickAndroidx == null) ? (handlerOnTabClickAndroidx = new ClickListener()) : handlerOnTabClickAndroidx).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button1.setOnClickListener(handlerOnTabClickAndroidx1);
            this.button2.setOnClickListener(handlerOnTabClickAndroidx1);
            this.button.setOnClickListener(handlerOnTabClickAndroidx1);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private app.ui.MediaTabsFragment.TabClickHandler value;
        /**
         * Returns null for a null handler, so a listener is attached only when it has something to
         * call; otherwise returns itself for chaining.
         */
        public ClickListener setValue(app.ui.MediaTabsFragment.TabClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTabClick(view); 
        }
    }
    /**
     * Created on the first bind with a non-null handler and reused after that; later binds only
     * replace its value.
     */
    private ClickListener handlerOnTabClickAndroidx;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
