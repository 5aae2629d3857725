/*
 * Holds one process-wide copy of the signed-in account: the yid token, user name and id (persisted
 * in SharedPrefs and sent as the "yid" cookie), plus balances, sign-in counters, payout-channel
 * data, server configs and A/B buckets taken from the user info response. Login goes
 * requestAccountInfo, which on code 1 calls finishLogin and then fetchUserInfo; on any other code
 * it falls back to fetchAccountIfNeeded, which calls requestYidAccount when no valid yid is stored
 * and then reaches finishLogin the same way. fetchUserInfo fills the fields, persists the
 * identity, queues updateAccountInfo for listeners and calls finishInit, which releases tasks
 * queued through runAfterInit. Listener add, remove and notify calls are all posted to the main
 * thread and synchronize on the listener list.
 */
package com.Free.Drama.autil;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.CookieUtils;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.with.entity.ExtractEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlerel.drama.link.TxBindInfoBean;
import com.torlerel.drama.utils.CashRewardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserAccountManager {
    /**
     * Payout-channel arrays read from tx_info in fetchUserInfo; optJSONArray gives null when a key
     * is absent, and getXxxList turns null into an empty list.
     */
    private JSONArray gopayInfo;
    private JSONArray danaTxInfo;
    private JSONArray ovoTxInfo;
    private JSONArray paypalTxInfo;
    /**
     * Filled with optString from tx_info, so an absent key reads as an empty string once tx_info
     * has arrived, and null before that.
     */
    private String shopeeInfo;
    private String pagBankInfo;
    private String qiwiInfo;
    private String pickChannel;
    private String bankInfo;
    private String cpfInfo;
    /**
     * Replaced on every successful user info response; null when the response omits scroll_list.
     */
    private JSONArray scrollList;
    private JSONArray retentionSkitId = null;
    // 国家配置信息
    private JSONObject countryConf;
    // 参数配置信息
    private JSONObject parameterConf;
    // 文字配置信息
    private JSONObject textConf;

    /**
     * A/B buckets start as "s0" and are overwritten only when the response carries ab_info; a key
     * missing inside ab_info also falls back to "s0".
     */
    private String adAb = "s0";
    private String switchSkitAb = "s0";//切换短剧Ab
    private String scrollAb = "s0";
    private String taskRewardAb = "s0";
    private String pushAb = "s0";
    private String cashExtractAb = "s0";
    private String carryOnAb = "s0";
    private String carryOn2Ab = "s0";
    private String discoverAdAb = "s0";
    // cash3 ab
    private String cashExtract3Ab = "s0";
    /**
     * Has no initializer, so getLineAb returns null until the first ab_info arrives, unlike the
     * buckets around it.
     */
    private String lineAb;
    private String playSpeedAb = "s0";
    private String retentionPopupAb = "s0";
    private String popupOnlyAb = "s0";
    private String taskAb = "s0";
    private String hideTaskRewardAb = "s0";
    private String doubleRewardTimesAb = "s0";
    private String skipEpisodeAb = "s0";
    private String pushAdAb = "s0";
    private String noBannerAb = "s0";
    private String ad1111Ab = "s0";
    private String goldExtractAb = "s0";

    public String getAd1111Ab() {
        return ad1111Ab;
    }

    public String getGoldExtractAb() {
        return goldExtractAb;
    }

    public String getNoBannerAb() {
        return noBannerAb;
    }

    public void setNoBannerAb(String noBannerAb) {
        this.noBannerAb = noBannerAb;
    }

    public String getPushAdAb() {
        return pushAdAb;
    }

    public void setPushAdAb(String pushAdAb) {
        this.pushAdAb = pushAdAb;
    }

    public String getSkipEpisodeAb() {
        return skipEpisodeAb;
    }

    public void setSkipEpisodeAb(String skipEpisodeAb) {
        this.skipEpisodeAb = skipEpisodeAb;
    }

    public String getDoubleRewardTimesAb() {
        return doubleRewardTimesAb;
    }

    public void setDoubleRewardTimesAb(String doubleRewardTimesAb) {
        this.doubleRewardTimesAb = doubleRewardTimesAb;
    }

    public String getHideTaskRewardAb() {
        return hideTaskRewardAb;
    }

    public void setHideTaskRewardAb(String hideTaskRewardAb) {
        this.hideTaskRewardAb = hideTaskRewardAb;
    }



    public String getTaskAb() {
        return taskAb;
    }

    public void setTaskAb(String taskAb) {
        this.taskAb = taskAb;
    }

    public String getPopupOnlyAb() {
        return popupOnlyAb;
    }

    public String getRetentionPopupAb() {
        return retentionPopupAb;
    }

    public String getPlaySpeedAb() {
        return playSpeedAb;
    }

    public String getLineAb() {
        return lineAb;
    }

    public String getCashExtract3Ab() {
        return cashExtract3Ab;
    }

    public void setCashExtract3Ab(String cashExtract3Ab) {
        this.cashExtract3Ab = cashExtract3Ab;
    }

    public String getDiscoverAdAb() {
        return discoverAdAb;
    }

    public void setDiscoverAdAb(String discoverAdAb) {
        this.discoverAdAb = discoverAdAb;
    }

    public String getCarryOnAb() {
        return carryOnAb;
    }

    public void setCarryOnAb(String carryOnAb) {
        this.carryOnAb = carryOnAb;
    }

    public String getCarryOn2Ab() {
        return carryOn2Ab;
    }

    public void setCarryOn2Ab(String carryOn2Ab) {
        this.carryOn2Ab = carryOn2Ab;
    }

    public String getCashExtractAb() {
        return cashExtractAb;
    }

    public void setCashExtractAb(String cashExtractAb) {
        this.cashExtractAb = cashExtractAb;
    }

    public String getPushAb() {
        return pushAb;
    }

    public void setPushAb(String pushAb) {
        this.pushAb = pushAb;
    }

    public String getTaskRewardAb() {
        return taskRewardAb;
    }

    public void setTaskRewardAb(String taskRewardAb) {
        this.taskRewardAb = taskRewardAb;
    }

    public String getScrollAb() {
        return scrollAb;
    }

    public void setScrollAb(String scrollAb) {
        this.scrollAb = scrollAb;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getSwitchSkitAb() {
        return switchSkitAb;
    }

    public void setSwitchSkitAb(String switchSkitAb) {
        this.switchSkitAb = switchSkitAb;
    }

    public String getAdAb() {
        return adAb;
    }

    public void setAdAb(String adAb) {
        this.adAb = adAb;
    }

    /**
     * Account state from here down is overwritten from the user info response; setters only change
     * the in-memory copy and nothing here is persisted.
     */
    private String nickname = "";
    private String gender;
    private int signIn = 0;
    private int signDays = 0;
    private int signPassCount = 0;
    private int userLevel = 0;
    private double cashBalance = 0;//现金余额
    private int goldBalance = 0;//红包余额
    private int currentCount = 0;
    /**
     * Fixed at 100; this class only reads it through getMaxRewardCount.
     */
    private int maxRewardCount = 100;
    /**
     * Activities registered by callers in a plain ArrayList with no synchronization, so register
     * and unregister are expected on one thread.
     */
    private List<Activity> activities;
    private int circleCount = 0;
    private int currentCircleCount = 0;
    private int bubbleBalance = 0;

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }


    public int getCurrentCircleCount() {
        return currentCircleCount;
    }

    public void setCurrentCircleCount(int currentCircleCount) {
        this.currentCircleCount = currentCircleCount;
    }

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getSignPassCount() {
        return signPassCount;
    }

    public void setSignPassCount(int signPassCount) {
        this.signPassCount = signPassCount;
    }

    private int taskPointNum = 0;
    private int playCount = 0;
    private int totalVideoCount = 0;
    private int cash1VideoCount = 0;
    private String firebaseToken = "";

    private boolean isTourist = false;
    /**
     * Starts at -1 and is only read through getPendingSignal.
     */
    private int pendingSignal = -1;
    private JSONObject bubbleGoldInfo;
    private int noticeFlag = 0;
    /**
     * Withdraw rule parsed from the "1" entry of cash_extract_conf; stays null until such a config
     * arrives, which getConditionType reports as -1.
     */
    public ExtractEntity.DataDTO.InfoDTO cashExtractInfo = null;

    public void setBubbleGoldInfo(JSONObject bubbleGoldInfo) {
        this.bubbleGoldInfo = bubbleGoldInfo;
    }

    public JSONObject getBubbleGoldInfo() {
        return bubbleGoldInfo;
    }

    public int getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(int noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setTotalVideoCount(int totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }

    public void setCash1VideoCount(int cash1VideoCount) {
        this.cash1VideoCount = cash1VideoCount;
    }

    /**
     * Also queues updateBubbleInfo for listeners, so a task point change redraws the bubble UI
     * without a new request.
     */
    public void setTaskPointNum(int taskPointNum) {
        this.taskPointNum = taskPointNum;
        // 刷新气泡
        refreshBubbleInfo();
    }

    public String getPagBankInfo() {
        return pagBankInfo;
    }

    public String getQiwiInfo() {
        return qiwiInfo;
    }

    public String getPickChannel() {
        return pickChannel;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getCpfInfo() {
        return cpfInfo;
    }

    // 请求firebase token
    public void requestFirebaseToken(CompletionCallback netListener) {
        final CompletionCallback listener = netListener;
        // The listener is called on every path here: at once when the push token can't be fetched,
        // otherwise after the upload ends, whether it succeeds or fails.
        CashRewardUtils.fetchPushToken(task -> {
            if(!task.isSuccessful()) {
                // 如果token获取失败，则直接回调
                if(listener != null) {
                    listener.onComplete();
                }
                return;
            }

            String token = task.getResult();
            uploadFirebaseToken(token, listener);
        });
    }


    /**
     * 创造该类的单实例
     */
    private static volatile UserAccountManager instance;
    /**
     * 为了线程安全，在方法中需要保持代码同步
     */
    private final static byte[] LOCK = new byte[0];
    /**
     * Static and volatile so every thread sees the current token. "yid_not_init" holds until the
     * constructor reads prefs; "yid_read_failed" is the default when no token was saved.
     * isYidValid rejects both.
     */
    private static volatile String yid = "yid_not_init";
    private static final String TAG = "Atacameno";

    /**
     * 私有型构造函数，保证外部不能new该类
     */
    private UserAccountManager() {
        try {
            // Restores the saved identity and puts yid into the cookie jar before any request is
            // made; a prefs failure is only printed, and activities is set after the try so it
            // exists either way.
            yid = SharedPrefs.getString("file_user_account_data", "key_user_account_yid", "yid_read_failed");
            userName = SharedPrefs.getString("file_user_account_data", "key_user_account_uname", "");
            userId = SharedPrefs.getString("file_user_account_data", "key_user_account_uid", "");
            CookieUtils.addCookie("yid", getYid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        activities = new ArrayList<>();
    }

    /***
     * 获得该类的实例
     */
    public static UserAccountManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check skip the lock
        // once the instance exists, and the second check stops two threads that both saw null from
        // each building one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UserAccountManager();
                }
            }
        }
        return instance;
    }

    // 用户名
    private static String userName = "";
    // 用户id
    private static String userId = "";
    // 创建时间
    private static String createTime = "";
    //gender值
    public final static String GENDER_MALE = "male";
    public final static String GENDER_FEMALE = "female";

    /**
     * Maps gender to a code: "male" gives "1", "female" gives "2", and anything else, including
     * null, gives "0".
     */
    private void buildGenderJson() {
        try {
            String genderValue = "0";
            if (GENDER_MALE.equals(gender)) {
                genderValue = "1";
            } else if (GENDER_FEMALE.equals(gender)) {
                genderValue = "2";
            }
            JSONObject genderJson = new JSONObject();
            genderJson.put("user_id", userId);
            genderJson.put("gender", genderValue);
            genderJson.put("create_time", createTime);
        } catch (Exception e) {
        }
    }

    /**
     * Guarded by synchronizing on itself; add and remove are posted to the main thread, so they
     * run in order with the notifications posted there.
     */
    private final List<UserInfoListener> listeners = new ArrayList<>();

    /**
     * The cash delta is passed as a string, for example 0.5 becomes "0.5"; a null entry in the
     * list is skipped.
     */
    private void notifyWxListeners(double cash, boolean isAnim) {
        synchronized (listeners) {
            for (UserInfoListener listener : listeners) {
                if (listener != null) {
                    listener.addWxListener("" + cash, isAnim);
                }
            }
        }
    }

    private void postWxListeners(double cash, boolean isAnim) {
        if (mainHandler != null) {
            mainHandler.post(() -> notifyWxListeners(cash, isAnim));
        }
    }

    private void notifyRedListeners(int reward, boolean isAnim) {
        synchronized (listeners) {
            for (UserInfoListener listener : listeners) {
                if (listener != null) {
                    listener.addRedListener(reward, isAnim);
                }
            }
        }
    }

    private void postRedListeners(int reward, boolean isAnim) {
        if (mainHandler != null) {
            mainHandler.post(() -> notifyRedListeners(reward, isAnim));
        }
    }

    private void notifyBubbleInfo() {
        synchronized (listeners) {
            for (UserInfoListener listener : listeners) {
                if (listener != null) {
                    listener.updateBubbleInfo();
                }
            }
        }
    }

    public void refreshBubbleInfo() {
        if (mainHandler != null) {
            mainHandler.post(() -> notifyBubbleInfo());
        }
    }

    private void notifyTitlePopMsg() {
        synchronized (listeners) {
            for (UserInfoListener listener : listeners) {
                if (listener != null) {
                    listener.updateTitlePopMsg();
                }
            }
        }
    }

    public void refreshTitlePopMsg() {
        if (mainHandler != null) {
            mainHandler.post(() -> notifyTitlePopMsg());
        }
    }

    /**
     * Only a true flag reaches listeners; postAccountInfoUpdate(false) queues a pass that calls
     * nobody.
     */
    private void notifyAccountInfoUpdate(boolean userInfoReqSucc) {
        synchronized (listeners) {
            for (UserInfoListener listener : listeners) {
                if (listener != null && userInfoReqSucc) {
                    listener.updateAccountInfo();
                }
            }
        }
    }

    public void removeListener(final UserInfoListener listener) {
        // Removal is queued, so a notification already posted before this call can still reach the
        // listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (listeners) {
                        listeners.remove(listener);
                    }
                }
            }
        });
    }

    public void addListener(final UserInfoListener listener) {
        // Queued on the main thread like removal; a listener added just after a notify was posted
        // may not receive that notification.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A page registers once: the first commit's wallet and config managers are both this
                // class, so a page that joined both would otherwise hear each change twice.
                if (listener != null) {
                    synchronized (listeners) {
                        if (!listeners.contains(listener)) listeners.add(listener);
                    }
                }
            }
        });
    }

    /**
     * Bound to the main looper, so every listener callback and every task released by finishInit
     * runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true by finishLogin once a yid login succeeds; logout leaves it as it is.
     */
    public boolean accountLoaded = false;
    /**
     * Guards requestAccountInfo so only one login request runs at a time.
     */
    private AtomicBoolean accountRequesting = new AtomicBoolean(false);
    /**
     * Set to true each time requestAccountInfo starts a request.
     */
    public boolean refreshing = false;

    public void logout(boolean clearCache) {
        // Sets the in-memory yid to "" (isYidValid then returns false) and the cookie to "",
        // before the cookie is removed. Without clearCache the saved token stays in prefs, but the
        // singleton already ran its constructor, so that token is not read back during this
        // process.
        updateYid("");
        userName = "";
        userId = "";
        isTourist = false;
        cashBalance = 0;
        goldBalance = 0;
        CookieUtils.removeCookie("yid");
        if (clearCache) {
            clearAccountPrefs();
        }
    }

    /**
     * 如果没有账号，则后台请求一个先临时使用
     */
    public void fetchAccountIfNeeded(CompletionCallback netListener) {
        // When a valid yid is already held this returns without calling netListener or finishInit.
        if (isYidValid()) {
            return;
        }

        requestYidAccount(netListener);
    }

    private void requestYidAccount(CompletionCallback netListener) {
        // Start time for the elapsed-milliseconds value logged with the response.
        final long startTime = System.currentTimeMillis();

        RetrofitHttpManager.post(ApiConfig.youkdlLoginUrl).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws when "code" is missing, which the catch below turns
                            // into finishInit.
                            int code = jsonObject.getInt("code");
                            long timeTaken = System.currentTimeMillis() - startTime;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("time", "" + timeTaken);
                            // Logged for every parsed response, before the code is checked.
                            EventLogger.trackEvent("u_start_home_4", map);
                            // 请求成功
                            if (code == 1) {
                                String newYid = jsonObject.getJSONObject("data").getString("yid");
                                userName = jsonObject.getJSONObject("data").getString("user_name");
                                userId = jsonObject.getJSONObject("data").getString("user_id");
                                // Accounts from this endpoint are always marked as tourists.
                                isTourist = true;
                                // Prefs and the cookie are written only when the token changed.
                                // When it is the same, the new name and id are in memory only,
                                // until fetchUserInfo saves them.
                                if (!TextUtils.equals(yid, newYid)) {
                                    updateYid(newYid);
                                    saveAccount(newYid, userName, userId);
                                }

                                // netListener is called only from fetchUserInfo on code 1. Other
                                // codes, parse errors and network errors leave it uncalled, and
                                // end init for the tasks waiting on it.
                                finishLogin(netListener);
                            } else {
                                finishInit();
                            }
                        } catch (Exception e) {
                            finishInit();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        finishInit();
                    }
                });
    }

    /**
     * Marks the account as loaded and starts the user info fetch, which in turn calls netListener
     * and finishInit.
     */
    private void finishLogin(CompletionCallback netListener) {
        accountLoaded = true;
        fetchUserInfo(netListener);
    }

    public void requestAccountInfo(CompletionCallback netListener) {
        // 已有请求进行中时直接返回，否则设置请求标记
        if (accountRequesting.getAndSet(true)) {
            return;
        }
        // Given the getAndSet above, any call made while a request is in flight returns at once
        // and leaves the flag set.
        refreshing = true;
        accountRequesting.set(true);

        final long startTime = System.currentTimeMillis();

        RetrofitHttpManager.post(ApiConfig.ziddlLoginUrl).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Cleared before parsing, so a later call can start even when this
                        // response cannot be parsed.
                        accountRequesting.set(false);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            long timeTaken = System.currentTimeMillis() - startTime;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("time", "" + timeTaken);
                            EventLogger.trackEvent("u_start_home_3", map);
                            // 请求成功
                            if (code == 1) {
                                String newYid = jsonObject.getJSONObject("data").getString("yid");
                                userName = jsonObject.getJSONObject("data").getString("user_name");
                                userId = jsonObject.getJSONObject("data").getString("user_id");
                                // optJSONObject and optBoolean make a missing is_tourist read as
                                // false; fetchUserInfo later overwrites it from the is_tourists
                                // key.
                                isTourist = jsonObject.optJSONObject("data").optBoolean(
                                        "is_tourist");
                                // 请求成功后，新yid与当前yid不相等
                                if (!TextUtils.equals(yid, newYid)) {
                                    // 把新yid更新
                                    updateYid(newYid);
                                    saveAccount(newYid, userName, userId);
                                }
                                finishLogin(netListener);
                            } else {
                                // Any non-1 code falls back to a tourist login. If a valid yid is
                                // already stored, nothing more runs from here, so neither
                                // netListener nor finishInit is called.
                                fetchAccountIfNeeded(netListener);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only clears the flag so a later call can retry; netListener is not
                        // called on this path.
                        accountRequesting.set(false);
                    }
                });
    }

    /**
     * Re-fetches user info with no callback. After the first fetch initDone is already true, so
     * its finishInit finds no queued tasks.
     */
    public void refreshUserInfo() {
        fetchUserInfo(null);
    }

    public void fetchUserInfo(final CompletionCallback netListener) {
        final long startTime = System.currentTimeMillis();
        RetrofitHttpManager.post(ApiConfig.userInfoUrl).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.log("URL_USER_INFO", result);
                        try {
                            JSONObject obj = new JSONObject(result);
                            int code = obj.getInt("code");
                            // Only code 1 changes state; other codes and parse errors just end
                            // init.
                            if (code == 1) {
                                long timeTaken = System.currentTimeMillis() - startTime;
                                HashMap<String, String> map = new HashMap<>();
                                map.put("time", "" + timeTaken);
                                EventLogger.trackEvent("u_start_home_5", map);
                                JSONObject dataObj = obj.getJSONObject("data");
                                // Each optInt defaults to 0, so a field missing from the response
                                // resets its counter instead of keeping the old value; for
                                // example, a response without sign_days sets signDays to 0.
                                noticeFlag = dataObj.optInt("notice_flag", 0);
                                taskPointNum = dataObj.optInt("task_point_num", 0);
                                playCount = dataObj.optInt("play_count", 0);
                                totalVideoCount = dataObj.optInt("total_video_count", 0);
                                cash1VideoCount = dataObj.optInt("cash1_video_count", 0);
                                userLevel = dataObj.optInt("user_level", 0);
                                signIn = dataObj.optInt("sign_in", 0);
                                signDays = dataObj.optInt("sign_days", 0);
                                signPassCount = dataObj.optInt("sign_pass_count", 0);
                                circleCount = dataObj.optInt("circle_count", 0);
                                currentCircleCount = dataObj.optInt("current_circle_count",0);
                                // Overwritten with "" when absent, and that value is then
                                // persisted by saveAccount below.
                                userName = dataObj.optString("user_name", "");
                                createTime = dataObj.optString("create_time");
                                isTourist = dataObj.optBoolean("is_tourists", false);
                                gender = dataObj.optString("gender");
                                nickname = dataObj.optString("nickname", "");
                                bubbleBalance = dataObj.optInt("bubble_balance", 0);
                                JSONObject txInfoObj = dataObj.optJSONObject("tx_info");
                                scrollList = dataObj.optJSONArray("scroll_list");
                                retentionSkitId = dataObj.optJSONArray("retention_skit_id");
                                // When tx_info is absent, every payout field keeps its previous
                                // value.
                                if (txInfoObj != null) {
                                    danaTxInfo = txInfoObj.optJSONArray("dana_tx_info");
                                    gopayInfo = txInfoObj.optJSONArray("gopay_info");
                                    ovoTxInfo = txInfoObj.optJSONArray("ovo_tx_info");
                                    paypalTxInfo = txInfoObj.optJSONArray("paypal_tx_info");
                                    shopeeInfo = txInfoObj.optString("shopee_info");
                                    pagBankInfo = txInfoObj.optString("pagBank_info");
                                    qiwiInfo = txInfoObj.optString("qiwi_info");
                                    pickChannel = txInfoObj.optString("pick_channel");
                                    bankInfo = txInfoObj.optString("bank_info");
                                    cpfInfo = txInfoObj.optString("cpf_info");
                                }

                                String txBindInfoListStr = dataObj.optString("tx_bind_info");
                                // tx_bind_info arrives as a JSON string that Gson parses into a
                                // list; when it is empty or absent the previous list is kept.
                                if (!TextUtils.isEmpty(txBindInfoListStr)) {
                                    txBindInfoList = GsonUtils.fromJson(txBindInfoListStr, new TypeToken<ArrayList<TxBindInfoBean>>() {}.getType());
                                }
                                JSONObject confObj = dataObj.optJSONObject("conf");
                                if (confObj != null) {
                                    countryConf = (confObj.optJSONObject("country_conf"));
                                    parameterConf = (confObj.optJSONObject("parameter_conf"));
                                    textConf = (confObj.optJSONObject("text_conf"));
                                    JSONObject cashExtractConf = confObj.optJSONObject("cash_extract_conf");
                                    if (cashExtractConf != null) {
                                        // Only the entry under key "1" is parsed; when
                                        // cash_extract_conf has no such key, optString yields an
                                        // empty string for Gson to parse.
                                        cashExtractInfo = GsonUtils.getGson().fromJson(cashExtractConf.optString("1"), ExtractEntity.DataDTO.InfoDTO.class);
                                    }
                                }

                                JSONObject abInfoObj = dataObj.optJSONObject("ab_info");
                                if (abInfoObj != null) {
                                    // The whole object is kept so abValue can read buckets that
                                    // have no field of their own.
                                    abInfo = abInfoObj;
                                    adAb = abInfoObj.optString("ad_ab", "s0");
                                    switchSkitAb = abInfoObj.optString("switch_skit_ab", "s0");
                                    scrollAb = abInfoObj.optString("scroll_ab", "s0");
                                    taskRewardAb = abInfoObj.optString("task_reward_ab", "s0");
                                    pushAb = abInfoObj.optString("push_ab", "s0");
                                    cashExtractAb = abInfoObj.optString("cash_extract_ab", "s0");
                                    carryOnAb = abInfoObj.optString("carry_on_ab", "s0");
                                    carryOn2Ab = abInfoObj.optString("carry_on2_ab", "s0");
                                    discoverAdAb = abInfoObj.optString("discover_ad_ab", "s0");
                                    cashExtract3Ab = abInfoObj.optString("cash_extract3_ab", "s0");
                                    lineAb = abInfoObj.optString("line_ab", "s0");
                                    playSpeedAb = abInfoObj.optString("play_speed_ab", "s0");
                                    retentionPopupAb = abInfoObj.optString("retention_popup_ab", "s0");
                                    popupOnlyAb = abInfoObj.optString("popup_only_ab", "s0");
                                    taskAb = abInfoObj.optString("task_ab", "s0");
                                    hideTaskRewardAb = abInfoObj.optString("hide_task_reward_ab", "s0");
                                    doubleRewardTimesAb = abInfoObj.optString("double_reward_times_ab", "s0");
                                    skipEpisodeAb = abInfoObj.optString("skip_episode_ab", "s0");
                                    pushAdAb = abInfoObj.optString("push_ad_ab", "s0");
                                    noBannerAb = abInfoObj.optString("no_banner_ab", "s0");
                                    ad1111Ab = abInfoObj.optString("ad_1111_ab", "s0");
                                    goldExtractAb = abInfoObj.optString("gold_extract_ab", "s0");
                                }

                                // Server balances replace any amounts added locally through
                                // addRedReward or addWxReward.
                                cashBalance = dataObj.optDouble("cash_balance", 0);
                                goldBalance = dataObj.optInt("gold_balance", 0);
                                bubbleGoldInfo = dataObj.optJSONObject("bubble_gold_info");

                                firebaseToken = dataObj.optString("firebase_token", "");

                                buildGenderJson();
                                // 写sp
                                saveAccount(yid, userName, userId);
                                SharedPrefs.putBoolean("file_user_account_data", "key_user_account_is_tourists", isTourist);
                                // The account update is queued on the main thread, while
                                // netListener is called directly on this callback's thread.
                                postAccountInfoUpdate(true);
                                if(netListener != null) {
                                    netListener.onComplete();
                                }
                                // Releases the runAfterInit tasks now that the A/B buckets and
                                // configs are filled.
                                finishInit();
                            } else {
                                finishInit();
                            }
                        } catch (Exception e) {
                            LogUtils.logError(e);
                            finishInit();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The app goes on with the buckets it holds ("s0" before any response).
                        finishInit();
                    }
                });
    }

    public String getGender() {
        return gender;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void unregisterActivity(Activity activity) {
        // Removes only the first matching entry, so an activity registered twice needs two calls.
        activities.remove(activity);
    }

    public void registerActivity(Activity activity) {
        activities.add(activity);
    }

    public List<Activity> getActivities() {
        return activities;
    }


    /**
     * Removes only the saved keys; the in-memory yid, name and id are left as they are.
     */
    public void clearAccountPrefs() {
        SharedPrefs.remove("file_user_account_data", "key_user_account_yid");
        SharedPrefs.remove("file_user_account_data", "key_user_account_uname");
        SharedPrefs.remove("file_user_account_data", "key_user_account_uid");
    }

    /**
     * Writes both prefs and the static fields but does not touch the cookie, which is why callers
     * run updateYid first when the token changes.
     */
    public void saveAccount(String yid, String userName, String userId) {
        SharedPrefs.putString("file_user_account_data", "key_user_account_yid", yid);
        SharedPrefs.putString("file_user_account_data", "key_user_account_uname", userName);
        SharedPrefs.putString("file_user_account_data", "key_user_account_uid", userId);
        UserAccountManager.yid = yid;
        UserAccountManager.userId = userId;
        UserAccountManager.userName = userName;
    }

    public boolean isYidValid() {
        // Rejects the three sentinel values and an empty or null token; after logout the yid is
        // "", so this returns false.
        return !TextUtils.equals("yid_not_init", yid)
                && !TextUtils.equals("yid_read_failed", yid)
                && !TextUtils.equals("yid_logout", yid)
                && !TextUtils.isEmpty(yid);
    }

    public void setBubbleBalance(int bubbleBalance) {
        this.bubbleBalance = bubbleBalance;
    }

    /**
     * 获取用户yid token
     */
    public String getYid() {
        return yid;
    }

    /**
     * Keeps the static token and the cookie in step; both request callbacks and logout change the
     * token only through this method.
     */
    public synchronized void updateYid(String yid) {
        UserAccountManager.yid = yid;
        CookieUtils.addCookie("yid", getYid());
    }

    /**
     * 获取用户uid
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 是否是临时用户
     */
    public boolean isTourist() {
        return isTourist;
    }

    /**
     * 发送通知更新账户状态
     */
    public void postAccountInfoUpdate(final boolean userInfoReqSucc) {
        // Queued so listeners always run on the main thread, whatever thread the response arrived
        // on.
        mainHandler.post(() -> notifyAccountInfoUpdate(userInfoReqSucc));
    }


    public void uploadFirebaseToken(String token, CompletionCallback netListener) {
        // The token is sent as the business_data parameter holding {"firebase_token": token}; it
        // is not stored in the firebaseToken field here.
        Map<String, String> map = new HashMap<>();
        map.put("firebase_token", token);
        String jsonData = new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post(ApiConfig.saveFirebaseTokenUrl)
                .params("business_data", jsonData))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String result) {
                        if(netListener != null) {
                            netListener.onComplete();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(netListener != null) {
                            netListener.onComplete();
                        }
                    }
                });
    }


    // 请求完成回调
    public interface CompletionCallback {
        void onComplete();
    }


    // 账号信息监听器
    public interface UserInfoListener {
        default void addWxListener(String wx, boolean isAnim) {
        }

        default void addRedListener(int red, boolean isAnim) {
        }

        default void updateBubbleInfo() {
        }

        default void updateAccountInfo() {
        }

        default void updateTitlePopMsg() {
        }
    }


    public interface ResultCallback {
        void onResult(boolean result);
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Turns the org.json array into a List<String> by serializing it and parsing it again with
     * fastjson; a null field or a parse failure gives a new empty list, so callers never receive
     * null.
     */
    public List<String> getGopayInfoList() {
        if (gopayInfo == null) {
            return new ArrayList<>();
        }
        try {
            return com.alibaba.fastjson.JSON.parseArray(gopayInfo.toString(), String.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    /**
     * Same conversion for the dana_tx_info array.
     */
    public List<String> getDanaTxInfoList() {
        if (danaTxInfo == null) {
            return new ArrayList<>();
        }
        try {
            return com.alibaba.fastjson.JSON.parseArray(danaTxInfo.toString(), String.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    /**
     * Same conversion for the ovo_tx_info array.
     */
    public List<String> getOvoTxInfoList() {
        if (ovoTxInfo == null) {
            return new ArrayList<>();
        }
        try {
            return com.alibaba.fastjson.JSON.parseArray(ovoTxInfo.toString(), String.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
    /**
     * Same conversion for the paypal_tx_info array.
     */
    public List<String> getPaypalTxInfoList() {
        if (paypalTxInfo == null) {
            return new ArrayList<>();
        }
        try {
            return com.alibaba.fastjson.JSON.parseArray(paypalTxInfo.toString(), String.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public String getShopeeInfo() {
        return shopeeInfo;
    }

    /**
     * Returns the live array, not a copy; it is null until a response includes scroll_list.
     */
    public JSONArray getScrollList() {
        return scrollList;
    }

    public void setScrollList(JSONArray scrollList) {
        this.scrollList = scrollList;
    }

    public JSONArray getRetentionSkitId() {
        return retentionSkitId;
    }

    private ArrayList<TxBindInfoBean> txBindInfoList = new ArrayList<>();

    public ArrayList<TxBindInfoBean> getTxBindInfoList() {
        return txBindInfoList;
    }

    public void setTxBindInfoList(ArrayList<TxBindInfoBean> txBindInfoList) {
        this.txBindInfoList = txBindInfoList;
    }

    /**
     * 获得国家配置信息
     */
    public JSONObject getCountryConf() {
        return countryConf;
    }

    // 设置国家配置
    public void setCountryConf(JSONObject countryConf) {
        this.countryConf = countryConf;
    }

    /**
     * 获取参数配置/运营后台参数设置
     * @param paramsKey 参数key
     */
    public String getParameterValue(String paramsKey) {
        // Each entry is an object holding para_value. For example,
        // {"home_count":{"para_value":"3"}} gives "3". A missing key makes optJSONObject return
        // null, and the resulting exception is caught and returns "0"; an entry without para_value
        // gives "".
        if (parameterConf == null) {
            return "0";
        }
        try {
            return parameterConf.optJSONObject(paramsKey).optString("para_value");
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 获取文本配置/运营后台文本设置
     * @param paramsKey 参数key
     */
    public String getParameterValueFromText(String paramsKey) {
        if (parameterConf == null) {
            return "0";
        }
        try {
            // Looks up textConf entries the same way; a missing entry, or a null textConf, raises
            // an exception that is caught and returns "0".
            return textConf.optJSONObject(paramsKey).optString("para_value");
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public int getTaskPointNum() {
        return taskPointNum;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public int getCash1VideoCount() {
        return cash1VideoCount;
    }

    public int getPendingSignal() {
        return pendingSignal;
    }

    /**
     * Set and read only by callers; no response in this class fills it.
     */
    private JSONObject avcBubbleObject;

    public void setAvcBubbleObject(JSONObject avcBubbleObject) {
        this.avcBubbleObject = avcBubbleObject;
    }

    public JSONObject getAvcBubbleObject() {
        return avcBubbleObject;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public int getBubbleBalance() {
        return bubbleBalance;
    }

    public int getGoldBalance() {
        return goldBalance;
    }

    public void addRedReward(int reward, boolean isAnim) {
        // Adds locally and passes listeners the delta, not the new total; with a balance of 50 and
        // a reward of 10, goldBalance becomes 60 and listeners receive 10.
        this.goldBalance += reward;
        postRedListeners(reward, isAnim);
    }

    public void addWxReward(double wx, boolean isAnim) {
        // The double is added locally, and the change is posted to listeners as a string delta.
        this.cashBalance += wx;
        postWxListeners(wx, isAnim);
    }

    /**
     * ab_info as last received, for the buckets that have no field of their own; a bucket missing
     * from it reads "s0" like the fields above.
     */
    private JSONObject abInfo;

    private String abValue(String key) {
        // Falls back to "s0" both before any ab_info has arrived and when the key is missing from
        // it.
        return abInfo == null ? "s0" : abInfo.optString(key, "s0");
    }

    // A parameter_conf value read as a whole number; a missing or non-numeric value gives 0.
    private int parameterInt(String key) {
        try {
            // Only whole-number strings parse. "3" gives 3, while an empty para_value or "2.5"
            // throws and gives 0, and the "0" fallback from getParameterValue also gives 0.
            return Integer.parseInt(getParameterValue(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getMiddleSwitch() {
        // Each getter in this group returns the raw bucket string for its ab_info key.
        return abValue("middle_ab");
    }

    public String getGuideSwitch() {
        return abValue("guide_ab");
    }

    public String getProductType() {
        return abValue("product_ab");
    }

    public String getForceMode() {
        return abValue("force_ab");
    }

    public String getPdMode() {
        return abValue("pd_ab");
    }

    public String getPlayReportMode() {
        return abValue("play_report_ab");
    }

    public String getStyleMode() {
        return abValue("style_ab");
    }

    public String getHomeSwitch() {
        return abValue("home_ab");
    }

    public String getHomeTabSwitch() {
        return abValue("home_tab_ab");
    }

    public String getSignInFlag() {
        return abValue("sign_in_ab");
    }

    public String getPlayCountFlag() {
        return abValue("play_count_ab");
    }

    public String getNoticeSwitch() {
        return abValue("notice_ab");
    }

    public int getHomeCount() {
        // Read from parameter_conf as a whole number, so a missing entry reads as 0.
        return parameterInt("home_count");
    }

    public int getPopupState() {
        return parameterInt("popup_state");
    }

    /**
     * What the withdraw condition of cashExtractInfo compares (its status: 0 cash, 1 play count,
     * 2 sign-in, 3 level); -1 while no cash_extract_conf has arrived.
     */
    public int getConditionType() {
        return cashExtractInfo == null ? -1 : cashExtractInfo.getStatus();
    }

    /**
     * Set once the first user info request has ended, with or without success; tasks waiting in
     * runAfterInit then run on the main thread.
     */
    private boolean initDone = false;
    /**
     * Tasks waiting for the first user info result; guarded by synchronizing on the list itself.
     */
    private final List<Runnable> initTasks = new ArrayList<>();

    /**
     * Runs task on the main thread once the first user info request has ended (the A/B buckets
     * come from it), at once if it already has. It does not start a request.
     */
    public void runAfterInit(Runnable task) {
        // The flag is checked and the task queued under the same lock that finishInit takes, so a
        // task cannot slip in after the queue has been drained and be lost.
        synchronized (initTasks) {
            if (!initDone) {
                initTasks.add(task);
                return;
            }
        }
        // Posted even when init is already done, so the task always runs on the main thread and
        // never inside the caller's frame.
        mainHandler.post(task);
    }

    private void finishInit() {
        // Copies and clears the queue under the lock, then posts outside it. A second call finds
        // the queue empty, so each task runs at most once.
        List<Runnable> tasks;
        synchronized (initTasks) {
            initDone = true;
            tasks = new ArrayList<>(initTasks);
            initTasks.clear();
        }
        for (Runnable task : tasks) {
            mainHandler.post(task);
        }
    }

    /**
     * Always 100, since no method in this class assigns the field.
     */
    public int getMaxRewardCount() {
        return maxRewardCount;
    }
}
