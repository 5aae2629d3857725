/*
 * Builds and posts custom-layout push notifications from a message's data map.
 * showPushNotification creates the channel on Android 8.0+ and picks small and big RemoteViews by
 * push_type, with button texts localized to the push's country. It attaches a tap intent that
 * restarts at SplashActivity. It then either posts at once or, for video types, loads a bitmap
 * first. buildAndNotify assembles and posts the notification. Reward push ids are saved in shared
 * preferences so that cancelRewardNotifications can remove them together.
 */
package com.torlerel.drama.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.Free.Drama.R;
import com.Free.Drama.SplashActivity;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.giutil.ImageLoaderUtil;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 通知管理器
 * 负责处理 Firebase Messaging 推送通知的逻辑
 */
public class PushNotificationHelper {

    /**
     * 根据国家代码获取语言代码
     */
    public static String getLanguageForCountry(String country) {
        // A null or empty country falls back to IpRegionHelper.countryCode; any code not listed,
        // including a null fallback, yields "id".
        if (TextUtils.isEmpty(country)) country = IpRegionHelper.countryCode;
        // Several countries share one language: MY gives en, and AR, CL, CO, PE and MX give es.
        // The country still sets the locale region in getLocalizedString, so MY ends up as en_MY.
        if (Objects.equals(country, "US")) return "en";
        if (Objects.equals(country, "TH")) return "th";
        if (Objects.equals(country, "VN")) return "vi";
        if (Objects.equals(country, "MY")) return "en";
        if (Objects.equals(country, "ID")) return "id";
        if (Objects.equals(country, "PH")) return "en";
        if (Objects.equals(country, "JP")) return "ja";
        if (Objects.equals(country, "KR")) return "ko";
        if (Objects.equals(country, "BR")) return "pt";
        if (Objects.equals(country, "AR")) return "es";
        if (Objects.equals(country, "CL")) return "es";
        if (Objects.equals(country, "CO")) return "es";
        if (Objects.equals(country, "PE")) return "es";
        if (Objects.equals(country, "MX")) return "es";
        if (Objects.equals(country, "AU")) return "en";
        return "id";
    }

    /**
     * 显示推送通知
     */
    @SuppressLint("RemoteViewLayout")
    public static void showPushNotification(Context context, String channelId, String channelName, 
                                          String channelGroup, String channelGroupName, int notificationId, 
                                          Map<String, String> data) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 及以上版本需要配置 notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The group and channel are created on every push; an existing id is reused rather
            // than duplicated.
            notificationManager.createNotificationChannelGroup(ChannelUtils.createChannelGroup(channelGroup, channelGroupName));
            // The channel is created at high importance; Android keeps
            // a channel's importance, sound and vibration from its first creation, so later
            // changes to these lines do not reach existing installs.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            // The vibration pattern is in milliseconds: wait 0, vibrate 500, pause 200, vibrate
            // 500. buildAndNotify sets the same pattern on the builder for older versions.
            notificationChannel.setVibrationPattern(new long[]{0, 500, 200, 500});
            notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            // Public visibility shows the full content on the lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        PendingIntent pendingIntent;
        RemoteViews mRemoteViewsSmall;
        RemoteViews mRemoteViewsBig;
        // A value of 0 posts straight away. A value of 1, set only by the video types, makes the
        // post wait for the image load.
        int showImageFlag = 0;

        String pushType = data.get("push_type");
        String pushCountry = data.get("country");
        // A missing country is passed on as null. The language then comes from
        // IpRegionHelper.countryCode, while the locale region becomes empty.
        String pushLanguage = getLanguageForCountry(pushCountry);

        // Each string is looked up in a locale built from the push's country, not the device
        // locale, and each call creates a new configuration context.
        String tvClaim = getLocalizedString(context, pushCountry, pushLanguage, R.string.push_claim_btn1);
        String tvClaim2 = getLocalizedString(context, pushCountry, pushLanguage, R.string.push_claim_btn2);
        String tvWatch = getLocalizedString(context, pushCountry, pushLanguage, R.string.push_watch_btn1);
        String tvWatch2 = getLocalizedString(context, pushCountry, pushLanguage, R.string.push_watch_btn2);
        String tvWatch3 = getLocalizedString(context, pushCountry, pushLanguage, R.string.push_watch_btn3);
        String tvNotice = getLocalizedString(context, pushCountry, pushLanguage, R.string.notice_tag);

        // reward0 and reward1 build the same views, and both record the notification id for
        // cancelRewardNotifications. The default branch uses the same layouts but records no id.
        if ("reward0".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.firebase_small_layout1);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, tvClaim);
            mRemoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.firebase_big_layout1);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, tvClaim2);

            // Stored under file_user_data/push_reward_id, the key that cancelRewardNotifications
            // reads as a list and then removes.
            SharedPrefs.addInt("file_user_data", "push_reward_id", notificationId);
        } else if ("reward1".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.firebase_small_layout1);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, tvClaim);
            mRemoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.firebase_big_layout1);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, tvClaim2);

            SharedPrefs.addInt("file_user_data", "push_reward_id", notificationId);
        } else if ("video1".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.firebase_small_layout2);
            mRemoteViewsSmall.setTextViewText(R.id.notice_tv, tvNotice);
            mRemoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.firebase_big_layout2);
            mRemoteViewsBig.setTextViewText(R.id.notice_tv, tvNotice);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, tvWatch3);
            showImageFlag = 1;
        } else if ("video2".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.firebase_small_layout3);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, tvWatch);
            mRemoteViewsSmall.setTextViewText(R.id.notice_tv, tvNotice);
            mRemoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.firebase_big_layout3);
            mRemoteViewsBig.setTextViewText(R.id.notice_tv, tvNotice);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, tvWatch2);
            showImageFlag = 1;
        } else if ("video3".equals(pushType)) {
            mRemoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.firebase_small_layout2);
            mRemoteViewsSmall.setTextViewText(R.id.notice_tv, tvNotice);
            mRemoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.firebase_big_layout4);
            mRemoteViewsBig.setTextViewText(R.id.notice_tv, tvNotice);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, tvWatch3);
            showImageFlag = 1;
        } else {
            // 默认样式
            mRemoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.firebase_small_layout1);
            mRemoteViewsSmall.setTextViewText(R.id.tv_btn, tvClaim);
            mRemoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.firebase_big_layout1);
            mRemoteViewsBig.setTextViewText(R.id.tv_btn, tvClaim2);
        }

        // 创建点击意图
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK drops
        // the existing task, so the app starts again at SplashActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extras carry the push's skit_id, push_type and push_time strings, as found in the
        // data.
        intent.putExtra("skit_id", data.get("skit_id"));
        intent.putExtra("push_type", data.get("push_type"));
        intent.putExtra("push_time", data.get("push_time"));
        // The millisecond clock cast to int gives each notification its own request code. This way
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's
        // PendingIntent with this one's.
        int requestCode = (int) System.currentTimeMillis();
        int flagIntent = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE declares the mutability that apps targeting Android 12 or later must
        // state.
        flagIntent |= PendingIntent.FLAG_IMMUTABLE;
        pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flagIntent);

        // Title and body from the data go into both views, after the type-specific texts.
        mRemoteViewsSmall.setTextViewText(R.id.tv_title, data.get("title"));
        mRemoteViewsSmall.setTextViewText(R.id.tv_desc, data.get("body"));
        mRemoteViewsBig.setTextViewText(R.id.tv_title, data.get("title"));
        mRemoteViewsBig.setTextViewText(R.id.tv_desc, data.get("body"));

        int finalShowImageFlag = showImageFlag;
        RemoteViews mRemoteViewsSmallFinal = mRemoteViewsSmall;
        RemoteViews mRemoteViewsBigFinal = mRemoteViewsBig;
        PendingIntent pendingIntentFinal = pendingIntent;
        Context context1 = context;
        // On success the bitmap goes into left_iv of both views before the same post that error
        // makes.
        SimpleCallBack<Bitmap> bitmapSimpleCallBack = new SimpleCallBack<Bitmap>() {
            // A failed image load still posts the notification, without the bitmap.
            @Override
            public void onError(ApiException e) {
                buildAndNotify(context, channelId, mRemoteViewsSmallFinal, mRemoteViewsBigFinal, notificationManager, notificationId, pendingIntentFinal);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                mRemoteViewsSmallFinal.setImageViewBitmap(R.id.left_iv, bitmap);
                mRemoteViewsBigFinal.setImageViewBitmap(R.id.left_iv, bitmap);
                buildAndNotify(context, channelId, mRemoteViewsSmallFinal, mRemoteViewsBigFinal, notificationManager, notificationId, pendingIntentFinal);
            }

        };
        if (finalShowImageFlag != 0) {
            // For video types the image URL comes from the data's image key. The method returns
            // here, and the callback posts later.
            String image = data.get("image");
            ImageLoaderUtil.loadBitmap(context1, image, bitmapSimpleCallBack);
            return;
        }

        buildAndNotify(context, channelId, mRemoteViewsSmall, mRemoteViewsBig, notificationManager, notificationId, pendingIntent);
    }

    /**
     * 构建并显示通知
     */
    public static void buildAndNotify(Context context, String channelId, RemoteViews mRemoteViewsSmall,
                           RemoteViews mRemoteViewsBig, NotificationManager notificationManager,
                           int notificationId, PendingIntent pendingIntent) {
        Notification.Builder builder;
        // From Android 8.0 priority, sound and vibration come from the channel, so only older
        // versions set them on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationUtils.createBuilder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
            builder.setPriority(Notification.PRIORITY_HIGH);
            //添加通知的震动
            builder.setVibrate(new long[]{0, 500, 200, 500});
            //添加默认的通知声音
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        }
        builder.setCustomContentView(mRemoteViewsSmall);
        builder.setCustomBigContentView(mRemoteViewsBig);
        // DecoratedCustomViewStyle keeps the system header, icon and time around the custom views.
        builder.setStyle(new Notification.DecoratedCustomViewStyle());
        builder.setSmallIcon(R.mipmap.small_icon);
        builder.setShowWhen(true);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        // Reposting with the same notificationId updates the entry without alerting again.
        builder.setOnlyAlertOnce(true);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setCategory(Notification.CATEGORY_SERVICE);
        builder.setContentIntent(pendingIntent);
        builder.setColor(ContextCompat.getColor(context, R.color.notification_color));
        Notification n = builder.build();
        // The flags are forced after build: ongoing and no-clear are cleared and auto-cancel is
        // set, so the entry can be swiped away and closes when tapped.
        int defaults = n.flags;
        defaults &= ~Notification.FLAG_ONGOING_EVENT;
        defaults |= Notification.FLAG_AUTO_CANCEL;
        defaults &= ~(Notification.FLAG_NO_CLEAR);
        n.flags = defaults;

        // An entry already shown with the same id is replaced.
        notificationManager.notify(notificationId, n);
    }

    /**
     * 移除所有已发出的 reward 通知栏条目
     */
    public static void cancelRewardNotifications() {
        // 取消已发出的通知栏条目
        NotificationManager notificationManager = (NotificationManager) MineApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Each id saved by a reward push is cancelled, then the key is removed so the same ids are
        // not cancelled again.
        for (Integer id : SharedPrefs.getIntList("file_user_data", "push_reward_id")) {
            notificationManager.cancel(id);
        }
        SharedPrefs.remove("file_user_data", "push_reward_id");
    }

    /**
     * 获取本地化字符串
     */
    public static String getLocalizedString(Context context, String country, String language, int resId) {
        // Copies the current configuration so that only the locale differs. For example, country
        // TH with language th reads the strings for Locale(th, TH).
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // A null country becomes an empty region, so only the language selects the resources.
        configuration.setLocale(new Locale(language, country == null ? "" : country));
        Context localizedContext = context.createConfigurationContext(configuration);
        return localizedContext.getString(resId);
    }
}
