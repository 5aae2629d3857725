/*
 * Runs the withdrawal screen: it shows the cash balance, a three-column grid of withdrawal amounts
 * with the condition still unmet for the selected one, and a single-column list of time-limited
 * withdrawals with a countdown. doCashData turns an extract-info answer into both lists, the
 * selection cPosition, the condition texts and the countdown. It runs once from the cached answer
 * in initView and again after each reload in initData. A tap on the withdraw button or a
 * limited-time item passes condition checks, then bindAccountForExperiment gets a payout account,
 * withdraw shows a confirmation dialog, and goTowd or goTowdCashExtract posts the request and
 * reloads.
 */
package com.Free.Drama.page_ui.with;

import databinding.ActivityWithdrawBinding;
import callback.HttpCallback;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.ApiErrorUtils;
import com.app.hubert.guide.NewbieGuide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.GlobalConfig;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.record.EventNames;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.home.util.HomeDataHelper;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.with.adapter.AmountAdapter;
import com.Free.Drama.page_ui.with.entity.ExtractEntity;
import com.Free.Drama.page_ui.with.entity.ExtractRecordEntity;
import com.Free.Drama.utils.GuideAnimations;
import com.Free.Drama.utils.PayoutNotice;
import com.Free.Drama.utils.TouchFeedback;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.torlerel.drama.common.Utils.DeviceIdHelper;
import com.torlerel.drama.link.CashBindInfoUtils;
import com.torlerel.drama.page_ui.with.adapter.InLimitedTimeAdapter;
import com.torlerel.drama.page_ui.with.entity.InLimitedTimeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class WithDrawActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "WithDrawActivity";

    /**
     * Set to this activity in onCreate; used as the context for dialogs, adapters and guide
     * colors.
     */
    private Context mContext;
    /**
     * Last successfully parsed extract answer; replaced on every doCashData call whose code is 1.
     */
    private ExtractEntity extractEntity;

    private AmountAdapter cashAdapter;
    /**
     * Backing list of the amount grid, shared with cashAdapter, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<ExtractEntity.DataDTO.InfoDTO> cashList = new ArrayList<>();

    private InLimitedTimeAdapter inLimitedTimeAdapter;
    /**
     * Backing list of the limited-time adapter; filled only when the first server item has status
     * 0, otherwise left empty.
     */
    private List<InLimitedTimeInfo> inLimitedTimeList = new ArrayList<>();

    private ActivityWithdrawBinding binding;

    /**
     * Index of the selected amount in cashList. Every reader checks it against the list bounds
     * first, because a reload can shrink the list.
     */
    private int cPosition = 0;
    /**
     * Display templates read once in initView from the account manager's text parameters;
     * setCondition passes them to String.format and Html.fromHtml.
     */
    private String withdraw_progress1_1;
    private String withdraw_intro_text1;
    private String withdraw_intro_text2;
    private String withdraw_progress1;
    private String withdraw_progress2;
    private String withdraw_progress3;
    private String withdraw_progress4;
    private String withdraw_intro_text3;
    private String withdraw_progress3_1;
    /**
     * Limited-time guide id taken from the launching intent; zero means no guide. doCashData
     * resets it to zero after showing the guide once.
     */
    private int guideExtractId = 0;

    /**
     * Handle of the shown guide, kept so the highlight click can remove it.
     */
    private Controller withGuide1;

    /**
     * Fetches the extract info first and opens the screen only from onSuccess, so a failed request
     * opens nothing. The fetched answer lands in HomeDataHelper.cachedExtractInfo, which initView
     * renders straight away.
     */
    public static void startActivity(final Context context, final int guideExtractId) {
        HomeDataHelper.requestExtractInfo(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Intent intent = new Intent(context, WithDrawActivity.class);
                // Read back in initView; a non-zero value asks doCashData to show the limited-time
                // guide after the first network reload.
                intent.putExtra("guide_extract_id", guideExtractId);
                context.startActivity(intent);
            }
        }, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before initView and initData, because both write to its views.
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViewMargin();
        // initView may render the cached answer, and initData then replaces it with a fresh one,
        // so the screen fills before the network returns.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The payout notice appears only when the screen was not opened for the guide, so the two
        // never overlap; the 100 ms post lets the window settle first.
        if (binding != null && mContext != null && PayoutNotice.shouldShowNotice() && guideExtractId == 0) {
            binding.getRoot().postDelayed(() -> PayoutNotice.showWithdrawNotice(mContext), 100L);
        }
        if (binding != null) {
            // The barrage view runs only while the screen is in the foreground; onPause hides it
            // again.
            binding.barrageView.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            binding.barrageView.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so no further tick writes to views of
        // a destroyed activity.
        cancelRemainingTimeTimer();
        // Releases the shared bind-info helper that the experiment branch of
        // bindAccountForExperiment uses.
        CashBindInfoUtils.getInstance().release();
        super.onDestroy();
    }

    /**
     * Collects or reuses a payout account for the selected grid amount and hands it to
     * bindListener with that amount's id and money. The branch depends on the region: ID, BR, the
     * third region, or none, in which case nothing is called. When isTx is true and a complete
     * stored account exists, the dialog is skipped. The listener receives channel, account and an
     * extra info string, in that order.
     */
    private void bindAccount(final BindListener bindListener, final boolean isTx) {
        // Without a valid selection there is no amount to bind against, so the call does nothing.
        if (cashList.isEmpty() || cPosition < 0 || cPosition >= cashList.size()) {
            return;
        }

        final ExtractEntity.DataDTO.InfoDTO bean = cashList.get(cPosition);
        UserAccountManager userDataManager = UserAccountManager.getInstance();

        final List<String> idAccounts = userDataManager.getDanaTxInfoList();
        List<String> otherAccounts = userDataManager.getGopayInfoList();

        final List<String> ovoAccounts = userDataManager.getOvoTxInfoList();
        String shopeeAccount = userDataManager.getShopeeInfo();

        String brAccount = userDataManager.getPagBankInfo();

        if (Objects.equals(IpRegionHelper.countryCode, "ID")) {
            final List<String> haveAccount = getHaveAccount();
            // getHaveAccount returns a triple of account, info and channel, so index 2 becomes the
            // channel argument. Example: a stored pair [acc, name] becomes [acc, name, "dana"],
            // and onBind receives ("dana", acc, name, ...).
            if (isTx && haveAccount != null && haveAccount.size() == 3) {
                if (bindListener != null) {
                    bindListener.onBind(haveAccount.get(2), haveAccount.get(0), haveAccount.get(1), bean.getId(), bean.getMoney());
                }
                return;
            }

            // All three stored account lists and the single account are passed in, presumably so
            // the dialog can prefill them; the callback's password is not used.
            DialogHelper.showWithdrawDialog(this, String.valueOf(bean.getMoney()), idAccounts, otherAccounts, ovoAccounts, shopeeAccount,
                    (channel, account, phone, password) -> {
                        if (bindListener != null) {
                            // The dialog's phone is sent with the "62-" prefix added here, so the
                            // dialog must return it without a country prefix.
                            bindListener.onBind(channel, account, "62-" + phone, bean.getId(), bean.getMoney());
                        }
                    });
        } else {
            if (IpRegionHelper.isBrRegion()) {
                final List<String> haveAccount = getHaveAccount();
                // In BR a full triple exists only when both the stored method and the account are
                // non-empty, giving [method, method, account]; the account then becomes the
                // channel.
                if (isTx && haveAccount != null && haveAccount.size() == 3) {
                    if (bindListener != null) {
                        bindListener.onBind(haveAccount.get(2), haveAccount.get(0), haveAccount.get(1), bean.getId(), bean.getMoney());
                    }
                    return;
                }

                // A bind-only request (isTx false) always starts from the platform picker, even
                // when an account is stored, so the user can change it.
                if (!isTx) {
                    DialogHelper.showPlatformDialog(this, first -> {
                        // The picked platform is sent to the server without waiting for its answer
                        // before the detail dialog opens.
                        sendPlatform(first);
                        DialogHelper.showBrWithdrawDialog(mContext, String.valueOf(first), String.valueOf(bean.getMoney()),
                                (channel, account, phone, password) -> {
                                    if (bindListener != null) {
                                        // The entered account is stored as the BR method, so later
                                        // withdrawals find it through getHaveAccount or the
                                        // brMethod check below.
                                        SharedPrefs.putString("file_user_data", "wd_br_method", account);
                                        bindListener.onBind(channel, account, phone, bean.getId(), bean.getMoney());
                                    }
                                });
                    });
                    return;
                }

                String brMethod = SharedPrefs.getString("file_user_data", "wd_br_method", "");
                if (TextUtils.isEmpty(brMethod)) {
                    // A missing account, or one stored as the literal text "null", counts as none,
                    // so the user must pick a platform first.
                    if (TextUtils.isEmpty(brAccount) || Objects.equals(brAccount, "null")) {
                        DialogHelper.showPlatformDialog(this, first -> {
                            sendPlatform(first);
                            DialogHelper.showBrWithdrawDialog(mContext, String.valueOf(first), String.valueOf(bean.getMoney()),
                                    (channel, account, phone, password) -> {
                                        if (bindListener != null) {
                                            SharedPrefs.putString("file_user_data", "wd_br_method", account);
                                            bindListener.onBind(channel, account, phone, bean.getId(), bean.getMoney());
                                        }
                                    });
                        });
                    } else {
                        // With an account stored but no method saved, the stored account stands in
                        // for the platform argument, and only the detail dialog is shown.
                        DialogHelper.showBrWithdrawDialog(this, brAccount, String.valueOf(bean.getMoney()),
                                (channel, account, phone, password) -> {
                                    if (bindListener != null) {
                                        SharedPrefs.putString("file_user_data", "wd_br_method", account);
                                        bindListener.onBind(channel, account, phone, bean.getId(), bean.getMoney());
                                    }
                                });
                    }
                } else {
                    if (bindListener != null) {
                        // Reached when a method is saved but the account is empty: the saved
                        // method serves as both account and info, and the possibly empty account
                        // as channel.
                        bindListener.onBind(brAccount, brMethod, brMethod, bean.getId(), bean.getMoney());
                    }
                }
            } else if (IpRegionHelper.isPaypalRegion()) {
                final List<String> haveAccount = getHaveAccount();
                // This region accepts any non-empty stored list and reads two entries from it, so
                // the stored list is expected to hold an account and its info.
                if (isTx && haveAccount != null && !haveAccount.isEmpty()) {
                    if (bindListener != null) {
                        bindListener.onBind("paypal", haveAccount.get(0), haveAccount.get(1), bean.getId(), bean.getMoney());
                    }
                    return;
                }
                // "0" takes the place of a picked platform here, and the channel passed on is a
                // fixed string rather than the dialog's channel.
                DialogHelper.showBrWithdrawDialog(mContext, "0", String.valueOf(bean.getMoney()),
                        (channel, account, phone, password) -> {
                            if (bindListener != null) {
                                bindListener.onBind("paypal", account, phone, bean.getId(), bean.getMoney());
                            }
                        });
            }
        }
    }

    @Override
    protected String getPageId() {
        return "p_withdraw";
    }

    /**
     * Entry point for both binding and withdrawing. The account A/B flag picks one of two flows.
     * In the "s0" flow bindAccount supplies the amount id and money from the selected grid item,
     * so bindTxMey, bindTxId and isSuccess are not used there and the withdrawal is always the
     * non-free kind. In the other flow CashBindInfoUtils gets the account, and the passed id,
     * amount and isSuccess go on to withdraw.
     */
    private void bindAccountForExperiment(boolean isTx, double bindTxMey, String bindTxId, boolean isSuccess) {
        Map<String, String> joinInfo = new HashMap<>();
        joinInfo.put("from_type", getPageId());
        // The click event is logged before either flow, so it counts attempts, not completed
        // binds.
        EventLogger.trackEvent(EventNames.BIND_ACCOUNT_CLICK, joinInfo);

        String experimentFlag = UserAccountManager.getInstance().getCashExtractAb();
        if ("s0".equals(experimentFlag)) {
            bindAccount(new BindListener() {
                @Override
                public void onBind(String channel, String name, String info, String txId, double money) {
                    // true forces the edit text to show even before the server confirms the
                    // account.
                    updateAccountState(true);
                    if (isTx) {
                        // The argument order maps onto withdraw's parameters: channel becomes id
                        // and title, name becomes txId, info becomes phone, and the amount id
                        // becomes vipId.
                        withdraw(channel, name, channel, info, txId, money, false);
                    } else {
                        // Bind-only: the account is sent to the server, and no withdrawal follows.
                        bindTxAccount(channel, name, info);
                    }
                }
            }, isTx);
        } else {
            CashBindInfoUtils.getInstance().showIfNeeded(this, bean -> {
                EventLogger.trackEvent("u_bind_channel_success", joinInfo);
                // The edit views are refreshed from the helper's stored bind info, not through
                // updateAccountState.
                CashBindInfoUtils.updateBindViews(binding.editIv, binding.editTv);

                if (isTx) {
                    // No extra info is sent here; show_channel fills both the account slot and the
                    // dialog title.
                    withdraw(bean.getChannel(), bean.getShow_channel(), bean.getShow_channel(), "", bindTxId, bindTxMey, isSuccess);
                }
            }, null);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Sends a new payout account to the server as business_data JSON. tx_info holds one string for
     * the "shopee", "pagBank" and "qiwi" channels, and a two-element array [account, phone] for
     * every other channel. Example: channel "ovo" with "081", "Ana" serializes as
     * {"channel":"ovo","tx_info":["081","Ana"]}. Code 1 refetches the user info before the edit
     * views are updated; other codes show the server message.
     */
    private void bindTxAccount(final String channel, final String account, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        if (channel.equals("shopee")) {
            // For this channel the account number travels in the phone argument, as getHaveAccount
            // stores it twice.
            params.put("tx_info", phone);
        } else if (channel.equals("pagBank")) {
            params.put("tx_info", account);
        }else if (channel.equals("qiwi")){
            params.put("tx_info", account);
        }else {
            String[] apiParams = new String[]{account, phone};
            params.put("tx_info", apiParams);
        }

        String dataJson = new Gson().toJson(params);

        PostRequest request = (PostRequest) RetrofitHttpManager.post(ApiConfig.bangdtxUrl)
        .params("business_data", dataJson);
        request.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("withdraw", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("message");

                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        // updateAccountState runs only after the user info is refetched, so it
                        // reads the new account from UserAccountManager.
                        UserAccountManager.getInstance().fetchUserInfo(() -> onAccountBound());
                    } else {
                        ToastUtils.show(WithDrawActivity.this, msg, Toast.LENGTH_SHORT);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(ApiException e) {
            }

            private void onAccountBound() {
                updateAccountState(false);
            }
        });
    }

    /**
     * Converts seconds to zero-padded "mm:ss"; for example 125 gives "02:05". The fixed character
     * positions read by updateRemainingTimeDigitViews assume two-digit minutes, that is, under
     * 6000 seconds.
     */
    private String formatRemainingTime(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Returns the stored account for the current region as a list, or null outside the three
     * handled regions. In ID the order of preference is the pair list, then the single account,
     * then the second pair list; each result is a triple [account, info, channel], and null if
     * none is stored. In BR the list has 0 to 3 entries: [method, method] when a method is saved,
     * with the account appended when present. In the third region the stored list is returned
     * unchanged.
     */
    private List<String> getHaveAccount() {
        if (Objects.equals(IpRegionHelper.countryCode, "ID")) {
            List<String> idAccount = UserAccountManager.getInstance().getDanaTxInfoList();
            if (idAccount != null && idAccount.size() == 2) {
                // The channel is added as the third entry, which is why callers test for size 3
                // before reading index 2.
                idAccount.add("dana");
                return idAccount;
            }

            String shopeeAccount = UserAccountManager.getInstance().getShopeeInfo();
            if (!TextUtils.isEmpty(shopeeAccount)) {
                List<String> shopees = new ArrayList<>();
                shopees.add(shopeeAccount);
                // The single account fills both the account and the info slot.
                shopees.add(shopeeAccount);
                shopees.add("shopee");
                return shopees;
            }

            List<String> ovoAccount = UserAccountManager.getInstance().getOvoTxInfoList();
            if (ovoAccount != null && ovoAccount.size() == 2) {
                ovoAccount.add("ovo");
                return ovoAccount;
            }

        } else if (IpRegionHelper.isBrRegion()) {
            String br = SharedPrefs.getString("file_user_data", "wd_br_method", "");
            String brAccount = UserAccountManager.getInstance().getPagBankInfo();

            List<String> brs = new ArrayList<>();
            if (!TextUtils.isEmpty(br)) {
                brs.add(br);
                brs.add(br);
            }

            if (!TextUtils.isEmpty(brAccount)) {
                // Both branches return the same list; only when the method and the account are
                // both present does the caller get the size 3 it checks for.
                brs.add(brAccount);
                return brs;
            }

            return brs;
        } else if (IpRegionHelper.isPaypalRegion()) {
            return UserAccountManager.getInstance().getPaypalTxInfoList();
        }

        return null;
    }

    /**
     * Checks the withdrawal condition of a grid amount and shows the matching text-parameter toast
     * when it is unmet. Status 0 needs enough balance, 1 enough plays, 2 enough sign-ins, 3 enough
     * level. Any other status passes straight on. A passing amount starts the non-free withdrawal
     * through bindAccountForExperiment.
     */
    private void goToWithDraw(ExtractEntity.DataDTO.InfoDTO bean) {
        if (bean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tx_id", bean.getId());
        EventLogger.trackEvent("u_click_wd_tx_btn", params);

        int status = bean.getStatus();
        if (status == 0) {
            // Written as a negated <= so that equal money and balance passes: 10.0 against a
            // balance of 10.0 goes through.
            if (!(bean.getMoney() <= UserAccountManager.getInstance().getCashBalance())) {
                DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone1"));
                return;
            }
        } else if (status == 1) {
            if (bean.getPlayCount().intValue() < bean.getPlayCount1Limit().intValue()) {
                String playCountFlag = UserAccountManager.getInstance().getPlayCountFlag();
                // The same flag picks the toast text here and, in setCondition, whether the second
                // condition row is visible.
                if ("s0".equals(playCountFlag)) {
                    DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone2"));
                } else {
                    DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone2_1"));
                }

                return;
            }
        } else if (status == 2) {
            String signInFlag = UserAccountManager.getInstance().getSignInFlag();
            // The flag also picks the source: the bean's own sign-in counters for "s0", otherwise
            // the account manager's sign days against the bean's limit. setCondition draws the
            // second case from the bean's sign days, so the two can differ.
            if ("s0".equals(signInFlag)) {
                if (bean.getSignIn().intValue() < bean.getSignInLimit().intValue()) {
                    DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone3"));
                    return;
                }
            } else {
                if (UserAccountManager.getInstance().getSignDays() < bean.getSign_limit().intValue()) {
                    DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone3_1"));
                    return;
                }
            }
        } else if (status == 3) {
            if (bean.getLevel().intValue() < bean.getLevelLimit().intValue()) {
                DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone4"));
                return;
            }
        }

        bindAccountForExperiment(true, bean.getMoney(), bean.getId(), false);
    }

    /**
     * Posts a standard withdrawal for an amount id with the same tx_info shape as bindTxAccount.
     * On code 1 the user info is refreshed and initData reloads the screen, so the balance, the
     * lists and the conditions update.
     */
    private void goTowd(String channel, String account, String phone, String txId) {
        Map<String, Object> params = new HashMap<>();
        params.put("tx_id", txId);
        
        params.put("channel", channel);
        if (channel.equals("shopee")) {
            params.put("tx_info", phone);
        } else if (channel.equals("pagBank")) {
            params.put("tx_info", account);
        }else if (channel.equals("qiwi")){
            params.put("tx_info", account);
        } else {
            String[] apiParams = new String[]{account, phone};
            params.put("tx_info", apiParams);
        }

        String dataJson = new Gson().toJson(params);

        PostRequest request = (PostRequest) RetrofitHttpManager.post(ApiConfig.xianjtxUrl)
        .params("business_data", dataJson);
        request.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("withdraw", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("message");

                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        UserAccountManager.getInstance().refreshUserInfo();
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The amount is read but not used.
                        data.optString("amount");
                        initData();
                    } else {
                        ToastUtils.show(WithDrawActivity.this, msg, Toast.LENGTH_SHORT);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(ApiException e) {
                // Unlike bindTxAccount, network errors here go to the shared API error handler.
                ApiErrorUtils.handle(e);
            }
        });
    }

    /**
     * Posts a free withdrawal for a limited-time item, with only the amount id and channel, after
     * starting a device id query with the app context, channel, device id and country code, or ""
     * when that code is empty.
     */
    private void goTowdCashExtract(String channel, String txId) {
        // The query's result is not awaited; the request below is sent right away.
        DeviceIdHelper.queryDeviceIds(mContext.getApplicationContext(),
                ChannelUtils.getChannel(mContext),
                SystemUtils.getDeviceId(),
                TextUtils.isEmpty(IpRegionHelper.countryCode) ? "" : IpRegionHelper.countryCode);

        Map<String, Object> params = new HashMap<>();
        params.put("tx_id", txId);
        params.put("channel", channel);

        String dataJson = new Gson().toJson(params);

        PostRequest request = (PostRequest) RetrofitHttpManager.post(ApiConfig.cashExtractUrl)
        .params("business_data", dataJson);
        request.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("message");

                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        UserAccountManager.getInstance().refreshUserInfo();
                        initData();
                    } else {
                        ToastUtils.show(WithDrawActivity.this, msg, Toast.LENGTH_SHORT);
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(ApiException e) {
                ApiErrorUtils.handle(e);
            }
        });
    }

    /**
     * Gate for limited-time items: the balance must cover the amount (equal passes) and the round
     * count must reach its limit. Only then does the free withdrawal flow start, with isSuccess
     * set to true.
     */
    private void goTowdInLimitedTime(final InLimitedTimeInfo bean) {
        if (bean == null) {
            return;
        }
    
        if (!(bean.getMey() <= UserAccountManager.getInstance().getCashBalance())) {
            DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone1"));
            return;
        }
    
        if (bean.getRoundCount() < bean.getRoundCountLimit()) {
            DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("toast_undone6"));
            return;
        }

        bindAccountForExperiment(true, bean.getMey(), bean.getId(), true);
    }

    /**
     * The records entry opens the withdrawal records as the server lists them; an answer without
     * records opens nothing.
     */
    private void showWithdrawRecords() {
        // No error handler is overridden, so a failed request shows nothing.
        RetrofitHttpManager.post(ApiConfig.tixjlUrl).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ExtractRecordEntity records = GsonUtils.getGson().fromJson(result, ExtractRecordEntity.class);
                if (records != null && records.getData() != null && records.getData().getRecords() != null) {
                    DialogHelper.showWithdrawRecordDialog(mContext, records.getData().getRecords());
                }
            }
        });
    }

    /**
     * Reloads the extract info. The raw answer is cached before parsing, whatever its code, so the
     * next opening of this screen can render it at once. isInit false lets doCashData show the
     * pending guide.
     */
    private void initData() {
        RetrofitHttpManager.post(ApiConfig.tixxxUrl).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeDataHelper.cachedExtractInfo = result;
                doCashData(result, false);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        Intent intent = getIntent();
        // 0 is the default, so an intent without the extra never triggers the guide.
        guideExtractId = intent.getIntExtra("guide_extract_id", 0);

        // Shows the locally known balance until an extract answer replaces it.
        binding.tvMoney.setText(FormatUtils.formatMoney(UserAccountManager.getInstance().getCashBalance()));

        TouchFeedback.applyPressFeedback(binding.rlTitle);
        binding.rlTitle.setOnClickListener(this);

        binding.editTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.editTv.getPaint().setAntiAlias(true);
        TouchFeedback.applyPressFeedback(binding.editTv);
        binding.editTv.setOnClickListener(this);
        TouchFeedback.applyPressFeedback(binding.editIv);
        binding.editIv.setOnClickListener(this);

        TouchFeedback.applyPressFeedback(binding.tvBtn);
        binding.tvBtn.setOnClickListener(this);

        TouchFeedback.applyPressFeedback(binding.extractDetail);
        binding.extractDetail.setOnClickListener(this);

        cashAdapter = new AmountAdapter(mContext, cashList);
        // A grid tap moves the selection and redraws the condition area. Changing the adapter's
        // own selection is left to the adapter.
        cashAdapter.setOnItemClickListener(position -> {
            if (cashList == null || cashList.isEmpty()) {
                return;
            }
            cPosition = position;

            setCondition();
        });
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Animators are turned off because each reload calls notifyDataSetChanged on the whole
        // list.
        binding.recyclerMoney.setItemAnimator(null);
        binding.recyclerMoney.setLayoutManager(manager1);
        binding.recyclerMoney.setAdapter(cashAdapter);

        inLimitedTimeAdapter = new InLimitedTimeAdapter(mContext, inLimitedTimeList);
        inLimitedTimeAdapter.setOnItemClickListener(position -> {
            if (inLimitedTimeList == null || inLimitedTimeList.isEmpty()) {
                return;
            }
            final InLimitedTimeInfo bean = inLimitedTimeList.get(position);
            goTowdInLimitedTime(bean);
        });
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 1);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerInlimitedtime.setItemAnimator(null);
        binding.recyclerInlimitedtime.setLayoutManager(manager2);
        binding.recyclerInlimitedtime.setAdapter(inLimitedTimeAdapter);

        // The extra layout depends on a global config flag, not on the server answer.
        if (!GlobalConfig.SHOW_EXTRA_LAYOUT) {
            binding.extraLayout.setVisibility(View.GONE);
        } else {
            binding.extraLayout.setVisibility(View.VISIBLE);
        }

        // The templates must be loaded before the cached render below, since setCondition formats
        // them.
        withdraw_progress1_1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress1_1");
        withdraw_intro_text1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_intro_text1");
        withdraw_intro_text2 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_intro_text2");
        withdraw_progress1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress1");
        withdraw_progress2 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress2");
        withdraw_progress3 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress3");
        withdraw_progress4 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress4");
        withdraw_intro_text3 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_intro_text3");
        withdraw_progress3_1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress3_1");
    
        // Shows the edit label from stored bind info before any server answer arrives.
        CashBindInfoUtils.updateBindViews(binding.editIv, binding.editTv);
        if (!TextUtils.isEmpty(HomeDataHelper.cachedExtractInfo)) {
            // Renders the cached answer with isInit true, so the guide waits for the fresh answer
            // from initData.
            doCashData(HomeDataHelper.cachedExtractInfo, true);
        }
    }

    /**
     * Fills the condition area for the selected amount. The progress bar's maximum is the amount
     * or the count limit, its progress is the current value capped at the limit, and the bottom
     * text states what is still missing or, when met, the ready text. Example for status 0: amount
     * 10.0 and balance 3.5 give max 10, progress 3 (the cast truncates) and a text with 6.50
     * remaining of 10.00, assuming formatMoney shows two decimals.
     */
    private void setCondition() {
        if (cashList.isEmpty() || cPosition < 0 || cPosition >= cashList.size()) {
            return;
        }

        // The first line always uses the first item's amount, whichever item is selected.
        binding.conditionTv1.setText(String.format(withdraw_intro_text1, FormatUtils.formatMoney(cashList.get(0).getMoney())));
        final ExtractEntity.DataDTO.InfoDTO bean = cashList.get(cPosition);
        int status = bean.getStatus();
        if (status == 0) {
            binding.conditionLl2.setVisibility(View.GONE);
            binding.wdProgress.setMax((int) bean.getMoney());
            boolean flag = bean.getMoney() <= UserAccountManager.getInstance().getCashBalance();
            if (flag) {
                binding.bottomConditionTv.setText(Html.fromHtml(appendColor(withdraw_progress1_1)));
                binding.wdProgress.setProgress((int) bean.getMoney());
            } else {
                binding.bottomConditionTv.setText(Html.fromHtml(String.format(withdraw_progress1,
                        appendColor(FormatUtils.formatMoney(bean.getMoney() - UserAccountManager.getInstance().getCashBalance())),
                        appendColor(FormatUtils.formatMoney(bean.getMoney())))));
                binding.wdProgress.setProgress((int) UserAccountManager.getInstance().getCashBalance());
            }
        } else if (status == 1) {
            String playCountFlag = UserAccountManager.getInstance().getPlayCountFlag();
            // The second condition row shows only for the "s0" play-count variant, though its text
            // is set in both cases.
            if (!"s0".equals(playCountFlag)) {
                binding.conditionLl2.setVisibility(View.GONE);
            } else {
                binding.conditionLl2.setVisibility(View.VISIBLE);
            }

            binding.wdProgress.setMax(bean.getPlayCount1Limit());
            if (bean.getPlayCount().intValue() < bean.getPlayCount1Limit().intValue()) {
                binding.conditionTv2.setText(withdraw_intro_text2);
                binding.bottomConditionTv.setText(Html.fromHtml(String.format(withdraw_progress2,
                        appendColor((bean.getPlayCount1Limit().intValue() - bean.getPlayCount().intValue()) + ""),
                        appendColor(FormatUtils.formatMoney(bean.getMoney())))));
                binding.wdProgress.setProgress(bean.getPlayCount().intValue());
            } else {
                binding.conditionTv2.setText(withdraw_intro_text2);
                binding.bottomConditionTv.setText(Html.fromHtml(appendColor(withdraw_progress1_1)));
                binding.wdProgress.setProgress(bean.getPlayCount1Limit().intValue());
            }
        } else if (status == 2) {
            String signInFlag = UserAccountManager.getInstance().getSignInFlag();
            if ("s0".equals(signInFlag)) {
                binding.conditionLl2.setVisibility(View.GONE);
                binding.wdProgress.setMax(bean.getSignInLimit());
                if (bean.getSignIn().intValue() < bean.getSignInLimit().intValue()) {
                    binding.conditionTv2.setText(withdraw_intro_text2);
                    binding.bottomConditionTv.setText(Html.fromHtml(String.format(withdraw_progress3,
                            appendColor((bean.getSignInLimit().intValue() - bean.getSignIn().intValue()) + ""),
                            appendColor(FormatUtils.formatMoney(bean.getMoney())))));
                    binding.wdProgress.setProgress(bean.getSignIn().intValue());
                } else {
                    binding.conditionTv2.setText(withdraw_intro_text2);
                    binding.bottomConditionTv.setText(Html.fromHtml(appendColor(withdraw_progress1_1)));
                    binding.wdProgress.setProgress(bean.getSignInLimit().intValue());
                }
            } else {
                if (bean.getSign_days() < bean.getSign_limit().intValue()) {
                    binding.conditionLl2.setVisibility(View.VISIBLE);
                    binding.wdProgress.setMax(bean.getSign_limit());
                    // The pass count is clamped to its limit, so 5 passes against a limit of 3
                    // show as 3.
                    int pass_count = Math.min(bean.getSign_pass_count(), bean.getSign_pass_limit().intValue());
                    binding.conditionTv2.setText(Html.fromHtml(String.format(withdraw_intro_text3, appendColor(pass_count + ""), bean.getSign_pass_limit() + "")));
                    binding.bottomConditionTv.setText(Html.fromHtml(String.format(withdraw_progress3_1, appendColor(bean.getSign_days() + ""), bean.getSign_limit() + "", appendColor(FormatUtils.formatMoney(bean.getMoney())))));
                    binding.wdProgress.setProgress(bean.getSign_days());
                } else {
                    binding.conditionLl2.setVisibility(View.VISIBLE);
                    binding.wdProgress.setMax(bean.getSign_limit());
                    int pass_count = Math.min(bean.getSign_pass_count(), bean.getSign_pass_limit().intValue());
                    binding.conditionTv2.setText(Html.fromHtml(String.format(withdraw_intro_text3, appendColor(pass_count + ""), bean.getSign_pass_limit() + "")));
                    binding.bottomConditionTv.setText(Html.fromHtml(appendColor(withdraw_progress1_1)));
                    binding.wdProgress.setProgress(bean.getSign_limit().intValue());
                }
            }
        } else if (status == 3) {
            binding.conditionLl2.setVisibility(View.GONE);
            binding.wdProgress.setMax(bean.getLevelLimit());
            if (bean.getLevel().intValue() < bean.getLevelLimit().intValue()) {
                binding.conditionTv2.setText(withdraw_intro_text2);
                // Unlike the other unmet texts, this one is set as plain text, without format
                // arguments or HTML parsing.
                binding.bottomConditionTv.setText(withdraw_progress4);
                binding.wdProgress.setProgress(bean.getLevel().intValue());
            } else {
                binding.conditionTv2.setText(withdraw_intro_text2);
                binding.bottomConditionTv.setText(Html.fromHtml(appendColor(withdraw_progress1_1)));
                binding.wdProgress.setProgress(bean.getLevelLimit().intValue());
            }
        }
    }

    /**
     * Wraps text in an HTML font tag. Callers insert the result into a format string and parse it
     * with Html.fromHtml, so the colored part must not itself hold markup that breaks the tag.
     */
    private String appendColor(String text) {
        text = "<font color = #00B22C>" + text + "</font>";
        return text;
    }

    /**
     * Sends the platform number chosen in the BR picker as a string channel and refreshes the user
     * info on success; errors go to the base callback only.
     */
    private void sendPlatform(int platform) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", String.valueOf(platform));
        
        String dataJson = new Gson().toJson(params);        
        PostRequest request = (PostRequest) RetrofitHttpManager.post(ApiConfig.pickChannelUrl)
        .params("business_data", dataJson);
        request.execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserAccountManager.getInstance().refreshUserInfo();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Chooses between the edit text (an account exists) and the edit icon (none yet). isChange
     * true forces the text, for use right after a bind before the stored account is updated.
     * Outside the three regions the views are left as they are.
     */
    private void updateAccountState(boolean isChange) {
        if (Objects.equals(IpRegionHelper.countryCode, "ID")) {
            List<String> idAccounts = UserAccountManager.getInstance().getDanaTxInfoList();
            String shopeeAccount = UserAccountManager.getInstance().getShopeeInfo();
            List<String> ovoAccounts = UserAccountManager.getInstance().getOvoTxInfoList();
            // Any one source is enough: a complete pair list in either list, the single account,
            // or the forced flag.
            if ((idAccounts != null && idAccounts.size() == 2) || isChange || !TextUtils.isEmpty(shopeeAccount) || (ovoAccounts != null && ovoAccounts.size() == 2)) {
                binding.editTv.setVisibility(View.VISIBLE);
                binding.editIv.setVisibility(View.GONE);
            } else {
                binding.editTv.setVisibility(View.GONE);
                binding.editIv.setVisibility(View.VISIBLE);
            }
        } else {
            if (IpRegionHelper.isBrRegion()) {
                String brMethod = SharedPrefs.getString("file_user_data", "wd_br_method", "");
                if (!TextUtils.isEmpty(brMethod) || isChange) {
                    binding.editTv.setVisibility(View.VISIBLE);
                    binding.editIv.setVisibility(View.GONE);
                } else {
                    binding.editTv.setVisibility(View.GONE);
                    binding.editIv.setVisibility(View.VISIBLE);
                }
            } else if (IpRegionHelper.isPaypalRegion()) {
                List<String> paypalAccounts = UserAccountManager.getInstance().getPaypalTxInfoList();
                if ((paypalAccounts != null && paypalAccounts.size() == 2) || isChange) {
                    binding.editTv.setVisibility(View.VISIBLE);
                    binding.editIv.setVisibility(View.GONE);
                } else {
                    binding.editTv.setVisibility(View.GONE);
                    binding.editIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view within the click utility's interval are dropped, so a
        // double tap does not open two dialogs or send two requests.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_title:
                finish();
                break;
            case R.id.edit_iv:
            case R.id.edit_tv:
                // The edit label starts the bind-only flow: isTx is false, and the amount and id
                // are placeholders that no branch uses.
                bindAccountForExperiment(false, 0, "", false);
                break;
            case R.id.extract_detail:
                showWithdrawRecords();
                break;
            case R.id.tv_btn:
                // Guards against tapping before any server data has filled the grid.
                if (cashList.isEmpty() || cPosition < 0 || cPosition >= cashList.size()) {
                    return;
                }
                final ExtractEntity.DataDTO.InfoDTO bean = cashList.get(cPosition);
                goToWithDraw(bean);
                break;
        }
    }

    /**
     * Applies an extract answer, but only when its code is 1; anything else leaves the screen as
     * it was. isInit is true for the cached render in initView and false after a network reload,
     * and only the latter may start the guide. Any parse or null failure is swallowed, possibly
     * halfway through, leaving some views updated and others not.
     */
    private void doCashData(String result, boolean isInit) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            if (code == 1) {
                HomeDataHelper.cachedExtractInfo = result;
                extractEntity = GsonUtils.getGson().fromJson(result, ExtractEntity.class);
                if (extractEntity != null) {
                    final ExtractEntity.DataDTO extract = extractEntity.getData();
    
                    // The server balance replaces the local one shown by initView.
                    binding.tvMoney.setText(FormatUtils.formatMoney(extract.getCashBalance().doubleValue()));
    
                    cashList.clear();
                    cashList.addAll(extract.getInfo());
                    // The previous selection index is kept across reloads while still in range,
                    // else reset to the first item, and marked selected in the new list.
                    if (cPosition >= cashList.size()) {
                        cPosition = 0;
                        cashAdapter.setSelectedPosition(cPosition);
                    }
                    if (!cashList.isEmpty()) {
                        // Marks the new item object as selected, since the list now holds fresh
                        // objects without that flag.
                        cashList.get(cPosition).setSelected(1);
                    }
                    cashAdapter.notifyDataSetChanged();
    
                    setCondition();
    
                    inLimitedTimeList.clear();
                    List<InLimitedTimeInfo> inlimitedtimeInfo = extract.getInlimitedtimeInfo();
                    if (inlimitedtimeInfo != null && !inlimitedtimeInfo.isEmpty()) {
                        // The whole section depends on the first item's status: 0 shows every item
                        // with the countdown, any other value hides the section and stops the
                        // timer.
                        if (inlimitedtimeInfo.get(0).getStatus() == 0) {
                            inLimitedTimeList.addAll(extract.getInlimitedtimeInfo());

                            binding.wdInlimitedtimeTitleTotalRl.setVisibility(View.VISIBLE);
                            // A missing remaining time counts as 0, which ends the countdown at
                            // once and hides the section again.
                            int remainingTime = extract.getRemainingTime() != null ? extract.getRemainingTime().intValue() : 0;
                            startRemainingTimeCountdown(remainingTime);
                        } else {
                            binding.wdInlimitedtimeTitleTotalRl.setVisibility(View.GONE);
                            cancelRemainingTimeTimer();
                        }
                    } else {
                        binding.wdInlimitedtimeTitleTotalRl.setVisibility(View.GONE);
                        cancelRemainingTimeTimer();
                    }

                    if (extract.getExtractDetail() == null || extract.getExtractDetail().isEmpty()) {
                        binding.extractDetail.setVisibility(View.GONE);
                    } else {
                        binding.extractDetail.setVisibility(View.VISIBLE);
                    }

                    if (!isInit) {
                        if (guideExtractId != 0) {
                            // Posted to the view so the highlight is measured after layout.
                            // Resetting guideExtractId to 0 keeps later reloads, such as the one
                            // after a withdrawal, from showing the guide again.
                            binding.wdInlimitedtimeTitleTotalRl.post(() -> {
                                withGuide1(binding.wdInlimitedtimeTitleTotalRl);

                                // The guide id is saved only when it equals the number of
                                // limited-time items.
                                if (guideExtractId == inLimitedTimeList.size()) {
                                    SharedPrefs.putInt("file_user_data", "show_guide_with_now_id", guideExtractId);
                                }
                                guideExtractId = 0;
                            });
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    /**
     * The one running countdown; every start cancels the previous timer, so reloads never leave
     * two timers writing the digits.
     */
    private CountDownTimer remainingTimeTimer;

    /**
     * Shows the time-limited section's countdown for remainingSeconds. A value of zero or less
     * skips the timer and hides the section at once. Otherwise the digits are drawn immediately
     * and then on each one-second tick until onFinish hides the section.
     */
    private void startRemainingTimeCountdown(int remainingSeconds) {
        cancelRemainingTimeTimer();
        if (remainingSeconds <= 0) {
            onRemainingTimeFinish();
            return;
        }
    
        // Drawn before start so the digits are right even before the first tick arrives.
        updateRemainingTimeDigitViews(remainingSeconds);
    
        // The long multiplier keeps large second counts from overflowing int milliseconds.
        remainingTimeTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 119,500 ms shows as 119 seconds, "01:59".
                long seconds = millisUntilFinished / 1000;
    
                updateRemainingTimeDigitViews((int) seconds);
            }
    
            @Override
            public void onFinish() {
                onRemainingTimeFinish();
            }
        };
    
        remainingTimeTimer.start();
    }

    /**
     * Setting the field to null makes repeated calls harmless, as onDestroy, doCashData and
     * onRemainingTimeFinish may all call this.
     */
    private void cancelRemainingTimeTimer() {
        if (remainingTimeTimer != null) {
            remainingTimeTimer.cancel();
            remainingTimeTimer = null;
        }
    }

    /**
     * Spreads "mm:ss" over four single-digit views, skipping the colon at index 2. Example: 754
     * seconds gives "12:34", so the views show 1, 2, 3 and 4. Negative input shows 00:00.
     */
    private void updateRemainingTimeDigitViews(int remainingSeconds) {
        int totalSeconds = Math.max(remainingSeconds, 0);

        String timeText = formatRemainingTime(totalSeconds);    
        binding.wdInlimitedtimeM1Tv.setText(String.valueOf(timeText.charAt(0)));
        binding.wdInlimitedtimeM2Tv.setText(String.valueOf(timeText.charAt(1)));
        binding.wdInlimitedtimeS1Tv.setText(String.valueOf(timeText.charAt(3)));
        binding.wdInlimitedtimeS2Tv.setText(String.valueOf(timeText.charAt(4)));
    }

    /**
     * 倒计时结束时隐藏倒计时与限时提现区域。
     */
    private void onRemainingTimeFinish() {
        // Cancels the timer here too, so a direct call from startRemainingTimeCountdown never
        // leaves a timer running.
        cancelRemainingTimeTimer();
        // The binding check keeps a late call from failing when there are no views.
        if (binding == null) {
            return;
        }
        binding.wdInlimitedtimeTimerLl.setVisibility(View.GONE);
        binding.wdInlimitedtimeTitleTotalRl.setVisibility(View.GONE);
    }

    /**
     * Shows the withdrawal confirmation dialog with title and money. Only when the dialog reports
     * success is a request posted: goTowd with id as channel, txId as account, phone, and vipId as
     * the amount id for a standard withdrawal, or goTowdCashExtract with id and vipId when
     * isFreeTx is true.
     */
    private void withdraw(String id, String txId, String title, String phone, String vipId, double money, boolean isFreeTx) {
        DialogHelper.showWithdrawResultDialog(mContext, title, money, isFreeTx, new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                if (!isFreeTx) {
                    goTowd(id, txId, phone, vipId);
                } else {
                    goTowdCashExtract(id, vipId);
                }
            }
        });
    }

    /**
     * Shows a one-page guide that rounds and highlights the limited-time section, with the hand
     * image breathing over it. The screen cannot be dismissed by tapping elsewhere, so the
     * highlight click is the only way out. That click removes the guide, hides the hand and starts
     * the limited-time withdrawal for the first item. Errors in building or showing the guide, and
     * an empty item list at click time, are caught and only printed.
     */
    private void withGuide1(View highlightView) {
        try {
            HighlightOptions.Builder builder = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        try {
                            if (withGuide1 != null) {
                                withGuide1.remove();
                            }
                            GuideAnimations.hideGone(binding.limitedHandGuideIv);
                            binding.limitedHandGuideIv.setVisibility(View.GONE);
                            goTowdInLimitedTime(inLimitedTimeList.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

            binding.limitedHandGuideIv.setVisibility(View.VISIBLE);
            HighlightOptions options = builder.build();

            withGuide1 = NewbieGuide.with(this)
                    .setLabel("withGuide1")
                    .alwaysShow(true)
                    .addGuidePage(
                            GuidePage.newInstance()
                                    .setBackgroundColor(mContext.getColor(R.color.guide_bg_color))
                                    .addHighLightWithOptions(highlightView, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(10F), DensityUtils.dp2px(3F), options)
                                    .setEverywhereCancelable(false)
                                    .setLayoutRes(R.layout.guide_wd_start)
                                    .setOnLayoutInflatedListener((view, controller) -> {
                                        // The show event is logged when the guide layout is
                                        // inflated, not when this method is called.
                                        EventLogger.trackEvent("u_show_guide_for_wd_1", null);
                                        GuideAnimations.playBreathe(binding.limitedHandGuideIv, false);
                                    }))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the account gathered by bindAccount. phone carries the extra account info, not
     * always a phone number, and txId and money come from the selected grid amount.
     */
    public interface BindListener {
        void onBind(String channel, String account, String phone, String txId, double money);
    }
}
