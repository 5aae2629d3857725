/*
 * Builds and posts the app's persistent notification, and sends small stat reports to the server.
 * buildNotification creates channel "1" on API 26+, fills a custom layout whose lay_home area
 * opens SplashActivity with action start_home, posts it under id 1 and returns it. reportStat
 * posts a JSON type/num pair; ForceAdHelper.recordPlay calls it with "times" and a number of
 * seconds. A successful report broadcasts MessageEvent(11).
 */
package com.Free.Drama.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.Free.Drama.R;
import com.Free.Drama.SplashActivity;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.ResultCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LocalNotifier {
    public static final String ACTION_START_HOME = "start_home";
    public static final int NOTIFICATION_ID = 1;

    public static Notification buildNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Re-creating an existing channel id on
        // every build does not create a duplicate channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "1";

            NotificationChannel channel = new NotificationChannel(channelId, "FreeDrama", NotificationManager.IMPORTANCE_DEFAULT);

            // A null sound makes the channel silent, and VISIBILITY_SECRET hides the notification
            // on the lock screen.
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);

        // NEW_TASK lets the launch work from a context that is not an activity.
        Intent openIntent = new Intent(context, SplashActivity.class);
        openIntent.putExtra("action", ACTION_START_HOME);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using request code NOTIFICATION_ID with FLAG_UPDATE_CURRENT reuses one PendingIntent
        // across builds. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                NOTIFICATION_ID,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.lay_home, pendingIntent);

        remoteViews.setTextViewText(R.id.tv_desc, context.getString(R.string.notice_main_txt1));
        remoteViews.setTextViewText(R.id.tv_btn, context.getString(R.string.notice_tag));

        // Must match the channel id created above.
        String channelId = "1";
        // The same RemoteViews serves both the collapsed and expanded views. With auto-cancel off
        // and ongoing on, the notification stays until code cancels it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.small_icon)
                .setColor(ContextCompat.getColor(context, R.color.notification_color))
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        // Posting under a fixed id replaces any earlier copy instead of stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, notification);
        return notification;
    }

    public static void reportStat(String type, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("num", num);
        // business_data is a JSON object with type and num, for example type "times" and num 5.
        String businessData = new Gson().toJson(map);
        PostRequest postRequest = (PostRequest) RetrofitHttpManager
                .post(ApiConfig.syncFlagUrl)
                .params("business_data", businessData);

        postRequest.execute(new ResultCallBack<String>() {
                                @Override
                                public void onSuccess(String bean) {
                                    super.onSuccess(bean);
                                    MessageEvent msg = new MessageEvent(11);
                                    EventBus.getDefault().post(msg);
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // Errors go only to the base handler; the stat is not retried.
                                    super.onError(e);
                                }
                            }
        );
    }
}
