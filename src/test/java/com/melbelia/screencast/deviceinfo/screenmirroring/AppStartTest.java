/*
 * Robolectric tests of app start. They check that the ad and key fields in Constant hold the
 * expected values and that the application's onCreate records whether the installer is the Play
 * Store. They also check that the manifest's launcher activity forwards to HomeActivity and
 * finishes.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.appizona.yehiahd.fastsave.FastSave;
import com.melbelia.screencast.deviceinfo.screenmirroring.Activity.HomeActivity;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The cast holds only if the manifest names FireBaseInitializeApp as the application class;
     * otherwise creating the test instance throws ClassCastException.
     */
    private final FireBaseInitializeApp app = (FireBaseInitializeApp) RuntimeEnvironment.getApplication();

    @Test
    public void startReadsNativeFieldsInOrderAndStoresInstallerCheck() {
        assertEquals("placeholder-pub-id", Constant.admob_pub_id);
        assertEquals("placeholder-app-id", Constant.admob_app_id);
        assertEquals("placeholder-banner-unit", Constant.admob_banner_ad_unit);
        assertEquals("placeholder-interstitial-id", Constant.admob_interstial_ad_id);
        assertEquals("placeholder-native-id", Constant.ad_mob_native_ad_id);
        assertEquals("placeholder-inapp-key", Constant.Inapp_PublicKey);
        assertEquals("placeholder-firebase-key", Constant.firebase_key);
        // Before any installer is set, false must actually be stored; an absent key would return
        // the default true and fail here.
        assertFalse(FastSave.getInstance().getBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY, true));

        // The flag is rewritten by onCreate, so onCreate is rerun after each installer change.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        app.onCreate();
        assertTrue(FastSave.getInstance().getBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY, false));

        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.other.store");
        app.onCreate();
        assertFalse(FastSave.getInstance().getBoolean(Constant.GOOGLE_PLAY_STORE_USER_KEY, true));
    }

    /** The start command: the launcher activity, as Android picks it from the manifest, opens home. */
    @Test
    public void launcherOpensHome() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name is read from the launch intent, so the test follows whichever activity
        // the manifest marks as launcher rather than naming the splash.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // The splash starts home during its onCreate, so setup() has already queued this intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building home from that same intent checks that the next screen can actually be created.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        System.out.println("Started " + launcher.getSimpleName() + ", reached " + HomeActivity.class.getSimpleName());
    }
}
