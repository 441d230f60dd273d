package bindings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;

import adapter.PromoAppAdapter;
import app.databinding.StaticBinding;

/**
 * Binding of activity_hot_apps: a toolbar, the promo list and its progress bar.
 */
public class ActivityHotAppsBinding extends StaticBinding {
    public final Toolbar toolbar;
    public final View progressBar;
    public final RecyclerView promoList;
    private boolean videoAd;

    public ActivityHotAppsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = bindViews(bindingComponent, root, R.id.toolbar, R.id.progressBar, R.id.promoList);
        toolbar = (Toolbar) views[1];
        progressBar = (View) views[2];
        promoList = (RecyclerView) views[3];
    }

    public void setAdapter(PromoAppAdapter adapter) {
        promoList.setAdapter(adapter);
    }

    /** Whether the screen was opened for a video ad; the layout shows nothing of it. */
    public void setVideoAd(boolean videoAd) {
        this.videoAd = videoAd;
    }
}
