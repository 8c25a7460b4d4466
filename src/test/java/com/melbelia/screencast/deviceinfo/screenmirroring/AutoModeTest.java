/*
 * Robolectric tests of the auto-mode screen reached from home. openFromHome, which AdsTest and
 * PushFontsBounceTest also use, clicks the home button and checks that the intent targets
 * AutoModeProcessActivity. It then builds that screen from the same intent, so each test sees the
 * state HomeActivity set up, including the static WifiManager. The second test waits in real time
 * for the run to finish before it presses done.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melbelia.screencast.deviceinfo.screenmirroring.Activity.AutoModeProcessActivity;
import com.melbelia.screencast.deviceinfo.screenmirroring.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoModeTest {

    /** Home, as the app starts it, and the auto-mode screen its button opens. */
    public static ActivityController<AutoModeProcessActivity> openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_auto_mode).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is read only once
        // here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AutoModeProcessActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AutoModeProcessActivity.class, intent).setup();
    }

    @Test
    public void homeOpensAutoModeWithWifiAndBackLeavesIt() {
        AutoModeProcessActivity screen = openFromHome().get();
        // The field was set by HomeActivity.onCreate, and the done button uses it.
        assertNotNull(HomeActivity.wifi);
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void runTicksChecksThenDoneTurnsWifiOnAndOpensDisplaySettings() throws InterruptedException {
        AutoModeProcessActivity screen = openFromHome().get();
        View done = screen.findViewById(R.id.iv_done);
        assertEquals(View.GONE, done.getVisibility());
        // Waits up to 30 s in 100 ms steps, running queued main-thread work after each sleep,
        // until done shows. The assert below fails if it never does.
        for (long end = System.currentTimeMillis() + 30000; done.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("Completed", ((TextView) screen.findViewById(R.id.atv_title)).getText().toString());
        for (int id : new int[] {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4}) {
            CheckBox box = screen.findViewById(id);
            // Every one of the four boxes must show the check drawable once the run completes.
            assertEquals(R.drawable.check, shadowOf(box.getButtonDrawable()).getCreatedFromResId());
        }

        // Wi-Fi is turned off first, so the assert below proves that the click turned it on.
        HomeActivity.wifi.setWifiEnabled(false);
        done.performClick();
        assertTrue(HomeActivity.wifi.isWifiEnabled());
        // The first intent tried is the Wi-Fi display settings action.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        // Nothing handles the display, Samsung picker or cast settings intents.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws. Each
        // choice the screen tries therefore fails, and it ends with the toast.
        done.performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
    }
}
