package r9;

import com.lw.internalmarkiting.data.room.AdCacheStore;

import java.util.ArrayList;
import java.util.List;

import app.promo.PromoLoader;
import marketing.AdsConfig;
import model.PromoApp;
import promo.CountCallback;
import x9.PromoViewListener;
import x9.ShowPromoTask;

/**
 * The promo views' event hub: loads the hot promos once, caches them, and then tells each listener. Nothing is told while the feed has not answered.
 */
public final class PromoEvents {
    private static final List<PromoApp> promos = new ArrayList<>();
    private static final List<Runnable> waiting = new ArrayList<>();
    private static boolean requested;
    private static boolean loaded;

    private PromoEvents() {
    }

    /** Each loaded promo, then onLoaded. */
    public static void addListener(PromoCallback<PromoApp> callback) {
        whenLoaded(() -> {
            for (PromoApp promo : promos) {
                callback.onResult(promo);
            }
            callback.onLoaded();
        });
    }

    /** The number of promos that can be shown. */
    public static void observeCount(CountCallback callback) {
        whenLoaded(() -> callback.onCount(validPromos().size()));
    }

    /** One promo for a drawer row. */
    public static void subscribe(PromoViewListener listener) {
        whenLoaded(() -> handOne(listener));
    }

    /** One promo for the start dialog. */
    public static void track(ShowPromoTask task) {
        whenLoaded(() -> handOne(task));
    }

    private static void handOne(PromoCallback<PromoApp> callback) {
        List<PromoApp> valid = validPromos();
        if (!valid.isEmpty()) {
            callback.onResult(valid.get((int) (Math.random() * valid.size())));
        }
        callback.onLoaded();
    }

    private static List<PromoApp> validPromos() {
        List<PromoApp> valid = new ArrayList<>();
        for (PromoApp promo : promos) {
            if (promo.isValid()) {
                valid.add(promo);
            }
        }
        return valid;
    }

    private static void whenLoaded(Runnable action) {
        if (loaded) {
            action.run();
            return;
        }
        waiting.add(action);
        if (!requested) {
            requested = true;
            AdCacheStore cache = new AdCacheStore(AdsConfig.getContext());
            PromoLoader.loadHotApps(new promo.PromoCallback<PromoApp>() {
                @Override
                public void onItem(PromoApp item) {
                    promos.add(item);
                    cache.saveAd(item);
                }

                @Override
                public void onComplete() {
                    onLoaded();
                }
            });
        }
    }

    private static void onLoaded() {
        loaded = true;
        for (Runnable action : waiting) {
            action.run();
        }
        waiting.clear();
    }
}
