package marketing;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the in-house library: holds the global ad switch and the application
 * context that the library's ad and promo classes reach without a Context of their own.
 */
public class AdsConfig extends Application {

    /** Off until the ad start-up has run; the ad views and list ad rows read it. */
    public static boolean adsEnabled;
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
    }
}
