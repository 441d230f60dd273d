package com.lw.internalmarkiting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ads.PromoManager;
import com.lw.internalmarkiting.data.room.AdCacheStore;
import com.lw.internalmarkiting.ui.activities.ExitActivity;
import com.lw.internalmarkiting.ui.activities.HotAppsActivity;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;
import com.lw.internalmarkiting.ui.view.HotPromoView;
import com.lw.internalmarkiting.ui.view.NavPromoView;
import com.lw.internalmarkiting.ui.view.StartPromoDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.PromoApp;
import promo.PromoCallback;
import promoserver.PromoServer;
import r9.PromoEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The promo library against the promo-server stand-in and its data file. */
@RunWith(RobolectricTestRunner.class)
public class PromosTest {
    private PromoServer server;

    @Before
    public void freshEvents() {
        // the event hub loads once a process; each test is a new process here
        ReflectionHelpers.setStaticField(PromoEvents.class, "requested", false);
        ReflectionHelpers.setStaticField(PromoEvents.class, "loaded", false);
        ReflectionHelpers.<List<?>>getStaticField(PromoEvents.class, "promos").clear();
        ReflectionHelpers.<List<?>>getStaticField(PromoEvents.class, "waiting").clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    void serve(String dataFile) throws IOException {
        server = PromoServer.start(new File(dataFile));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Gives answers a second to come in. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void hotAppsFeedIsFetchedParsedAndCached() throws Exception {
        serve("stubs/promoserver/promos.json");
        List<PromoApp> apps = new ArrayList<>();
        boolean[] done = {false};
        app.promo.PromoLoader.loadHotApps(new PromoCallback<PromoApp>() {
            @Override
            public void onItem(PromoApp item) {
                apps.add(item);
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        assertEquals(3, apps.size());
        assertEquals("com.example.notes", apps.get(0).getPackageName());
        assertEquals("Quick Notes", apps.get(0).getAppName());
        assertEquals("hot", apps.get(0).getType());
        assertTrue(apps.get(0).isValid());

        // the drawer's hot-apps entry loads them through the event hub, which caches them
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HotPromoView view = new HotPromoView(activity, null);
        activity.setContentView(view);
        TextView text = view.findViewById(R.id.promoText);
        await(() -> view.findViewById(R.id.promoContainer).getVisibility() == View.VISIBLE);
        assertEquals("Hot Apps (3)", text.getText().toString());
        int[] cached = {0};
        new AdCacheStore(activity).reportCount("hot", count -> cached[0] = count);
        assertEquals(3, cached[0]);
    }

    @Test
    public void hotAppsScreenListsThePromosAndATapOpensTheStore() throws Exception {
        serve("stubs/promoserver/promos.json");
        HotAppsActivity activity = Robolectric.buildActivity(HotAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.promoList);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.weather", store.getDataString());
        await(() -> server.hits(2) == 1);
        assertEquals(1, server.hits(2));
    }

    @Test
    public void emptyOrFailedFeedLeavesTheScreensEmpty() throws Exception {
        File empty = File.createTempFile("promos", ".json");
        Files.write(empty.toPath(), "{}".getBytes());
        serve(empty.getPath());
        HotAppsActivity activity = Robolectric.buildActivity(HotAppsActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.promoList)).getAdapter().getItemCount());

        server.stop();
        server = null;
        Activity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HotPromoView view = new HotPromoView(other, null);
        other.setContentView(view);
        settle(); // the failed request has been answered by now
        assertEquals(View.GONE, view.findViewById(R.id.promoContainer).getVisibility());
    }

    @Test
    public void fullScreenPromoShowsTheBestPromo() throws Exception {
        serve("stubs/promoserver/promos.json");
        PromoManager.init();
        await(() -> PromoManager.getBestPromo() != null);
        Activity activity = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        assertEquals("Photo Frames", ((TextView) activity.findViewById(R.id.promoName)).getText().toString());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenShowsUpToThreePromoIconsAndQuitsOrStays() throws Exception {
        serve("stubs/promoserver/promos.json");
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        ImageView[] icons = {exit.findViewById(R.id.icon1), exit.findViewById(R.id.icon2), exit.findViewById(R.id.icon3)};
        await(() -> icons[0].getVisibility() == View.VISIBLE && icons[1].getVisibility() == View.VISIBLE && icons[2].getVisibility() == View.VISIBLE);
        for (ImageView icon : icons) {
            assertEquals(View.VISIBLE, icon.getVisibility());
        }
        exit.findViewById(R.id.exitButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());

        ExitActivity stay = Robolectric.buildActivity(ExitActivity.class).setup().get();
        stay.findViewById(R.id.cancelButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stay).getResultCode());
        assertTrue(stay.isFinishing());
    }

    @Test
    public void startDialogShowsOnceAndNotAgain() throws Exception {
        serve("stubs/promoserver/promos.json");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StartPromoDialog.showIfNeeded(activity);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        StartPromoDialog.showIfNeeded(activity);
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerPromoRowShowsOnePromo() throws Exception {
        serve("stubs/promoserver/promos.json");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavPromoView view = new NavPromoView(activity, null);
        activity.setContentView(view);
        await(() -> view.findViewById(R.id.promoContainer).getVisibility() == View.VISIBLE);
        String name = ((TextView) view.findViewById(R.id.promoText)).getText().toString();
        assertTrue(name, name.equals("Quick Notes") || name.equals("Weather Now") || name.equals("Doc Scanner"));
    }

    @Test
    public void promosWithoutNameOrImageAreNotShown() {
        PromoApp promo = new PromoApp();
        promo.setUrl("market://details?id=com.example.x");
        assertEquals("com.example.x", promo.getPackageName());
        assertFalse(promo.isValid());
        promo.setAppName("X");
        assertFalse(promo.isValid());
        promo.setImage("http://127.0.0.1/x.png");
        assertTrue(promo.isValid());
    }
}
