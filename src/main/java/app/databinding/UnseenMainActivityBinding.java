package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.br.mivedor.unseen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.internalmarkiting.ui.view.CustomNativeAdView;
import com.sg.mivedor.unseen.view.UnderlinePageIndicator;

/**
 * Binding of activity_unseen_mainactivity, the WhatsApp hub with its tabs.
 */
public class UnseenMainActivityBinding extends TabbedMainBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.backgroundImage, 2);
        viewsWithIds.put(R.id.menuIcon, 3);
        viewsWithIds.put(R.id.nativeAdView, 4);
        viewsWithIds.put(R.id.tabs, 5);
        viewsWithIds.put(R.id.tabIndicator, 6);
        viewsWithIds.put(R.id.viewPager, 7);
    }

    public UnseenMainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private UnseenMainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomNativeAdView) bindings[4], (AppBarLayout) bindings[1],
                (ImageView) bindings[2], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0],
                (UnderlinePageIndicator) bindings[6], (TabLayout) bindings[5], (ViewPager) bindings[7]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
