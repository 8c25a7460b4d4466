/*
 * Receives Firebase Cloud Messaging events: a refreshed token is only logged, and each incoming
 * message is logged and may become a system notification. For a message, the handler reads the
 * "message" and "AnotherActivity" entries from the data payload and loads the launcher icon into a
 * shared bitmap field. It then reads the remove-ads flag through FastSave, and only when that flag
 * is false does it call sendNotification. sendNotification creates the notification channel on
 * Android 8.0 and later, then builds a notification with a one-shot PendingIntent to the splash
 * activity and posts it under a random id.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melbelia.screencast.deviceinfo.screenmirroring.Activity.SplashActivity_NativeAd_New;
import com.melbelia.screencast.deviceinfo.screenmirroring.R;
import com.melbelia.screencast.deviceinfo.screenmirroring.Utils.Constant;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    public static final String FIRE_BASE_TOKEN = "fire_base_token";

    private static final String TAG = "FireBaseMessageService";
    /**
     * Set again on every received message to the launcher icon and passed to sendNotification as
     * the large icon.
     */
    Bitmap bitmap;
    /**
     * Empty until sendNotification sets it to "id_product" before building, so the builder and the
     * channel share one id.
     */
    String  channel_id = "";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Log.d(TAG, "Refreshed token received");
            // Hands the new token to sendRegistrationToServer, which writes only a fixed log line
            // and never the token text.
            sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String s) {
        Log.d("token", "Registration token updated");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // The data map is logged only when it has entries; an empty payload skips this log but the
        // code below still runs.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Map.get returns null for a missing key, so a message without these entries yields null
        // text and a null extra.
        String message = remoteMessage.getData().get("message");
        String imageUrl = remoteMessage.getData().get("image");
        String AnotherActivity = remoteMessage.getData().get("AnotherActivity");

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        try {

            // FastSave is initialized with the application context before its instance is read on
            // the next line.
            FastSave.init(getApplicationContext());
            // Defaults to false, so a missing flag still lets the notification through; only a
            // stored true suppresses it.
            boolean removeAds = FastSave.getInstance().getBoolean(Constant.REMOVE_ADS_KEY, false);
            if (!removeAds){
                sendNotification(message, bitmap, AnotherActivity);
            }

        } catch (Exception e) {
            // Any exception from the preference read or from building and posting the notification
            // is caught and logged here, so it does not propagate out of onMessageReceived.
            e.printStackTrace();
            Log.e("Notification:", "App Crash!");
        }

    }


    /**
     * Builds the notification from the message text, the large icon and the extra that is
     * forwarded to the splash activity, and posts it.
     */
    private void sendNotification(String messageBody, Bitmap image, String AnotherActivity) {

        channel_id = "id_product";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel_id);

        // Notification channels exist only from API 26, so older devices skip this block and use
        // the builder's channel id alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            this.channel_id = "id_product";
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "Product", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("Notifications regarding our products");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            // Creating a channel whose id already exists keeps the existing channel, so running
            // this on every message does not add duplicates.
            notificationManager.createNotificationChannel(notificationChannel);

            builder.setChannelId(this.channel_id);

        }

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing splash instance to the top and finishes the
        // activities above it, instead of stacking a new one over them.
        Intent intent = new Intent(this, SplashActivity_NativeAd_New.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        intent.putExtra("AnotherActivity", AnotherActivity);
        // FLAG_ONE_SHOT: the intent can fire only once; a request code from the arrival time gives
        // each notification its own PendingIntent, with its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        builder.setLargeIcon(image);

        builder.setSmallIcon(getNotificationIcon());

        builder.setContentTitle(getApplication().getResources().getString(R.string.app_name));
        builder.setContentText(messageBody);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUrl);
        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Gives an id from 0 to 999; if it matches a notification still showing, that notification
        // is replaced.
        int notificationId = getRandomInteger(1000, 0);
        notificationManager.notify(notificationId, builder.build());

    }


    /**
     * Takes the maximum first; the result covers minimum up to maximum minus one, so (1000, 0)
     * gives 0 to 999, and equal bounds return the minimum.
     */
    public int getRandomInteger(int maximum, int minimum) {
        return ((int) (Math.random() * (maximum - minimum))) + minimum;
    }

    private int getNotificationIcon() {

        // On API 21 and later the separate status-bar drawable is used; older versions use the
        // launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_stat_name : R.mipmap.ic_launcher;
    }

}
