/*
 * Runs the gold-coin withdrawal screen. It loads withdrawal tiers from the server into a
 * three-column grid and works out an eligibility state for each tier. It preselects the highest
 * eligible tier and shows that tier's cash value and percentage. On the withdraw button it checks
 * the configured minimum, runs the payout-account binding flow, posts the withdrawal, then reloads
 * tiers and account data. On the first visit, after the first successful load, a two-step
 * spotlight guide runs, each step with a 10-second countdown. onCreate must build the views and
 * adapter before the first load, because the load callback uses them.
 */
package com.torlerel.drama.uicomponents.gold.activity;

import databinding.ActivityCoinWithBinding;
import account.AccountUtils;
import callback.HttpCallback;
import com.app.hubert.guide.NewbieGuide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.Utils.ApiErrorUtils;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.record.EventNames;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.utils.GuideUtils;
import com.Free.Drama.utils.PayoutNotice;
import com.Free.Drama.utils.TouchFeedback;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.common.Utils.DeviceIdHelper;
import com.torlerel.drama.link.TxBindInfoBean;
import com.torlerel.drama.link.CashBindInfoUtils;
import com.torlerel.drama.uicomponents.gold.adapter.CoinPageAdapter;
import com.torlerel.drama.uicomponents.gold.entry.CoinPageEntity;
import com.torlerel.drama.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers itself as an account listener in initViews and unregisters in onDestroy. Of the
 * listener callbacks, only updateAccountInfo does any work.
 */
public class GoldWithActivity extends BaseActivity implements View.OnClickListener, UserAccountManager.UserInfoListener {

    /**
     * The same list instance is handed to the adapter, so it is only mutated in place (clear then
     * addAll) and followed by notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<CoinPageEntity.DataDTO.InfoDTO> mList = new ArrayList<>();
    /**
     * Index into mList of the selected tier. It is read by updatePageFromRate and the withdraw
     * button, and both check it against mList's bounds first.
     */
    private int currentPosition = 0;
    private CoinPageAdapter redWithAdapter;
    private ActivityCoinWithBinding binding;
    /**
     * Minimum withdrawable amount, parsed once in initViews from the "single_coin_low" parameter.
     * For example, with coinLow 0.5, a tier whose amount is 0.3 is rejected in goToWithDraw with a
     * centered toast.
     */
    private double coinLow;
    private Context mContext;
    /**
     * True on a first visit until the first successful load. While true it also suppresses the
     * payout notice in onResume.
     */
    private boolean isGuide;
    /**
     * Controllers of the two guide steps. Null means the step is not showing. The countdown
     * runnables check for null to stop ticking.
     */
    private Controller goldGuide1;
    private Controller goldGuide2;

    /**
     * Stops early when the tier is below coinLow. Otherwise it logs the bind click and hands
     * control to the binding helper. The withdrawal starts only inside the callback, with the
     * channel taken from the bean it receives.
     */
    private void goToWithDraw(CoinPageEntity.DataDTO.InfoDTO infoDTO) {
        if (infoDTO.getAmount() < coinLow) {
            DialogHelper.showCenterToast(UserAccountManager.getInstance().getParameterValueFromText("coin_limit_text2"));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("from_type", getPageId());
        EventLogger.trackEvent(EventNames.BIND_ACCOUNT_CLICK, map);
        // The same map object is logged again when binding succeeds, so both events carry
        // from_type equal to this page's id.
        CashBindInfoUtils.getInstance().showIfNeeded(this, bean -> {
            EventLogger.trackEvent("u_bind_channel_success", map);
            //弹窗
            wd(bean.getShow_channel(), bean.getChannel(), "", infoDTO.getId(), infoDTO.getAmount());
            // Refreshes the edit icon and text so they reflect the account just bound.
            CashBindInfoUtils.updateBindViews(binding.editIv, binding.editTv);
        }, null);
    }

    /**
     * Only the success path acts: it shows the result dialog with the display channel name and the
     * requested amount. Error handling stays in goTowd, which already toasts the server message or
     * passes the failure to ApiErrorUtils.
     */
    private void wd(final String showChannel, final String channel, final String account, String txId,
                     final double amount) {
        goTowd(channel, txId, account, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                DialogHelper.showWithdrawResultDialog(mContext, showChannel, amount, true, null);
            }
        });
    }

    /**
     * Posts the withdrawal. callBack gets onSuccess("") when the response code is 1,
     * onError(null) for any other code and onError with the failure when the request fails.
     */
    private void goTowd(String channel, String txId, String account, SimpleCallBack callBack) {
        // Runs before the request is built. A null or empty country code is replaced with ""
        // rather than passed through.
        DeviceIdHelper.queryDeviceIds(getApplicationContext(), ChannelUtils.getChannel(this),
                SystemUtils.getDeviceId(), TextUtils.isEmpty(IpRegionHelper.countryCode) ? "" : IpRegionHelper.countryCode);
        // All withdrawal fields go into one JSON string sent as the business_data form field. For
        // example, tx_id "7" and a channel give a JSON object with those two keys, plus a
        // two-element tx_info array when required.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tx_id", txId);
        params.put("channel", channel);
        if (AccountUtils.isTxInfoRequired()) {
            params.put("tx_info", new String[]{account, account});
        }
        String business_data = new Gson().toJson(params);
        RetrofitHttpManager.post(ApiConfig.xianjtxUrl)
                .params("business_data", business_data)
                .execute(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String expectsData) {
                        super.onSuccess(expectsData);
                        try {
                            JSONObject jsonObject = new JSONObject(expectsData);
                            String msg = jsonObject.optString("message");
                            // Only code 1 counts as success. Any other code shows the server's
                            // message as a toast after notifying the callback.
                            if (jsonObject.optInt("code") == 1) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("tx_id", txId);
                                map.put("tx_channel", channel);
                                EventLogger.trackEvent("u_tx_success", map);
                                // Account data and the tier list are both reloaded, so the balance
                                // and the tier states reflect the completed withdrawal.
                                UserAccountManager.getInstance().refreshUserInfo();
                                loadDataFromServer();
                                if (callBack != null) {
                                    callBack.onSuccess("");
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onError(null);
                                }
                                ToastUtils.show(GoldWithActivity.this, msg, 0);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ApiErrorUtils.handle(e);
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }
                });
    }

    /**
     * First guide step. It highlights the given view with a rounded rectangle of 20dp radius and
     * places the guide image and button relative to the view's on-screen top. There are three ways
     * out: tapping the highlight, tapping anywhere on the overlay, or the countdown running out.
     * Each removes this step, cancels the countdown and opens goldGuide2 on highLightView2.
     */
    private void goldGuide1(View viewById) {
        try {
            // A one-slot array, so lambdas created before the countdown runnable exists can still
            // reach it later. A plain local would have to be effectively final.
            final Runnable[] runnable = new Runnable[1];
            final Handler handler = new Handler(Looper.getMainLooper());
            int[] location1 = new int[2];
            // The position is captured once, before the guide is shown. Later layout changes do
            // not move the guide image or button.
            viewById.getLocationOnScreen(location1);
            HighlightOptions.Builder options = new HighlightOptions.Builder()
                    .setOnClickListener((c) -> {
                        if (goldGuide1 != null) {
                            goldGuide1.remove();
                            goldGuide1 = null;
                        }
                        if (runnable[0] != null) {
                            handler.removeCallbacks(runnable[0]);
                        }
                        goldGuide2(binding.highLightView2);
                    });
            goldGuide1 = NewbieGuide.with(this)
                    .setLabel("goldGuide1")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance() //添加页面高亮
                            .setBackgroundColor(mContext.getColor(R.color.guide_bg_color))
                            .addHighLightWithOptions(viewById, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(20), 0, options.build())
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.guide_gold_wd)
                            .setOnLayoutInflatedListener((view, controller) -> {
                                EventLogger.trackEvent("u_show_gold_with_guide1", null);
                                // Positions are absolute screen Y values. For example, a target
                                // top at 400px with a density of 3 gives 400 + 390 = 790px for
                                // both the image and the button row.
                                view.findViewById(R.id.guide_gold_wd_iv).setY(location1[1] + DensityUtils.dp2px(130));
                                view.findViewById(R.id.btn_ll).setY(location1[1] + DensityUtils.dp2px(130));
                                TextView tv = view.findViewById(R.id.tv_btn);
                                TextView tvSeconds = view.findViewById(R.id.tv_btn_seconds);
                                if (tv != null) {
                                    tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                                    tv.getPaint().setAntiAlias(true);
                                }
                                if (tvSeconds != null) {
                                    tvSeconds.setText("(10s)");
                                }
                                // Everywhere-cancel is off, so this root-view listener is what
                                // makes a tap anywhere on the overlay advance to step two.
                                final View viewById1 = view.getRootView();
                                if (viewById1 != null)
                                    viewById1.setOnClickListener(v -> {
                                        if (goldGuide1 != null) {
                                            goldGuide1.remove();
                                            goldGuide1 = null;
                                        }
                                        if (runnable[0] != null) {
                                            handler.removeCallbacks(runnable[0]);
                                        }
                                        goldGuide2(binding.highLightView2);
                                    });
                                // The first run happens immediately and shows "(10s)". Each run
                                // shows the current value, decrements it and reschedules itself
                                // after one second, so "(1s)" appears nine seconds in. On the
                                // eleventh run seconds is 0, and the else branch closes this step
                                // and opens step two.
                                handler.post(runnable[0] = new Runnable() {
                                    int seconds = 10;

                                    @Override
                                    public void run() {
                                        // The null check also stops ticking once the step has been
                                        // removed by a tap.
                                        if (goldGuide1 != null && seconds > 0) {
                                            if (tvSeconds != null) {
                                                tvSeconds.setText("(" + seconds + "s)");
                                            }
                                            seconds--;
                                            handler.postDelayed(this, 1000);
                                        } else {
                                            if (runnable[0] != null) {
                                                handler.removeCallbacks(runnable[0]);
                                            }
                                            if (goldGuide1 != null) {
                                                goldGuide1.remove();
                                                goldGuide1 = null;
                                            }
                                            goldGuide2(binding.highLightView2);
                                        }
                                    }
                                });
                            }))

                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last guide step. It works like goldGuide1, with a different layout and offsets. Every exit
     * only removes this step and cancels its countdown; nothing follows.
     */
    private void goldGuide2(View viewById) {
        try {
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable[] runnable = new Runnable[1];
            int[] location1 = new int[2];
            viewById.getLocationOnScreen(location1);
            HighlightOptions.Builder options = new HighlightOptions.Builder()
                    .setOnClickListener((c) -> {
                        if (goldGuide2 != null) {
                            goldGuide2.remove();
                            goldGuide2 = null;
                        }
                        if (runnable[0] != null) {
                            handler.removeCallbacks(runnable[0]);
                        }
                    });
            goldGuide2 = NewbieGuide.with(this)
                    .setLabel("goldGuide2")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance() //添加页面高亮
                            .setBackgroundColor(mContext.getColor(R.color.guide_bg_color))
                            .addHighLightWithOptions(viewById, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(20), 0, options.build())
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.guide_gold_wd2)
                            .setOnLayoutInflatedListener((view, controller) -> {
                                EventLogger.trackEvent("u_show_gold_with_guide2", null);
                                // Here the image sits above the target and the button row below
                                // it. For example, with the target top at 1000px and a density of
                                // 3, the image is at 1000 - 540 = 460px and the buttons at 1000 +
                                // 420 = 1420px.
                                view.findViewById(R.id.guide_gold_wd_iv).setY(location1[1] - DensityUtils.dp2px(180));
                                view.findViewById(R.id.btn_ll).setY(location1[1] + DensityUtils.dp2px(140));
                                TextView tv = view.findViewById(R.id.tv_btn);
                                TextView tvSeconds = view.findViewById(R.id.tv_btn_seconds);
                                if (tv != null) {
                                    tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                                    tv.getPaint().setAntiAlias(true);
                                }
                                if (tvSeconds != null) {
                                    tvSeconds.setText("(10s)");
                                }
                                final View viewById1 = view.getRootView();
                                if (viewById1 != null)
                                    viewById1.setOnClickListener(v -> {
                                        if (goldGuide2 != null) {
                                            goldGuide2.remove();
                                            goldGuide2 = null;
                                        }
                                        if (runnable[0] != null) {
                                            handler.removeCallbacks(runnable[0]);
                                        }
                                    });
                                // Same ten-tick countdown as step one. When seconds reaches 0, it
                                // only removes this step.
                                handler.post(runnable[0] = new Runnable() {
                                    int seconds = 10;

                                    @Override
                                    public void run() {
                                        if (goldGuide2 != null && seconds > 0) {
                                            if (tvSeconds != null) {
                                                tvSeconds.setText("(" + seconds + "s)");
                                            }
                                            seconds--;
                                            handler.postDelayed(this, 1000);
                                        } else {
                                            if (goldGuide2 != null) {
                                                goldGuide2.remove();
                                                goldGuide2 = null;
                                            }
                                            if (runnable[0] != null) {
                                                handler.removeCallbacks(runnable[0]);
                                            }
                                        }
                                    }
                                });
                            }))

                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up listeners, the grid adapter and the static texts. coinLow must be set here before
     * any tier is chosen, since goToWithDraw and the condition text depend on it.
     */
    private void initViews() {
        // Defaults to true, so a device with no stored flag is treated as a first visit.
        isGuide = SharedPrefs.getBoolean("file_user_data", "is_first_enter_gold_with", true);
        UserAccountManager.getInstance().addListener(this);
        TouchFeedback.applyPressFeedback(binding.ivBack);
        binding.ivBack.setOnClickListener(this);
        binding.editTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.editTv.getPaint().setAntiAlias(true);
        TouchFeedback.applyPressFeedback(binding.editTv);
        binding.editTv.setOnClickListener(this);
        TouchFeedback.applyPressFeedback(binding.editIv);
        binding.editIv.setOnClickListener(this);

        redWithAdapter = new CoinPageAdapter(mContext, mList);
        redWithAdapter.setOnItemClickListener((infoDTO, position) -> {
            setSelectedPosition(position);
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With no item animator, adapter selection changes redraw at once without the default
        // change animation.
        binding.recyclerMey.setItemAnimator(null);
        binding.recyclerMey.setLayoutManager(layoutManager);
        binding.recyclerMey.setAdapter(redWithAdapter);

        TouchFeedback.applyPressFeedback(binding.tvBtn);
        binding.tvBtn.setOnClickListener(this);
        binding.noticeLl.setOnClickListener(this);
        // The parameter must be a numeric string. Otherwise parseDouble throws
        // NumberFormatException, and nothing here catches it.
        coinLow = Double.parseDouble(UserAccountManager.getInstance().getParameterValue("single_coin_low"));
        binding.conditionTv.setText(UserAccountManager.getInstance().getParameterValueFromText("withdraw_intro_title"));
        binding.conditionTv1.setText(UserAccountManager.getInstance().getParameterValueFromText("withdraw2_intro_text1"));
        // The parameter text is a format string whose placeholder receives the formatted minimum
        // amount.
        binding.conditionTv2.setText(String.format(UserAccountManager.getInstance().getParameterValueFromText("withdraw2_intro_text2"),
                FormatUtils.formatMoney(coinLow)));
        CashBindInfoUtils.updateBindViews(binding.editIv, binding.editTv);
    }

    /**
     * Relies on each tier's state having been stored by setCurrentState during the last load.
     * States 2, 4 and 6 only explain what is missing and keep the previous selection; any other
     * state selects the tier and refreshes the amount labels.
     */
    private void setSelectedPosition(int position) {
        if (position < 0 || mList.isEmpty()) {
            return;
        }
        if (position >= mList.size()) {
            return;
        }
        CoinPageEntity.DataDTO.InfoDTO dto = mList.get(position);
        String toast = "";
        int state = dto.getState();
        if (state == 2) {//未达视频数
            // For example, grade 20 with 12 videos played puts "8" into the coin_choose_1 text.
            toast = String.format(UserAccountManager.getInstance().getParameterValueFromText("coin_choose_1"), "" + (dto.getGrade() - dto.getPlayVideoCount()));
        } else if (state == 4) {//状态-已达视频数，未攒卡
            // For example, signLimit 7 with 3 sign days puts "4" and the tier title into the
            // coin_choose_2 text.
            toast = String.format(UserAccountManager.getInstance().getParameterValueFromText("coin_choose_2"), "" + (dto.getSignLimit() - dto.getSignDays()), dto.getTitle());
        } else if (state == 6) {//3、已达视频数、已攒卡、活跃度不足
            toast = String.format(UserAccountManager.getInstance().getParameterValueFromText("coin_choose_3"), "" + dto.getActiveLevelLimit(), dto.getTitle());
        }
        if (!TextUtils.isEmpty(toast)) {
            DialogHelper.showCenterToast(toast);
        } else {
            if (redWithAdapter != null) {
                redWithAdapter.select(position);
                currentPosition = position;
                updatePageFromRate();
            }
        }
    }

    /**
     * On code 1, it parses the response, replaces the tier contents, recomputes every tier's state
     * through getMaxSelectedPosition, and makes that tier the selection. It then refreshes the
     * labels and the adapter. On a first visit it also starts the guide.
     */
    private void loadDataFromServer() {
        RetrofitHttpManager.post(ApiConfig.goldExtractInfoUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String expectsData) {
                        try {
                            JSONObject jsonObject = new JSONObject(expectsData);
                            if (jsonObject.optInt("code") == 1) {
                                CoinPageEntity coinPageEntity = GsonUtils.getGson().fromJson(expectsData, CoinPageEntity.class);
                                final CoinPageEntity.DataDTO data = coinPageEntity.getData();
                                if (data == null) {
                                    return;
                                }
                                mList.clear();
                                mList.addAll(data.getInfo());
                                final int selectPosition = getMaxSelectedPosition(data, mList);
                                // With an empty info list, get(0) throws
                                // IndexOutOfBoundsException. The outer catch swallows it, so the
                                // list is left cleared and the labels unchanged.
                                CoinPageEntity.DataDTO.InfoDTO infoDTO = mList.get(selectPosition);
                                if (infoDTO != null) {
                                    String tipText2 = UserAccountManager.getInstance().getParameterValueFromText("coin_transfer_tip2");
                                    // Turns the two-character sequence backslash-n stored in the
                                    // parameter text into real line breaks before formatting.
                                    tipText2 = tipText2.replace("\\n", "\n");
                                    binding.tvTransferTip2.setText(String.format(tipText2, infoDTO.getPlayVideoCount(), infoDTO.getTitle()));
                                }
                                currentPosition = selectPosition;
                                updatePageFromRate();
                                // The adapter is notified of the new contents first, so that
                                // select works against the reloaded items.
                                redWithAdapter.notifyDataSetChanged();
                                redWithAdapter.select(selectPosition);
                                if (isGuide) {
                                    isGuide = false;
                                    // The flag is persisted before the guide appears, so the guide
                                    // is shown on one load only, even if the user leaves
                                    // mid-guide.
                                    SharedPrefs.putBoolean("file_user_data", "is_first_enter_gold_with", false);
                                    GuideUtils.sceneGuideShown = true;
                                    // Posting to the RecyclerView defers the guide until after
                                    // this callback. The highlight's screen position is then read
                                    // at that later point.
                                    binding.recyclerMey.post(() -> showGuide());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    private void showGuide() {
                        goldGuide1(binding.highLightView1);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ApiErrorUtils.handle(e);
                    }
                });
    }

    /**
     * Computes and stores every tier's state as a side effect. It walks from the last index down,
     * but only the first match may set selectedPosition, so it returns the highest index whose
     * state is 1, 3 or 5, or 0 when none qualifies. For example, states [1,2,5,4] give index 2.
     */
    public int getMaxSelectedPosition(CoinPageEntity.DataDTO dto, List<CoinPageEntity.DataDTO.InfoDTO> list) {
        int selectedPosition = -1;
        for (int j = list.size() - 1; j >= 0; j--) {
            CoinPageEntity.DataDTO.InfoDTO infoDTO = list.get(j);
            int currentState = setCurrentState(infoDTO);
            if (selectedPosition == -1 && (currentState == 1 || currentState == 3 || currentState == 5)) {
                selectedPosition = j;
            }
        }
        if (selectedPosition == -1) {
            return 0;
        }
        return selectedPosition;
    }

    /**
     * Cascades through three checks, each refining the previous result. Videos played against
     * grade gives 1 or 2. A positive sign limit turns 1 into 3 or 4. A positive activity limit
     * turns 3 into 5 or 6. The result is stored on the tier and returned.
     */
    private int setCurrentState(CoinPageEntity.DataDTO.InfoDTO infoDTO) {
        int state1 = 2;
        //1：已达视频数，2：未达视频数
        if (infoDTO.getPlayVideoCount() >= infoDTO.getGrade()) {
            state1 = 1;
        } else {
            state1 = 2;
        }
        //3：已攒卡，4：未攒卡
        if (state1 == 1) {
            // When signLimit is 0, state 1 is kept as is, and the activity check below is skipped
            // because it only applies to state 3.
            if (infoDTO.getSignLimit() > 0) {
                if (infoDTO.getSignDays() >= infoDTO.getSignLimit()) {
                    state1 = 3;

                } else {
                    state1 = 4;
                }
            }
        }
        //5：活跃度达标，6：活跃度不足
        if (state1 == 3) {
            // For example, played 30, grade 20, signLimit 7 with 7 days and an activity limit of 5
            // at level 3 ends at state 6.
            if (infoDTO.getActiveLevelLimit() > 0) {
                if (infoDTO.getActiveLevel() >= infoDTO.getActiveLevelLimit()) {
                    state1 = 5;
                } else {
                    state1 = 6;
                }
            }
        }
        infoDTO.setState(state1);
        return state1;
    }

    /**
     * Builds a white-text tooltip anchored below tishiIv, shifted 19dp left and 3dp up. The window
     * is focusable and outside-touchable, so a tap outside it dismisses it.
     */
    private void showDesPopup() {
        TextView textView = new TextView(mContext);
        textView.setText(UserAccountManager.getInstance().getParameterValueFromText("withdraw_intro_text2"));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(13);
        textView.setPadding(DensityUtils.dp2px(25), DensityUtils.dp2px(17), DensityUtils.dp2px(25), DensityUtils.dp2px(10));
        textView.setBackgroundResource(R.drawable.gold_with_tips_pop);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        PopupWindow popupWindow = new PopupWindow(textView, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(binding.tishiIv, -DensityUtils.dp2px(19), -DensityUtils.dp2px(3));
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons over this screen's light top area.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected String getPageId() {
        // Also sent as from_type in the bind-account events of this screen.
        return "p_gold_with";
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GoldWithActivity.class));
    }

    /**
     * Taps are debounced per view id before dispatching. The edit icon or text run the same
     * binding flow as a withdrawal, but without posting one.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.edit_iv || view.getId() == R.id.edit_tv) {
            HashMap<String, String> map = new HashMap<>();
            map.put("from_type", getPageId());
            EventLogger.trackEvent(EventNames.BIND_ACCOUNT_CLICK, map);
            CashBindInfoUtils.getInstance().showIfNeeded(this, bean -> {
                EventLogger.trackEvent("u_bind_channel_success", map);
                CashBindInfoUtils.updateBindViews(binding.editIv, binding.editTv);
            }, null);
        } else if (view.getId() == R.id.tv_btn) {
            // Guards against tapping before the first load fills the list, or with a stale index.
            if (!mList.isEmpty() && (currentPosition >= 0 && currentPosition < mList.size())) {
                EventLogger.trackEvent("u_click_gold_tx_btn", null);
                goToWithDraw(mList.get(currentPosition));
            }
        } else if (view.getId() == R.id.notice_ll) {
            showDesPopup();
        }
    }

    /**
     * Order matters here. The binding must exist before setContentView and initViews. mContext
     * must be set before initViews builds the adapter with it. initViews must run before the load,
     * whose callback uses the adapter and isGuide.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoinWithBinding.inflate(getLayoutInflater());
        mContext = this;
        setContentView(binding.getRoot());
        setViewMargin();
        initViews();
        loadDataFromServer();
        updateMoney();
        updateStrText();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the account listener, releases the binding helper and removes any guide step
        // still on screen, so none outlive the activity.
        super.onDestroy();
        UserAccountManager.getInstance().removeListener(this);
        CashBindInfoUtils.getInstance().release();
        if (goldGuide1 != null) {
            goldGuide1.remove();
            goldGuide1 = null;
        }
        if (goldGuide2 != null) {
            goldGuide2.remove();
            goldGuide2 = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The barrage view is hidden while paused and shown again in onResume.
        if (binding != null) {
            binding.barrageView.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The withdrawal notice is posted 100ms after resume, and only outside a first visit. On a
        // first visit isGuide is still true here, because the load completes asynchronously.
        if (binding != null && mContext != null && PayoutNotice.shouldShowNotice()) {
            if (!isGuide) {
                binding.getRoot().postDelayed(() -> PayoutNotice.showWithdrawNotice(mContext), 100);
            }
        }
        if (binding != null) {
            binding.barrageView.show();
        }
    }

    /**
     * Reads the integer gold balance and shows it through formatCoin. It runs at creation and on
     * every account update.
     */
    private void updateMoney() {
        int infoDTO = UserAccountManager.getInstance().getGoldBalance();
        binding.goldTv.setText(FormatUtils.formatCoin(infoDTO));
    }

    /**
     * Shows the selected tier's cash value prefixed with "≈", and its withdrawal percentage. The
     * percentage is scaled by 100 first, so 0.25 becomes 25 before formatPercent.
     */
    private void updatePageFromRate() {
        if (mList.isEmpty() || binding == null) {
            return;
        }
        if (currentPosition >= 0 && currentPosition < mList.size()) {
            CoinPageEntity.DataDTO.InfoDTO infoDTO = mList.get(currentPosition);
            binding.cashTv.setText(String.format("≈%1$s", FormatUtils.formatMoney(infoDTO.getAmount())));
            binding.tvTransferTip1.setText(String.format(UserAccountManager.getInstance().getParameterValueFromText("coin_transfer_tip1"), FormatUtils.formatPercent(infoDTO.getWithdrawPercent() * 100)));
        }
    }

    /**
     * Both parameter keys share the prefix from ViewUtils.getWithdrawKey. For example, a prefix
     * "k" reads "k_title" and "k_btn3".
     */
    private void updateStrText() {
        binding.wdTitleTv.setText(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey() + "_title"));
        binding.tvBtn.setText(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey() + "_btn3"));
    }

    @Override
    public void updateAccountInfo() {
        updateMoney();
    }

    /**
     * The remaining listener callbacks have empty bodies, so this screen reacts to account updates
     * only.
     */
    @Override
    public void updateTitlePopMsg() {

    }

    @Override
    public void addRedListener(int i, boolean isAnim) {

    }

    @Override
    public void addWxListener(String i, boolean isAnim) {

    }

}
