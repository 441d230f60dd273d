/*
 * Fetches promotion lists from the promo server and streams each parsed PromoApp to a callback,
 * then signals completion. fetchPromos picks the endpoint from the type, POSTs through the shared
 * Volley queue, and on response parses on the main thread. "hot" and "exit" use the hot/exit
 * endpoint and a shorter record layout; every other type uses the all-ads endpoint and the full
 * layout. Entries that fail to parse are dropped rather than stopping the list. fetchAd and
 * fetchHotExitAd send GET requests for one ad id. The static helpers build a loader on AdsConfig's
 * context for each call.
 */
package app.promo;

import android.content.Context;
import android.os.Build;

import app.network.RequestQueueHolder;
import data.PromoCallback;
import model.PromoApp;
import streams.ItemObserver;
import logging.Logger;
import marketing.AdsConfig;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.br.mivedor.unseen.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads {@link PromoApp} promotions from the server and hands them to a {@link promo.PromoCallback}
 */
public class PromoLoader implements PromoService {

    /**
     * Used both to reach the shared request queue and to read the server address string.
     */
    private final Context context;

    public PromoLoader(Context context) {
        this.context = context;
    }

    @Override
    public void fetchPromos(String type, promo.PromoCallback<PromoApp> listener) {
        // The queue comes from RequestQueueHolder, so all loaders share it.
        RequestQueue requestQueue = RequestQueueHolder.getQueue(context);
        String url = buildUrl(type);
        Logger.log("Promo url : %s", url);
        Logger.log("Promo type : %s", type);
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, url, null,
                response -> processResponse(type, listener, response),
                PromoLoader::onRequestError);
        // The whole response cache of the shared queue is cleared, not only this request's entry.
        requestQueue.getCache().clear();
        requestQueue.cancelAll(jsonObjectRequest);
        // A 30 s timeout with one retry; Volley grows the timeout by timeout times the multiplier,
        // so the retry waits 60 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        requestQueue.add(jsonObjectRequest);
    }

    private static void onRequestError(VolleyError error) {
    }

    /**
     * Observable.create catches anything handleResponse throws, such as a JSONException for a
     * missing "application" array, and sends it to the observer's onError, so the listener then
     * gets neither items nor onComplete.
     */
    private void processResponse(String type, promo.PromoCallback<PromoApp> listener, JSONObject response) {
        // Parsing and listener callbacks run inside the emitter, on the main thread, where the
        // listeners touch their views.
        Observable.create(emitter -> handleResponse(response, type, listener, emitter)).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemObserver<>());
    }

    /**
     * Items reach the listener in array order, each one logged first, and onComplete follows once
     * all have been delivered.
     */
    private void handleResponse(JSONObject response, String type, promo.PromoCallback<PromoApp> listener, ObservableEmitter<Object> emitter) throws JSONException {
        Logger.log("Response : %s", response);
        List<PromoApp> ads = parseAds(type, response);
        // Both branches do the same thing; Iterable.forEach needs API 24 (N), so older devices use
        // the plain loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ads.forEach(promo -> {
                Logger.log("Downloaded promo : %s", promo);
                listener.onItem(promo);
            });
        } else {
            for (PromoApp ad : ads) {
                Logger.log("Downloaded promo : %s", ad);
                listener.onItem(ad);
            }
        }
        // Called even when the list is empty, so a listener can rely on it to end a load.
        listener.onComplete();
    }

    /**
     * Any type other than "hot" or "exit", for example "featured", takes the full-record parser.
     */
    private List<PromoApp> parseAds(String type, JSONObject response) throws JSONException {
        String adType = type;
        switch (adType) {
            case "hot":
            case "exit":
                return parseHotExitAds(type, response);
            default:
                return parseFeaturedAds(type, response);
        }
    }

    /**
     * Entries that are not objects or lack a field map to null and are filtered out, so the list
     * can be shorter than the array; three entries with one missing "url" give two ads.
     */
    private List<PromoApp> parseFeaturedAds(String type, JSONObject response) throws JSONException {
        JSONArray featuredApplications = response.getJSONArray("application");
        return IntStream.range(0, featuredApplications.length())
                .mapToObj(index -> getFeaturedApplication(featuredApplications, index))
                .filter(Objects::nonNull)
                .map(application -> toFeaturedAd(type, application))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Same filtering as the featured list, but each entry goes through the hot/exit record layout.
     */
    private List<PromoApp> parseHotExitAds(String type, JSONObject response) throws JSONException {
        JSONArray hotExitApplications = response.getJSONArray("application");
        return IntStream.range(0, hotExitApplications.length())
                .mapToObj(index -> getHotExitApplication(hotExitApplications, index))
                .filter(Objects::nonNull)
                .map(application -> toHotExitAd(type, application))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    private JSONObject getHotExitApplication(JSONArray hotExitApplications, int index) {
        return getJsonObject(hotExitApplications, index);
    }

    private JSONObject getFeaturedApplication(JSONArray featuredApplications, int index) {
        return getJsonObject(featuredApplications, index);
    }

    /**
     * Returns null when the entry is not a JSON object; the caller's nonNull filter then skips it.
     */
    private JSONObject getJsonObject(JSONArray featuredApplications, int index) {
        JSONObject jsonObject = null;
        try {
            jsonObject = featuredApplications.getJSONObject(index);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }

    private PromoApp toFeaturedAd(String type, JSONObject featuredApplication) {
        return parseFeaturedAd(featuredApplication, type);
    }

    private PromoApp toHotExitAd(String type, JSONObject hotExitApplication) {
        return parseHotExitAd(hotExitApplication, type);
    }

    /**
     * Every field is required: a missing key makes getString or getInt throw, and the whole entry
     * becomes null. The "account name" key contains a space. getInt also accepts a numeric string.
     */
    private PromoApp parseFeaturedAd(JSONObject featuredApplication, String type) {
        PromoApp app = null;
        try {
            app = new PromoApp();
            app.setAppName(featuredApplication.getString("app_name"));
            app.setAppDescription(featuredApplication.getString("app_description"));
            app.setImage(featuredApplication.getString("image"));
            app.setFeatured(featuredApplication.getString("featured"));
            app.setUrl(featuredApplication.getString("url"));
            app.setAccountName(featuredApplication.getString("account name"));
            app.setAdId(featuredApplication.getInt("ad_id"));
            app.setType(type);
        } catch (JSONException e) {
            e.printStackTrace();
            app = null;
        }
        return app;
    }

    /**
     * Hot/exit records carry "label" in place of "app_name" and have no description or featured
     * field.
     */
    private PromoApp parseHotExitAd(JSONObject hotExitApplication, String type) {
        PromoApp app = null;
        try {
            app = new PromoApp();
            app.setUrl(hotExitApplication.getString("url"));
            app.setImage(hotExitApplication.getString("image"));
            app.setAppName(hotExitApplication.getString("label"));
            app.setAdId(hotExitApplication.getInt("ad_id"));
            app.setAccountName(hotExitApplication.getString("account name"));
            app.setType(type);
        } catch (JSONException e) {
            e.printStackTrace();
            app = null;
        }
        return app;
    }

    /**
     * "hot" gives base + "/gethotexit.php?type=hot"; "featured" gives base +
     * "/getalladv.php?ad_type=featured". The type is appended as given.
     */
    private String buildUrl(String type) {
        String hot = "hot";
        String exit = "exit";
        return ((type.equals(hot) || type.equals(exit))
                ? baseUrl() + "/gethotexit.php?type="
                : baseUrl() + "/getalladv.php?ad_type=") + type;
    }

    @Override
    public void fetchAd(int id) {
        // An id of 7 requests base + "/getalladv.php?ad_id=7".
        sendRequest(baseUrl() + "/getalladv.php?ad_id=" + id);
    }

    @Override
    public void fetchHotExitAd(int id) {
        sendRequest(baseUrl() + "/gethotexit.php?ad_id=" + id);
    }

    /**
     * A GET on the shared queue with Volley's default retry policy, unlike the 30 s policy used
     * for list fetches.
     */
    private void sendRequest(String url) {
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                PromoLoader::onStringResponse, PromoLoader::onStringError);
        RequestQueueHolder.getQueue(context).add(request);
    }

    private static void onStringResponse(String response) {
    }

    private static void onStringError(VolleyError error) {
    }

    /** The promo server's address, a setting in res/values/settings.xml. */
    private String baseUrl() {
        return context.getString(R.string.promo_base_url);
    }

    /** The "hot" promo list, for the hot-apps screen and the drawer views. */
    public static void loadHotApps(promo.PromoCallback<PromoApp> callback) {
        new PromoLoader(AdsConfig.getContext()).fetchPromos("hot", callback);
    }

    /** The "exit" promo list, for the exit screen. */
    public static void loadPromos(promo.PromoCallback<PromoApp> callback) {
        new PromoLoader(AdsConfig.getContext()).fetchPromos("exit", callback);
    }

    /** The featured promos, each handed to callback. */
    public static void fetch(PromoCallback callback) {
        // Adapts the two-method listener to the one-method callback; completion is not passed on.
        new PromoLoader(AdsConfig.getContext()).fetchPromos("featured", new promo.PromoCallback<PromoApp>() {
            @Override
            public void onItem(PromoApp item) {
                callback.onResult(item);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
