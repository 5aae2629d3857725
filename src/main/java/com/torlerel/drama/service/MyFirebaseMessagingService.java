package com.torlerel.drama.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.Free.Drama.R;
import com.Free.Drama.SplashActivity;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlerel.drama.utils.PushNotificationHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives FCM data messages and token refreshes.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new StringBuilder().append("From: ").append(remoteMessage.getFrom());
        // A message without a data payload is ignored completely: no event is recorded and no work
        // is scheduled.
        if (remoteMessage.getData().isEmpty()) return;

        Map<String, String> data = remoteMessage.getData();
        // Only messages with a "title" key are recorded and handed to PushNotificationHelper.
        // push_type and skit_id go in even when absent, as null values, which HashMap allows.
        if (data.containsKey("title")) {
            String pushType = data.get("push_type");
            String skitId = data.get("skit_id");
            String pushTime = data.get("push_time");
            Map<String, String> event = new HashMap<>();
            event.put("push_type", pushType);
            event.put("skit_id", skitId);
            // push_time is only added when present and non-empty.
            if (!TextUtils.isEmpty(pushTime)) {
                event.put("push_time", pushTime);
            }
            EventLogger.trackEvent("u_push_show", event);
            // The whole data map is passed on, not just the three keys read above.
            PushNotificationHelper.showPushNotification(MineApplication.getAppContext(),
                    "6666", "DRAMA_PUSH", "3333", "GENERAL", FormatUtils.randomInt(10, 1000), data);
        }

        // Runs for every message with data, title or not.
        scheduleJob();
    }

    /**
     * Each new token goes through sendRegistrationToServer, which may drop it.
     */
    @Override
    public void onNewToken(String token) {
        new StringBuilder().append("Refreshed token: ").append(token);

        sendRegistrationToServer(token);
    }

    private void handleNow() {
    }

    /**
     * Schedule a one-time job using WorkManager.
     */
    private void scheduleJob() {
        // One-time request with no constraints or input data; each call enqueues a new one.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance(this)
                .beginWith(work)
                .enqueue();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM notification received.
     */
    private void sendNotification(RemoteMessage.Notification messageBody, Map<String, String> data) {
        Intent intent = new Intent(this, SplashActivity.class);
        if (data.containsKey("skit_id")) {
            intent.putExtra("skit_id", data.get("skit_id"));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.circle_logo);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.small_icon)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(messageBody.getTitle())
                        .setContentText(messageBody.getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    // Sends the refreshed token only when a previous one is already stored.
    private void sendRegistrationToServer(String token) {
        String lastToken = UserAccountManager.getInstance().getFirebaseToken();
        // The stored token is only a gate and is not compared, so a token equal to the stored one
        // is still uploaded. Until one is stored, refreshes are dropped.
        if (!TextUtils.isEmpty(lastToken)) {
            UserAccountManager.getInstance().uploadFirebaseToken(token, null);
        }
    }
}
