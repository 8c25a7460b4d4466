/*
 * Robolectric tests of three parts. The first checks that the push messaging service turns a data
 * message into a notification that opens the splash. The second checks the typefaces of the custom
 * text views, and the third checks the shape of MyBounceInterpolator's curve. The message test
 * reuses one service and one data map for three messages, so each step depends on what the
 * previous one left in the notification manager and in FastSave.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.messaging.RemoteMessage;
import com.melbelia.screencast.deviceinfo.screenmirroring.Activity.SplashActivity_NativeAd_New;
import com.melbelia.screencast.deviceinfo.screenmirroring.Animation.MyBounceInterpolator;
import com.melbelia.screencast.deviceinfo.screenmirroring.Firebase.MyFireBaseMessagingService;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;
import com.melbelia.screencast.deviceinfo.screenmirroring.Views.AppTextViewNormal;
import com.melbelia.screencast.deviceinfo.screenmirroring.Views.AppTextViewRock;
import com.melbelia.screencast.deviceinfo.screenmirroring.Views.AppTextViewRockNormal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushFontsBounceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messageBecomesNotificationOpeningSplashUnlessAdsRemoved() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Checks that the manifest registers this service for the messaging event, so incoming
        // messages reach it.
        String registered = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        assertEquals(MyFireBaseMessagingService.class.getName(), registered);

        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("message", "Cast your screen now");
        data.put("AnotherActivity", "HomeActivity");
        // The "message" value becomes the notification text, and "AnotherActivity" travels as an
        // extra on the intent to the splash.
        service.onMessageReceived(new RemoteMessage("sender", data, null));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cast your screen now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent shows the intent wrapped in the PendingIntent without sending it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity_NativeAd_New.class.getName(), opens.getComponent().getClassName());
        assertEquals("HomeActivity", opens.getStringExtra("AnotherActivity"));

        // A second message, with another target, arrives before the first notification is tapped.
        Thread.sleep(5);
        data.put("AnotherActivity", "AutoModeProcessActivity");
        // cancelAll leaves only the second notification, so get(0) below is its intent.
        app.getSystemService(NotificationManager.class).cancelAll();
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        PendingIntent second = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        // Both intents are sent, oldest first; the check expects the second message's target to be
        // the extra delivered.
        notification.contentIntent.send();
        second.send();
        assertEquals("AutoModeProcessActivity", shadowOf(app).getNextStartedActivity().getStringExtra("AnotherActivity"));

        FastSave.getInstance().saveBoolean(Constant.REMOVE_ADS_KEY, true);
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        // With remove-ads set, the message adds no notification, so the count stays at the one
        // left from the second message.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void textViewsUseTheirAssetFontsRockBold() {
        // The title is taken from the inflated auto-mode screen and must carry the Roboto asset
        // font.
        TextView title = AutoModeTest.openFromHome().get().findViewById(R.id.atv_title);
        TextView[] views = {title, new AppTextViewNormal(app), new AppTextViewRock(app), new AppTextViewRockNormal(app)};
        // The expected fonts line up index for index with the views. Index 2, AppTextViewRock, is
        // the one expected to be bold.
        String[] fonts = {Constant.roboto_font_path, "AAGWISFR.TTF", "ROCK.TTF", "ROCK.TTF"};
        for (int i = 0; i < views.length; i++) {
            Typeface typeface = views[i].getTypeface();
            // The check relies on Robolectric's typeface shadow, which reports the asset file a
            // typeface was created from as its family name.
            assertEquals(fonts[i], shadowOf(typeface).getFontDescription().getFamilyName());
            assertEquals(i == 2 ? Typeface.BOLD : Typeface.NORMAL, typeface.getStyle());
        }
    }

    @Test
    public void bounceStartsAtZeroOvershootsOneAndSettlesThere() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6f);
        float highest = 0f;
        // Samples t from 0 to 1 in steps of 0.01. Float steps can stop just short of 1, so the end
        // point is checked separately below.
        for (float t = 0f; t <= 1f; t += 0.01f) {
            highest = Math.max(highest, bounce.getInterpolation(t));
        }
        // A peak above 1 shows that the curve overshoots before it settles.
        assertTrue(highest > 1f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01f);
    }
}
