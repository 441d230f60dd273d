package com.lw.internalmarkiting.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.br.mivedor.unseen.App;
import com.br.mivedor.unseen.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.BigNativeSmallButtonView;
import com.lw.internalmarkiting.ui.view.CustomNativeAdView;
import com.lw.internalmarkiting.ui.view.NativeAdContainerView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

import java.util.ArrayList;
import java.util.List;

import marketing.AdsConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The library's ads as the app runs them, over the no-fill ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void adsBackOn() {
        AdsConfig.adsEnabled = true;
    }

    private static List<String> appLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unseen")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void actionBehindInterstitialRunsWithAdsOnAndOff() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] runs = {0};
        InterstitialManager.showAdThen(activity, () -> runs[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);

        AdsConfig.adsEnabled = false;
        InterstitialManager.showAdThen(activity, () -> runs[0]++);
        assertEquals(2, runs[0]);
        InterstitialManager.showAd(activity); // no action: nothing to run, nothing thrown
    }

    @Test
    public void appOpenManagerFollowsTheAppToTheForeground() {
        // the app's start-up made the manager; it hears the process start once the owner is set up
        assertTrue(appLog().contains("AppOpenManager Constructor"));
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(AppCompatActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> log = appLog();
        assertTrue(log.contains("onStart"));
        assertTrue(log.contains("onActivityResumed : AppCompatActivity"));
        assertTrue(log.contains("onAppOpenAdFailedToLoad"));
    }

    @Test
    public void adsOffStartsNoAdManagers() {
        AdsConfig.adsEnabled = false;
        ShadowLog.clear();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertFalse(appLog().contains("AppOpenManager Constructor"));
    }

    @Test
    public void adViewsStayEmptyWhenNoAdComes() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        View[] views = {
                new AdaptiveBannerView(activity, null),
                new BigNativeSmallButtonView(activity, null),
                new CustomNativeAdView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.adViewType, "1").build()),
                new NativeAdContainerView(activity, null),
                new NativeAdMediaView(activity, null),
        };
        for (View view : views) {
            screen.addView(view);
        }
        shadowOf(Looper.getMainLooper()).idle();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        for (View view : views) {
            assertEquals(view.getClass().getSimpleName(), 0, view.getMeasuredHeight());
        }
    }
}
