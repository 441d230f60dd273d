package com.br.mivedor.unseen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.io.File;
import java.util.List;
import promoserver.PromoServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, not a test: does what Android does when the user taps the app icon. The
 * promo-server stand-in comes up on this machine (res/values/settings.xml points the app at it), the
 * application is created from the manifest, the MAIN/LAUNCHER activity is started, what it draws is
 * written to target/screenshots/start.png and the texts on screen are printed.
 * Run: mvn -q test -Dtest=StartExample (-Dstart.qualifiers=w411dp-h891dp-xxhdpi for another screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static PromoServer promoServer;

    @BeforeClass
    public static void startPromoServer() throws Exception {
        promoServer = PromoServer.start(new File("stubs/promoserver/promos.json"));
    }

    @AfterClass
    public static void stopPromoServer() {
        promoServer.stop();
    }

    @Test
    public void start() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers", "w360dp-h640dp-xhdpi"));
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("APPLICATION " + context.getClass().getName() + " started");
        PackageManager pm = context.getPackageManager();

        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = pm.queryIntentActivities(query, 0);
        assertEquals(1, found.size());
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

        File png;
        try {
            png = Screens.captureHardware(activity, "start"); // with elevation shadows
        } catch (Exception | LinkageError e) {
            System.out.println("hardware capture failed (" + e + "), software capture instead");
            png = Screens.capture(activity, "start");
        }
        System.out.println("START " + launch.getComponent().flattenToShortString() + " (" + RuntimeEnvironment.getQualifiers() + ")");
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
        for (String t : Screens.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("TEXT " + t);
        }
    }
}
