/*
 * Hosts the four main tabs in a non-swipeable ViewPager2, kept in step with a bottom navigation
 * bar, and decides which tab opens first from the region and server switches read through
 * UserAccountManager. onCreate registers with EventBus, starts preloads, shortcuts, notification
 * checks and device-id queries. onResume registers a connectivity receiver and handles pending
 * jumps, and onPause unregisters that receiver. EventBus messages switch tabs, ask for
 * notification permission or reload the continue feed, and a double back press within 1.5 seconds
 * sends the app to the home screen. Permission results go through annotated callbacks keyed by
 * BASIC_PERMISSION_REQUEST_CODE.
 */
package com.Free.Drama;

import databinding.ActivityMainBinding;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.GlobalConfig;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.mineview.BottomView;
import com.Free.Drama.common.ss.GuideMessageEvent;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.home.util.HomeDataHelper;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.utils.JumpHelper;
import com.Free.Drama.utils.NotificationUtil;
import com.torlerel.drama.common.Utils.DeviceIdHelper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements BottomView.OnItemClickListener {
    public static final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private static final String TAG = "MainActivity";
    /**
     * Static, so the compensation ad preload in onCreate runs once per process even if the
     * activity is recreated.
     */
    public static boolean isAdInit = false;
    public static boolean isHome = false;
    public ActivityMainBinding binding;
    private long lastClickBackTime = 0;
    private Handler mHandler = new Handler();
    private Context mContext;
    private boolean isFirstInitSensor = true;
    /**
     * Starting tab chosen in initViewPager, then updated by the page-change callback.
     */
    private int currIndex = 1;
    /**
     * Set while the network is down, so user info is refreshed only on the change from offline to
     * online, not on every connectivity broadcast.
     */
    private boolean error = false;
    /**
     * Stays 0 when no network is available at startup.
     */
    private int currentNetStatus;
    /**
     * 1 when the request came from MessageEvent code 10, 0 from onCreate; only 1 opens app
     * settings after a never-ask-again denial.
     */
    private int fromNotification;
    private final String[] permissionList = {Manifest.permission.POST_NOTIFICATIONS};
    private MainPagerAdapter mainPagerAdapter;
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isAvailable()) {
                        // Refresh only after a recorded outage; a broadcast while already online
                        // does nothing.
                        if (error) {
                            error = false;
                            UserAccountManager.getInstance().refreshUserInfo();
                        }
                    } else {
                        error = true;
                        // Shown on each broadcast that reports no usable network.
                        DialogHelper.showNetworkErrorDialog(HomeActivity.this);
                    }
                }
            } catch (Exception e) {
                LogUtils.logWarn("MainActivity", "netReceiver error:" + e.getMessage());
            }
        }
    };

    private void addShortCut(String id, String label, int icon) {
        // Launching the shortcut starts SplashActivity with its id in the "from" extra, so the
        // splash screen can tell which shortcut opened it.
        final Intent intent = new Intent(Intent.ACTION_MAIN, null, HomeActivity.this, SplashActivity.class);
        intent.putExtra("from", id);

        final ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(HomeActivity.this, id)
                .setShortLabel(label).setIcon(IconCompat.createWithResource(HomeActivity.this, icon))
                .setIntent(intent).build();
        final List<ShortcutInfoCompat> shortcuts = Collections.singletonList(shortcutInfo);

        ShortcutManagerCompat.addDynamicShortcuts(HomeActivity.this, shortcuts);
    }

    private void askNotificationPermission(int from) {
        fromNotification = from;
        // On API 33 and above, notifications need the POST_NOTIFICATIONS runtime permission; below
        // that, the notice flag is recorded at once and a Firebase token is fetched if none is
        // stored.
        if (Build.VERSION.SDK_INT >= 33) {
            permission.PermissionRequest.with(HomeActivity.this).requestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(permissionList).request();
        } else {
            if (UserAccountManager.getInstance().getNoticeFlag() == 0) {
                com.Free.Drama.utils.NotificationUtil.save("notice", 1);
                if (TextUtils.isEmpty(UserAccountManager.getInstance().getFirebaseToken())) {
                    UserAccountManager.getInstance().requestFirebaseToken(null);
                }
            }
        }
    }

    private void backPressed() {
        // A second press within 1500 ms leaves: presses at 0 and 1200 ms send the app home, while
        // presses at 0 and 2000 ms show the toast twice.
        if ((System.currentTimeMillis() - lastClickBackTime) <= 1500) {
            com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_back_pressed", null);
            try {
                // Moves the task to the launcher without finishing this activity; only if that
                // launch throws is the process ended.
                Intent i = new Intent();
                i.addCategory(Intent.CATEGORY_HOME);
                i.setAction(Intent.ACTION_MAIN);
                startActivity(i);
            } catch (Exception e) {
                finish();
                System.exit(0);
            }
        } else {
            com.Free.Drama.common.Utils.ToastUtils.show(mContext, getString(R.string.tap_again_to_exit), Toast.LENGTH_SHORT);
            lastClickBackTime = System.currentTimeMillis();
        }
    }

    private void changeTabByKey(String vaule) {
        if (binding != null) {
            // Pager and bottom bar are both set because the pager callback does not update the
            // bar.
            int index = binding.bottomNavigation.getTabIndex(vaule);
            binding.viewPager.setCurrentItem(index, false);
            binding.bottomNavigation.selectTab(index);
        }
    }

    private void checkNotification() {
        if (GlobalConfig.isReviewMode) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the check waits 5 seconds; the pending runnable is never
            // removed.
            mHandler.postDelayed(() -> NotificationUtil.check(HomeActivity.this), 5 * 1000);
        } else {
            NotificationUtil.check(HomeActivity.this);
        }
    }

    private void checkSmallShort() {
        try {
            if (GlobalConfig.isReviewMode) {
                return;
            }
            // Dynamic shortcuts need API 25 (N_MR1).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }
            com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_show_short_cut", null);
            // Clearing first keeps the list from piling up when onCreate runs again; any failure
            // is swallowed and leaves the shortcuts as they were.
            ShortcutManagerCompat.removeAllDynamicShortcuts(this);

            String xjbjh = mContext.getResources().getString(R.string.xbj_txt1);
            String xjjt = mContext.getResources().getString(R.string.xbj_txt2);
            String xjzq = mContext.getResources().getString(R.string.xbj_txt3);
            String sz = mContext.getResources().getString(R.string.xbj_txt4);

            addShortCut("qk_wyxz_id", sz, R.drawable.xz_icon);
            addShortCut("gw_zqxj_id", xjzq, R.drawable.xbj_cash);
            addShortCut("gw_ljtx_id", xjjt, R.drawable.xbj_clock);
            addShortCut("gw_jrhj_id", xjbjh, R.drawable.xbj_jrhj);
        } catch (Exception ignored) {
        }
    }

    private void initCurrentNetStatus() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                currentNetStatus = activeNetwork.getType();
            }
        } catch (Exception ignored) {
        }
    }

    private void initViewPager() {
        // US always starts on tab 1; elsewhere tab 0 is chosen only when both switches are "s0"
        // and the home count is positive, e.g. count 0 still gives tab 1.
        if (Objects.equals(IpRegionHelper.countryCode, "US")) {
            currIndex = 1;
        } else {
            if ("s0".equals(UserAccountManager.getInstance().getHomeSwitch())
                    && "s0".equals(UserAccountManager.getInstance().getHomeTabSwitch())
                    && UserAccountManager.getInstance().getHomeCount() > 0) {
                currIndex = 0;
            } else {
                currIndex = 1;
            }
        }

        mainPagerAdapter = new MainPagerAdapter(this);
        // A limit of 4 with 4 pages keeps every tab's fragment alive once created.
        binding.viewPager.setOffscreenPageLimit(4);
        // Swiping is off, so tabs change only through the bottom bar or changeTabByKey.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currIndex = position;
            }
        });
        binding.bottomNavigation.setOnItemClickListener(this);
        // The adapter must be set before setCurrentItem, or the chosen start tab would not be
        // applied.
        binding.viewPager.setAdapter(mainPagerAdapter);
        binding.viewPager.setCurrentItem(currIndex, false);
        binding.bottomNavigation.setupTabs();
    }

    private void registerNetworkStatus() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    @permissionannotation.OnPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionGranted() {
    }

    @permissionannotation.OnPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        // Opens settings once, then resets, so later never-ask-again results from onCreate's
        // request do nothing.
        if (fromNotification == 1) {
            fromNotification = 0;
            com.torlerel.drama.utils.ViewUtils.openAppSettings(this);
        }
    }

    @permissionannotation.OnPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionDenied() {
    }

    @Override
    public void onClick(int position, BottomView.TabItem itemEntry) {
        if (binding != null) {
            // Logging keys off position, while navigation below uses itemEntry.index.
            if (position == 0) {
                com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_click_home_btn", null);
                // Tapping Home while already on it posts message 9 to subscribers instead of
                // changing page.
                if (binding.viewPager.getCurrentItem() == 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(9));
                }
            } else if (position == 1) {
                com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_click_find_icon", null);
            } else if (position == 2) {
                com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_click_task_icon", null);
            } else if (position == 3) {
                com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_click_mine_icon", null);
            }

            binding.viewPager.setCurrentItem(itemEntry.index, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate, so the screen stays on for the whole
        // lifetime of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        isHome = true;
        mContext = HomeActivity.this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be matched by the unregister in onDestroy, or EventBus would keep this activity
        // reachable after it is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_enter_home", null);

        if (!isAdInit) {
            isAdInit = true;
            com.Free.Drama.common.Utils.RewardAdHelper.getInstance().preloadCompensation();
        }
        initViewPager();
        initCurrentNetStatus();
        JumpHelper.showRewardsIfPending(HomeActivity.this, null);
        timerHidePreloadView();

        checkNotification();
        checkSmallShort();
        // Any notice switch value other than "s0" asks for permission at startup, with source 0.
        if (!"s0".equals(UserAccountManager.getInstance().getNoticeSwitch())) {
            askNotificationPermission(0);
        }
        // Skit ids load on a plain background thread so onCreate does not block on them.
        new Thread(SkitUtils::preloadSkitIds).start();
        // Both callbacks are empty; the request runs only for its side effects in HomeDataHelper.
        HomeDataHelper.requestExtractInfo(new com.Free.Drama.common.refit.callback.SimpleCallBack<String>() {
            @Override
            public void onError(com.Free.Drama.common.refit.exception.ApiException e) {
            }

            @Override
            public void onSuccess(String result) {
            }
        }, false);
        // An empty country code replaces null before device ids are queried.
        DeviceIdHelper.queryDeviceIds(getApplicationContext(),
                com.Free.Drama.common.Utils.ChannelUtils.getChannel(HomeActivity.this),
                com.Free.Drama.ba.record.base.SystemUtils.getDeviceId(),
                TextUtils.isEmpty(IpRegionHelper.countryCode) ? "" : IpRegionHelper.countryCode);

        // Handle back button press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });
    }

    @Override
    protected String getPageId() {
        // No page id is reported for this activity.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideMessageEvent event) {
        if (event.messageCode == 1) {
            // Guide events can arrive before binding exists or after it is gone, so they are
            // dropped then.
            if (binding == null)
                return;
            com.Free.Drama.utils.GuideUtils.choiceSkit = event.choiceSkitsDTO;
            com.Free.Drama.utils.GuideUtils.initBinding(mContext, binding);
        }
    }

    public void timerHidePreloadView() {
        if (com.torlerel.drama.common.Utils.PreloadUtil.isPreloadShowing()) {
            // Hides the preload view after 3 seconds, and only once hiding completes does the
            // config fetch start; nothing happens if no preload view is showing.
            mHandler.postDelayed(() -> com.Free.Drama.ba.record.base.PreloadViewHelper.hide(this, null, false, () -> com.Free.Drama.giutil.AppConfig.fetchConfig(null)), 3_000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 3, 10 and 12 are handled; any other code is ignored here.
        switch (event.messageCode) {
            case 3:
                changeTabByKey(event.vaule);
                break;
            case 10:
                askNotificationPermission(1);
                break;
            case 12:
                JumpHelper.loadContinueFeed(mContext);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The receiver is registered in onResume, so pause and resume pair it; the catch
            // covers an unregister when registration had failed.
            if (netReceiver != null) {
                unregisterReceiver(netReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's request code is forwarded to the permission library, which
        // dispatches to the annotated methods above.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            permission.PermissionRequest.onRequestPermissionsResult(HomeActivity.this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only clears the flag; nothing else depends on it here.
        if (isFirstInitSensor) {
            isFirstInitSensor = false;
        }
        com.Free.Drama.utils.GuideUtils.onMainBinding(binding);
        try {
            registerNetworkStatus();
        } catch (Exception ignored) {
        }
        dao.HistoryDao.HistoryItem customer = dao.HistoryDao.getLatest();
        // Pending jumps use the most recent history entry, which may be absent, and run on every
        // resume.
        JumpHelper.handlePendingAction(mContext, binding, customer);
        JumpHelper.loadNotificationPlay(mContext);
        JumpHelper.loadContinueFeed(mContext);
        // The notice flag is saved only when notification permission is granted; a missing
        // Firebase token is requested in both branches.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, permissionList[0]) == PackageManager.PERMISSION_GRANTED) {
            if (UserAccountManager.getInstance().getNoticeFlag() == 0) {
                com.Free.Drama.utils.NotificationUtil.save("notice", 1);
            }
            if (TextUtils.isEmpty(UserAccountManager.getInstance().getFirebaseToken())) {
                UserAccountManager.getInstance().requestFirebaseToken(null);
            }
        } else {
            if (TextUtils.isEmpty(UserAccountManager.getInstance().getFirebaseToken())) {
                UserAccountManager.getInstance().requestFirebaseToken(null);
            }
        }
    }

    /**
     * Fixed set of four pages whose ids equal their positions, so FragmentStateAdapter can restore
     * them by id.
     */
    private class MainPagerAdapter extends FragmentStateAdapter {

        public MainPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public boolean containsItem(long itemId) {
            // Accepts only ids 0 to 3, matching getItemId.
            return itemId >= 0 && itemId < getItemCount();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new com.Free.Drama.page_ui.home.HomeFragment();
                case 1:
                    return new com.Free.Drama.page_ui.discover.DiscoverFragment();
                case 2:
                    // The task page variant is read when the fragment is created; a later switch
                    // change has no effect while that fragment is kept.
                    if ("s0".equals(UserAccountManager.getInstance().getTaskAb())) {
                        return new com.torlerel.drama.page_ui.task.TaskFragment();
                    } else {
                        return new com.Free.Drama.page_ui.task.TaskFragment();
                    }
                case 3:
                    return new com.Free.Drama.page_ui.profile.ProfileFragment();
                default:
                    // Unreachable while getItemCount returns 4.
                    throw new IllegalArgumentException("Invalid position: " + position);
            }
        }

        @Override
        public int getItemCount() {
            return 4;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
