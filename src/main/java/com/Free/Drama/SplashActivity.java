/*
 * Runs the cold-start sequence and then routes the user onward. onCreate registers the user, then
 * a region check via IpRegionHelper feeds doNextData, which may show a privacy dialog before
 * startHomeActivity. After a startup request and account init, enterMain records push extras into
 * static fields and either shows an ad or calls goToNext. goToNext and the lifecycle methods share
 * the canJump flag, so navigation happens only while this activity is in the foreground; the
 * 5-second MSG_GO_MAIN timer is the fallback if the ad never reports.
 */
package com.Free.Drama;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.LoHelper;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.utils.JumpHelper;
import com.Free.Drama.utils.PushInfo;
import com.adkit.core.AdAdapter;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.Middle1Activity;
import com.torlerel.drama.Middle2Activity;
import com.torlerel.drama.utils.AdInitHelper;
import com.torlerel.drama.utils.LocalAdLoader;
import com.torlerel.drama.utils.SafeHandler;

import java.util.HashMap;

public class SplashActivity extends BaseActivity implements SafeHandler.HandlerCallback {

    private static final String TAG = "SplashActivity";


    /**
     * Passed to IpRegionHelper.start and never changed in this class, so that call always receives
     * false.
     */
    private boolean isFinish = false;

    private static final int MSG_GO_MAIN = 1;
    /**
     * Set once the ad reports success or failure; handleMsg reads it so the 5-second timeout
     * navigates only if the ad has not answered.
     */
    private boolean isLoadAdFinish = false;
    private final SafeHandler mAdHandler = new SafeHandler(this);
    /**
     * Two-step gate shared by goToNext, onPause and onResume: the first goToNext call only arms
     * it, and the second navigates.
     */
    public boolean canJump = false;
    private long time = 0;
    private boolean isAdInit = false;

    /**
     * Both flags come from the region check; on first entry the first flag wins over the second
     * when choosing a dialog.
     */
    private void doNextData(boolean is_upn_forbid_pai, boolean is_upn) {
        LocalAdLoader.loadLocalAd(this, new AdSdkManager.SdkListener() {
            @Override
            public void onReady() {
                isAdInit = true;
            }
        });

        LoHelper.reportCore(MineApplication.getInstance());

        // The key defaults to true, so with no stored value the first-entry branch runs; dialog
        // paths continue only when the dialog is dismissed.
        if (SharedPrefs.getBoolean("file_user_data", "is_first_enter", true)) {
            if (is_upn_forbid_pai) {
                DialogHelper.showPrivacyDialog(SplashActivity.this).setOnDismissListener(di -> startHomeActivity());
            } else if (is_upn) {
                DialogHelper.showPrivacyAgreeDialog(SplashActivity.this).setOnDismissListener(di -> startHomeActivity());
            } else {
                startHomeActivity();
            }
        } else {
            startHomeActivity();
        }
    }

    @Override
    protected String getPageId() {
        return "p_splash";
    }

    @Override
    public void handleMsg(Message msg) {
        // Fires 5000 ms after showSplashAd; if the ad has already answered, the callbacks have
        // removed this message, so it is not delivered.
        if (msg.what == MSG_GO_MAIN) {
            LogUtils.log(TAG, " isLoadAdFinish " + isLoadAdFinish);
            if (!isLoadAdFinish) {
                LogUtils.log(TAG, "jump to plugin main activity");
                goToNext();
            }
        }
    }

    private String getPushTime() {
        String pushTime = "";

        // 首先尝试从 Bundle 中获取
        if (getIntent() != null && getIntent().getExtras() != null) {
            pushTime = getIntent().getExtras().getString("push_time");
        }

        if (TextUtils.isEmpty(pushTime) && getIntent() != null) {
            getIntent().getStringExtra("push_time");
        }
        return pushTime;
    }

    private String getPushType() {
        String pushType = "";

        // 首先尝试从 Bundle 中获取
        if (getIntent() != null && getIntent().getExtras() != null) {
            pushType = getIntent().getExtras().getString("push_type");
        }

        if (TextUtils.isEmpty(pushType) && getIntent() != null) {
            getIntent().getStringExtra("push_type");
        }
        return pushType;

    }

    /**
     * Example: extras "skit_id" = "123" gives 123; "abc" or a missing key makes parseLong throw,
     * logs an error, leaves 0, and then the direct long extra is tried.
     */
    private long getSkitId() {
        long skitId = 0;

        // 首先尝试从 Bundle 中获取
        if (getIntent() != null && getIntent().getExtras() != null) {
            String skitIdStr = getIntent().getExtras().getString("skit_id");
            try {
                skitId = Long.parseLong(skitIdStr);
                new StringBuilder().append("skit_id (Long): ").append(skitId);

            } catch (NumberFormatException e) {
                Log.e(TAG, "skit_id不是有效数字: " + skitIdStr);
            }
        }

        // 如果 Bundle 中没有，尝试从 Intent 直接获取
        if (skitId == 0 && getIntent() != null) {
            skitId = getIntent().getLongExtra("skit_id", 0);
        }
        return skitId;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app's task already has other activities and this was started from the launcher
        // icon, finishing returns the user to the existing task instead of restarting the splash
        // flow.
        if (!this.isTaskRoot()) {
            Intent intent = this.getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        HomeActivity.isHome = false;
        setContentView(R.layout.splash_activity);
        // Start timestamp for the elapsed-time fields logged in later events.
        time = System.currentTimeMillis();
        EventLogger.trackEvent("BEGIN-LAUNCH-PROGRAM-EXECUTE", null);


        // The region check starts only after registration reports back.
        com.Free.Drama.ba.record.base.UserRegister.register(isReg -> requestIpConfig());

    }

    private void requestIpConfig() {
        HashMap<String, String> log = new HashMap<>();
        log.put("time", (System.currentTimeMillis() - time) + "");
        EventLogger.trackEvent("u_start_gy", log);
        IpRegionHelper.start(time, this, isFinish, new IpRegionHelper.IpResultListener() {
            @Override
            public void onResult(boolean forbid_pai, boolean is_ump) {
                // The region answer may arrive off the main thread; the dialogs and routing run on it.
                runOnUiThread(() -> doNextData(forbid_pai, is_ump));
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.log("URL_REGIONAL_VALIDATION", e.getMessage());
                EventLogger.trackEvent("u_gy_failer", null);
                // A failed region check takes the same path as a forbid result, so a first-time
                // user still sees the privacy dialog.
                runOnUiThread(() -> doNextData(true, false));
            }
        });
    }

    private void showSplashAd() {
        // Armed before the ad request so a silent ad cannot leave the user stuck; the success and
        // error callbacks cancel it.
        mAdHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, 5000);
        RewardAdHelper.getInstance().showCompensation(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter adapter) {
                goToNext();
            }

            @Override
            public void onError() {
                isLoadAdFinish = true;
                mAdHandler.removeCallbacksAndMessages(null);
                goToNext();
            }
        }, new SimpleCallBack() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Object t) {
                isLoadAdFinish = true;
                mAdHandler.removeCallbacksAndMessages(null);

            }
        }, "cold");
    }

    private void startHomeActivity() {
        HashMap<String, String> log = new HashMap<>();
        log.put("time", (System.currentTimeMillis() - time) + "");
        EventLogger.trackEvent("u_start_home_1", log);

        // A dialog dismissed while the activity is closing would otherwise start the startup
        // request needlessly.
        if (isFinishing()) return;
        com.Free.Drama.giutil.StartupRequest.request(new Callbacks.SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                // Returning here means goToNext is never called, so the user stays on this screen.
                if (com.Free.Drama.ba.record.base.UserRegister.isRubbishUser()) {
                    EventLogger.trackEvent("u_rubbish_user", null);
                    return;
                }

                HashMap<String, String> log2 = new HashMap<>();
                log2.put("time", (System.currentTimeMillis() - time) + "");
                EventLogger.trackEvent("u_start_home_2", log2);

                // enterMain waits until UserAccountManager has finished initializing, since it
                // reads the A/B values from it.
                UserAccountManager.getInstance().runAfterInit(this::enterMain);
            }

            private void enterMain() {
                HashMap<String, String> log = new HashMap<>();
                // From here on the field holds the elapsed duration, not the start timestamp.
                time = (System.currentTimeMillis() - time);
                log.put("time", time + "");
                EventLogger.trackEvent("u_start_time", log);

                if (getIntent() != null) {
                    long skitId = getSkitId();

                    String pushType = getPushType();
                    String pushTime = getPushTime();

                    HashMap<String, String> log1 = new HashMap<>();
                    log1.put("skit_id", skitId + "");
                    log1.put("push_type", pushType);
                    if (!TextUtils.isEmpty(pushTime)) {
                        log1.put("push_time", pushTime);
                    }
                    EventLogger.trackEvent("u_enter_main_app", log1);

                    JumpHelper.pendingPlayId = skitId;
                    JumpHelper.pendingAction = getIntent().getStringExtra("from");
                    PushInfo.pushType = pushType;
                    // A reward push is queued only when the push A/B value is not "s0" and the
                    // type contains "reward".
                    if (!"s0".equals(UserAccountManager.getInstance().getPushAb()) && !TextUtils.isEmpty(pushType) && pushType.contains("reward")) {
                        JumpHelper.pendingRewardAction = pushType;
                    }
                }

                // The key defaults to false and the else branch stores true, so the first launch
                // skips the ad and later launches without a push can show it when the ad A/B value
                // is not "s0".
                AdInitHelper.isFirstSplashAd = SharedPrefs.getBoolean("file_user_data", "is_first_splash_ad", false);
                if (!"s0".equals(UserAccountManager.getInstance().getAdAb()) && AdInitHelper.isFirstSplashAd && TextUtils.isEmpty(PushInfo.pushType)) {
                    showSplashAd();
                } else {
                    SharedPrefs.putBoolean("file_user_data", "is_first_splash_ad", true);
                    goToNext();
                }
            }

        });
    }


    /**
     * Trace: canJump is true after onResume, so a call while in the foreground navigates at once;
     * a call while paused only sets canJump, and the next onResume sees it true and calls back
     * here to navigate.
     */
    private void goToNext() {
        if (!canJump) {
            canJump = true;
        } else {
            if (!"s0".equals(UserAccountManager.getInstance().getMiddleSwitch())) {
                // This class only reads the counter: 0 opens Middle1Activity, 1 opens
                // Middle2Activity, and any other value opens HomeActivity.
                int is_first_enter = SharedPrefs.getInt("file_user_data", "is_first_comin", 0);
                if (is_first_enter == 0) {
                    startActivity(new Intent(this, Middle1Activity.class));
                } else if (is_first_enter == 1) {
                    startActivity(new Intent(this, Middle2Activity.class));
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                }
            } else {
                startActivity(new Intent(this, HomeActivity.class));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so handleMsg cannot navigate after the activity is gone.
        mAdHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the gate makes a goToNext call during the pause defer navigation to onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (canJump) {
            goToNext();
        }
        canJump = true;
    }
}
