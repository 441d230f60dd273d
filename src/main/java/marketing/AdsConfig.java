package marketing;

import android.app.Application;
import android.content.Context;

import com.lw.internalmarkiting.ads.AppOpenManager;
import com.lw.internalmarkiting.ads.InterstitialManager;
import com.lw.internalmarkiting.ads.PromoManager;
import com.lw.internalmarkiting.ads.RewardedAdLoader;

import java.util.Collections;

/**
 * Application base of the in-house library: holds the global ad switch and the application
 * context that the library's ad and promo classes reach without a Context of their own.
 */
public class AdsConfig extends Application {

    /** The ad managers, ad views and list ad rows show ads only while this is on. */
    public static boolean adsEnabled = true;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /** Subclasses return true to start the ad and promo loaders with the process. */
    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        if (isAutoLoadEnabled() && adsEnabled) {
            InterstitialManager.loadIfEnabled();
            RewardedAdLoader.loadIfEnabled();
            new AppOpenManager().init(this, Collections.emptyList());
            PromoManager.init();
        }
    }
}
