package app.promo;

import android.content.Context;
import android.os.Build;

import app.callback.ItemObserver;
import app.callback.PromoListener;
import app.model.PromoApp;
import app.network.RequestQueueHolder;

import ca.c_2;
import ca.d_2;

import f2.n_2;
import f2.u_2;

import g2.k_2;
import g2.o_2;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads {@link PromoApp} promotions from the server and hands them to a {@link PromoListener}
 */
public class PromoLoader implements PromoService {

    private final Context context;

    public PromoLoader(Context context) {
        this.context = context;
    }

    @Override
    public void fetchPromos(String type, PromoListener listener) {
        f2.o_2 requestQueue = RequestQueueHolder.getQueue(context);
        String url = buildUrl(type);
        xb.a_2.b("Promo url : %s", url);
        xb.a_2.b("Promo type : %s", type);
        // Method 1 is a POST with no body; the type travels only in the query string.
        n_2<JSONObject> jsonObjectRequest = new k_2(
                1, url, null,
                response -> processResponse(type, listener, response),
                PromoLoader::onRequestError);
        // Clearing the queue cache before adding means the response is not served from an earlier
        // cached copy.
        requestQueue.f().clear();
        requestQueue.d(jsonObjectRequest);
        // 30000 ms timeout, 1 retry, backoff multiplier 1.0, so the retry also waits 30 seconds.
        // Set before enqueueing so it applies to the first attempt.
        jsonObjectRequest.N(new f2.e_2(30000, 1, 1.0F));
        requestQueue.a(jsonObjectRequest);
    }

    /**
     * Network errors are dropped; the listener gets neither items nor onLoadFinished, so callers
     * must not wait on it.
     */
    private static void onRequestError(u_2 error) {
    }

    private void processResponse(String type, PromoListener listener, JSONObject response) {
        // Parsing and listener callbacks run inside the emitter, scheduled via the ra scheduler
        // rather than the response thread.
        c_2.c(emitter -> handleResponse(response, type, listener, emitter)).i(ra.a_2.a())
                .a(new ItemObserver<>());
    }

    /**
     * A missing "application" array throws JSONException before onLoadFinished, so the listener is
     * not told the load ended.
     */
    private void handleResponse(JSONObject response, String type, PromoListener listener, d_2 emitter) throws JSONException {
        xb.a_2.b("Response : %s", response);
        List<PromoApp> ads = parseAds(type, response);
        // Both branches do the same; the loop path exists because Iterable.forEach needs API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ads.forEach(promo -> {
                xb.a_2.b("Downloaded promo : %s", promo);
                listener.onPromoLoaded(promo);
            });
        } else {
            for (PromoApp ad : ads) {
                xb.a_2.b("Downloaded promo : %s", ad);
                listener.onPromoLoaded(ad);
            }
        }
        listener.onLoadFinished();
    }

    /**
     * Must agree with buildUrl: the same "hot"/"exit" test picks both endpoint and parser, since
     * the two responses use different field names.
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

    private List<PromoApp> parseFeaturedAds(String type, JSONObject response) throws JSONException {
        JSONArray featuredApplications = response.getJSONArray("application");
        // Entries that are not objects, or lack a required field, become null and are dropped, so
        // one bad entry does not fail the batch.
        return IntStream.range(0, featuredApplications.length())
                .mapToObj(index -> getFeaturedApplication(featuredApplications, index))
                .filter(Objects::nonNull)
                .map(application -> toFeaturedAd(type, application))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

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
     * Returns null for a non-object entry; callers filter it out.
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
     * Every field is required: any missing key discards the whole entry. Note the key "account
     * name" contains a space.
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
     * Hot/exit entries name the app under "label", not "app_name", and carry no description or
     * featured flag.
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

    private String buildUrl(String type) {
        String hot = "hot";
        String exit = "exit";
        // Example: type "hot" gives .../gethotexit.php?type=hot; "games" gives
        // .../getalladv.php?ad_type=games. The type is appended unencoded and a null type throws.
        return ((type.equals(hot) || type.equals(exit))
                ? "https://ads.example/androidpromo/json/gethotexit.php?type="
                : "https://ads.example/androidpromo/json/getalladv.php?ad_type=") + type;
    }

    @Override
    public void fetchAd(int id) {
        sendRequest("https://ads.example/androidpromo/json/getalladv.php?ad_id=" + id);
    }

    @Override
    public void fetchHotExitAd(int id) {
        sendRequest("https://ads.example/androidpromo/json/gethotexit.php?ad_id=" + id);
    }

    /**
     * Method 0 is a GET; both response and error are discarded, so these calls only trigger the
     * server-side request.
     */
    private void sendRequest(String url) {
        o_2 request = new o_2(
                0, url,
                PromoLoader::onStringResponse, PromoLoader::onStringError);
        RequestQueueHolder.getQueue(context).a(request);
    }

    private static void onStringResponse(String response) {
    }

    private static void onStringError(u_2 error) {
    }
}
