/*
 * Builds the app's pop-up dialogs and centered toasts as static helpers. Each dialog method
 * creates a BaseDialog, sets a layout or view binding as content, sizes the window through
 * WindowManager.LayoutParams, fixes cancelability and wires taps to small private static handlers.
 * Many handlers first ask ClickUtils.isFastClick with the tapped view's id and return early on a
 * repeat, then dismiss and report back through the nested ResultListener, OnClickBtnListener,
 * WithdrawListener, RatingListener or PlatformListener. Shared state is the static rating field
 * plus outside flags such as ToggleConfig.isOpen and HomeDataHelper.fromWelcome, while
 * RegionInfo.country and UserAccountManager values compared with "s0" pick layouts, icon lists and
 * texts.
 */
package com.Free.Drama.page_ui.pop;

import dao.HistoryDao;
import com.Free.Drama.giutil.ImageLoaderUtil;

import databinding.DialogWebviewBinding;
import Alnevia.Guide4RlBinding;
import Alnevia.DialogPushRewardBinding;
import Alnevia.DialogRatioIncreaseBinding;
import databinding.DialogSetUpBinding;
import databinding.DialogSignRewardBinding;
import databinding.DialogTaskRewardBinding;
import databinding.DialogBarrageBinding;
import Alnevia.DialogWelcomeBinding;
import Alnevia.DialogInputWithinfoBinding;
import databinding.DialogWithRecordBinding;
import databinding.DialogWithdrawBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.Free.Drama.common.Utils.PlaybackStateNotifier;
import com.Free.Drama.common.Utils.AudioPlayer;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.entity.CircleShowBean;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;
import com.Free.Drama.page_ui.with.adapter.PlatformAdapter;
import com.Free.Drama.page_ui.with.entity.ExtractEntity;
import com.Free.Drama.page_ui.with.entity.ExtractRecordEntity;
import com.Free.Drama.utils.GuideAnimations;
import com.Free.Drama.utils.TouchFeedback;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.page_ui.home.entry.PlayVideoEntry;
import com.torlerel.drama.uicomponents.gold.activity.GoldWithActivity;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DialogHelper {
    private static final String TAG = "DialogHelper";

    /**
     * Holds the star value picked in the latest rating dialog; being static, it is shared by every
     * rating dialog. showRatingDialog resets it to -1, onRatingChanged overwrites it, and
     * onRatingSubmit treats -1 as nothing picked yet. Opening a second rating dialog therefore
     * also resets the value seen by one still on screen.
     */
    static float rating;

    /**
     * Dismisses unless ClickUtils.isFastClick flags this tap as a rapid repeat for the same view
     * id; bound to the cancel text of the rate-promote dialog, whose dismiss listener then decides
     * whether playback resumes.
     */
    private static void dismissOnClick(BaseDialog dialog, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
    }

    private static void closeBankDialog(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * Confirm path of the task double dialog: after the repeat-tap guard it logs the double-button
     * event and dismisses first, which runs onTaskDoubleDismiss, and only then calls onConfirm, so
     * the listener runs with the dialog already closed. A null listener is allowed.
     */
    private static void onDoubleButtonClick(BaseDialog dialog, OnClickBtnListener listener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) return;
        EventLogger.trackEvent("u_click_task_double_btn", null);
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
    /**
     * Builds, but does not show, a full-screen dialog; the caller must call show() on the returned
     * Dialog. wh_iv is used without a null check, so the layout must contain that id.
     */
    public static Dialog showBindWithDialog(Context mContext) {
        BaseDialog bindWithTip8Dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        bindWithTip8Dialog.setContentView(R.layout.dialog_bind_with_info);

        Window window = bindWithTip8Dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        View privacyLL = bindWithTip8Dialog.findViewById(R.id.wh_iv);


        // Objects.equals tolerates a null RegionInfo.country, unlike the country.equals calls
        // further down. Only region "BR" shows wh_iv and gets its tap handler; every other value
        // hides it with GONE so it takes no layout space.
        if (Objects.equals(com.Free.Drama.common.Utils.RegionInfo.country, "BR")) {
            privacyLL.setVisibility(View.VISIBLE);
            privacyLL.setOnClickListener(view1 -> onBindInfoClick(view1));
        } else {
            privacyLL.setVisibility(View.GONE);
        }

        return bindWithTip8Dialog;
    }

    /**
     * Opens the privacy text (type 2 of showAgreementDialog) from the underlined link in
     * showPrivacyDialog; the privacy dialog itself stays open underneath.
     */
    private static void onPrivacyClick(Context context, View view1) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view1.getId())) {
            return;
        }
        showAgreementDialog(context, context.getString(R.string.privacy_agreement), 2);
    }

    /**
     * Shows a full-screen, non-cancelable reward dialog with the amount from
     * FormatUtils.formatMoney, a rotating light and a looping hand hint. Its only exit is tvBtn,
     * handled by onRoundSettleClick, which calls resultListener.onDismiss() without a null check,
     * so resultListener must be non-null. The window is used without a null check here.
     */
    public static Dialog showRewardDialog(Context mContext, int brReward, ResultListener resultListener) {
        AudioPlayer.getInstance().playRawOnSecondary(mContext, R.raw.show_dialog);
        EventLogger.trackEvent("u_show_news_guide", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);
        Guide4RlBinding binding = Guide4RlBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        binding.tvMoney.setText(FormatUtils.formatMoney(brReward));
        GuideAnimations.startRotation(mContext, binding.dialogLightIv);
        GuideAnimations.playScaleLoop(binding.handGuideIv, false);
        binding.tvBtn.setOnClickListener(view -> onRoundSettleClick(dialog, resultListener, view));
        // Taken just before show() so that trackRewardShown can report how long the dialog stayed
        // up; closing it 4200 ms later, for example, logs time "4200" with type "0".
        long showTime = System.currentTimeMillis(); // 当前时间的毫秒数
        dialog.setOnDismissListener(di -> trackRewardShown(showTime, binding, di));
        dialog.show();
        return dialog;
    }




    /**
     * Makes a tap anywhere on centerRl act as a tap on btnWithdraw: performClick runs
     * onGoldWithdrawClick, which applies its own repeat-tap check under btnWithdraw's id.
     */
    private static void clickPositiveButton(DialogRatioIncreaseBinding binding, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        binding.btnWithdraw.performClick();
    }

    /**
     * Accept path of showPrivacyAgreeDialog: dismisses, grants user consent through
     * AppLovinPrivacySettings with this context, then writes is_first_enter = false into the
     * file_user_data preferences. declinePrivacy mirrors it with false consent and writes the same
     * flag, so the stored flag does not record which choice was made.
     */
    private static void acceptPrivacy(Dialog dialog, Context context, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        // 1. 允许展示定向广告
        AppLovinPrivacySettings.setHasUserConsent(true, context);
        SharedPrefs.putBoolean("file_user_data", "is_first_enter", false);
    }

    /**
     * Package-visible wrapper used by checkWithdrawInfo; it carries over isCashAvailable's
     * precondition that the list is non-null and non-empty, since only its first entry is read.
     */
    static boolean isWithdrawable(List<ExtractEntity.DataDTO.InfoDTO> infoList1) {
        return isCashAvailable(infoList1);
    }


    /**
     * Rating bar callback: stores the new value in the shared static rating and gives the confirm
     * text its enabled background. fromUser is not consulted, so any change, not only a user's,
     * counts.
     */
    private static void onRatingChanged(TextView confirmTv, RatingBar ratingBar1, float rating1, boolean fromUser) {
        rating = rating1;
        confirmTv.setBackgroundResource(R.drawable.rating_bar_can_btn);
    }

    /**
     * Shows a full-screen, non-cancelable text page whose only exit is ivClose. The title is shown
     * as given; the nine body paragraphs are string resources chosen by type.
     */
    public static Dialog showAgreementDialog(Context mContext, String title, int type) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);
        DialogWebviewBinding binding = DialogWebviewBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        binding.titleTv.setText(title);
        TouchFeedback.applyPressFeedback(binding.ivClose);
        binding.ivClose.setOnClickListener(view -> closeAgreementDialog(dialog, view));

        // type 1 selects the terms-of-use paragraphs; any other value, including the 2 passed by
        // both privacy links, selects the privacy-policy paragraphs.
        if (type == 1) {
            // 用户协议
            binding.tv1.setText(mContext.getString(R.string.terms_of_use_text1));
            binding.tv2.setText(mContext.getString(R.string.terms_of_use_text2));
            binding.tv3.setText(mContext.getString(R.string.terms_of_use_text3));
            binding.tv4.setText(mContext.getString(R.string.terms_of_use_text4));
            binding.tv5.setText(mContext.getString(R.string.terms_of_use_text5));
            binding.tv6.setText(mContext.getString(R.string.terms_of_use_text6));
            binding.tv7.setText(mContext.getString(R.string.terms_of_use_text7));
            binding.tv8.setText(mContext.getString(R.string.terms_of_use_text8));
            binding.tv9.setText(mContext.getString(R.string.terms_of_use_text9));
        } else {
            // 隐私协议
            binding.tv1.setText(mContext.getString(R.string.privacy_policy_text1));
            binding.tv2.setText(mContext.getString(R.string.privacy_policy_text2));
            binding.tv3.setText(mContext.getString(R.string.privacy_policy_text3));
            binding.tv4.setText(mContext.getString(R.string.privacy_policy_text4));
            binding.tv5.setText(mContext.getString(R.string.privacy_policy_text5));
            binding.tv6.setText(mContext.getString(R.string.privacy_policy_text6));
            binding.tv7.setText(mContext.getString(R.string.privacy_policy_text7));
            binding.tv8.setText(mContext.getString(R.string.privacy_policy_text8));
            binding.tv9.setText(mContext.getString(R.string.privacy_policy_text9));
        }

        dialog.show();
        return dialog;
    }

    private static void closeInfoDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * Cancel path of the welcome dialog: after the repeat-tap guard it dismisses and calls
     * onSuccess(true) on the raw SimpleCallBack whenever the dialog is closed from btnCancel; a
     * null callback is skipped.
     */
    private static void onRetryCloseClick(BaseDialog dialog, SimpleCallBack simpleCallBack, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) return;
        dialog.dismiss();
        if (simpleCallBack != null) {
            simpleCallBack.onSuccess(true);
        }
    }
    /**
     * Shows a full-screen grid picker of payment channel icons, three per row, and reports the
     * chosen index when the dialog goes away. tv_btn and iv_close both just dismiss, so the index
     * is reported the same way whichever one is tapped.
     */
    public static Dialog showPlatformDialog(Context mContext, PlatformListener platFormListener) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_platform);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // The first three icons are common to all regions; "BR" appends six for nine in total and
        // "MY" appends three for six, so index 4, for example, exists only in those two regions.
        // Indexes given to onPlatformSelected are positions in this list.
        List<Integer> channelList = new ArrayList<>();
        channelList.add(R.drawable.tab_1);
        channelList.add(R.drawable.tab_2);
        channelList.add(R.drawable.tab_3);

        if (Objects.equals(com.Free.Drama.common.Utils.RegionInfo.country, "BR")) {
            channelList.add(R.drawable.tab_4);
            channelList.add(R.drawable.tab_5);
            channelList.add(R.drawable.tab_6);
            channelList.add(R.drawable.tab_7);
            channelList.add(R.drawable.tab_8);
            channelList.add(R.drawable.tab_9);
        } else if (Objects.equals(com.Free.Drama.common.Utils.RegionInfo.country, "MY")) {
            channelList.add(R.drawable.tab_4);
            channelList.add(R.drawable.tab_5);
            channelList.add(R.drawable.tab_6);
        }

        PlatformAdapter channelAdapter = new PlatformAdapter(channelList, mContext);
        recyclerView.setAdapter(channelAdapter);
        // Tapping an item only marks it as selected in the adapter; nothing is reported until
        // dismissal.
        channelAdapter.setOnItemClickListener(new PlatformAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                channelAdapter.setSelectedIndex(pos);
            }
        });

        dialog.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Reads the adapter's selection at dismiss time and passes it on; if nothing was tapped,
        // the value is whatever getSelectedIndex() starts with in PlatformAdapter. Because this
        // hangs off dismissal, a dismiss() from other code also triggers the report.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (platFormListener != null) {
                    int checkIndex = channelAdapter.getSelectedIndex();
                    platFormListener.onPlatformSelected(checkIndex);
                }
            }
        });

        dialog.show();

        return dialog;
    }

    private static void onTaskDoubleDismiss(DialogTaskRewardBinding taskDoubleBinding, DialogInterface dialogInterface) {
        GuideAnimations.hideGone(taskDoubleBinding.taskDialogLight);
    }
    private static void closeRecordDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * Submit path of the rating dialog: ignores taps until a value has been picked, then applies
     * the repeat-tap guard, hands the value to the listener if one exists and dismisses.
     */
    private static void onRatingSubmit(RatingListener ratingListener, Dialog dialog, View view) {
        // -1 is the value written by showRatingDialog; this test runs before isFastClick, so an
        // early tap returns without reaching that check.
        if (rating == -1) return;
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) return;
        if (ratingListener != null) {
            ratingListener.onRating(rating);
        }
        dialog.dismiss();
    }

    /**
     * Cancel path of the delete-history sheet: guard, dismiss, then onCancel. Closing by an
     * outside touch or Back does not pass through here, so no listener call happens in that case.
     */
    private static void onCancelClick(Dialog dialog, OnClickBtnListener onClickBtnListener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (onClickBtnListener != null) {
            onClickBtnListener.onCancel();
        }
    }
    /**
     * Close path of the task double dialog (tvReceive): logs the close event, dismisses, then
     * calls onCancel if a listener exists. An outside touch or Back, both allowed on that dialog,
     * dismiss without any listener call.
     */
    private static void onDoubleCloseClick(BaseDialog dialog, OnClickBtnListener listener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        EventLogger.trackEvent("u_click_task_double_close", null);
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Shows a bottom-anchored, wrap-height rating sheet that slides with BottomDialogAnimation and
     * can be cancelled by Back or an outside touch without calling the listener. The chosen value
     * travels through the static rating field rather than being read from the bar at submit time.
     */
    public static Dialog showRatingDialog(Context mContext, RatingListener ratingListener) {

        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        dialog.setContentView(R.layout.dialog_rating_bar);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomDialogAnimation);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
        TextView confirmTv = (TextView) dialog.findViewById(R.id.btn_tv);

        // Reset before the listener is attached, so a value left behind by an earlier rating
        // dialog cannot be submitted from this one.
        rating = -1;

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating1, fromUser) -> onRatingChanged(confirmTv, ratingBar1, rating1, fromUser));

        dialog.findViewById(R.id.close_iv).setOnClickListener(view -> closeRatingDialog(dialog, view));

        confirmTv.setOnClickListener(view -> onRatingSubmit(ratingListener, dialog, view));

        dialog.show();

        return dialog;
    }

    /**
     * GoPay branch of the withdraw form's four-way choice: the four toggles are set by hand so
     * only this one stays checked, and channel[0] becomes "goPay", the key onWithdrawSubmit
     * compares against. Two saved values switch the form to confirm mode; anything else gives
     * input mode.
     */
    private static void selectGopay(DialogInputWithinfoBinding withConfirmBinding, String[] channel, List<String> gopayInfo, Context mContext, View view) {
        withConfirmBinding.btnGoPay.setChecked(true);
        withConfirmBinding.btnShopeePay.setChecked(false);
        withConfirmBinding.btnDana.setChecked(false);
        withConfirmBinding.btnOvo.setChecked(false);
        channel[0] = "goPay";
        fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, gopayInfo);
        if (gopayInfo != null && gopayInfo.size() == 2) {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title2_confime));
        } else {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title_input));
        }
    }

    /**
     * Shows a full-screen, non-cancelable network notice. tv_try closes it only when a network is
     * available, while iv_close closes it at once. It logs the same u_setting_page_show event as
     * showSettingDialog.
     */
    public static void showNetworkErrorDialog(Context mContext) {
        EventLogger.trackEvent("u_setting_page_show", null);

        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_net_work);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // While offline a retry tap changes nothing, so the user can keep tapping until
        // onRetryNetwork finds an available network.
        dialog.findViewById(R.id.tv_try).setOnClickListener(view -> onRetryNetwork(mContext, dialog, view));

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> closeNetworkDialog(dialog, view));

        dialog.show();
    }
    private static void closeNetworkDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Wraps text in bold, italic and font-color tags for Html.fromHtml; showRatePromoteDialog uses
     * it for both numbers placed into rate_promote_tip.
     */
    private static String greenBold(String text) {
        return "<b><i><font color = #57FA2A>" + text + "</font></i></b>";
    }

    /**
     * Switches the withdraw form between input mode and confirm mode for a [name, account] list.
     * Null or any size other than 2 means input mode: the edit fields and phone hint show and
     * every field is cleared. Exactly two values mean confirm mode: the inputs become INVISIBLE,
     * still laid out and still holding text for onWithdrawSubmit, and the labels show the stored
     * values.
     */
    public static void fillAccountInfo(EditText mName, EditText mAccount, TextView aMobile, TextView aName, TextView aAccount, List<String> goPayInfo) {
        if (goPayInfo == null || goPayInfo.size() != 2) {
            mName.setVisibility(View.VISIBLE);
            mAccount.setVisibility(View.VISIBLE);
            aMobile.setVisibility(View.VISIBLE);
            aName.setText("");
            aAccount.setText("");
            mName.setText("");
            mAccount.setText("");
        } else {
            mName.setVisibility(View.INVISIBLE);
            mAccount.setVisibility(View.INVISIBLE);
            aMobile.setVisibility(View.INVISIBLE);
            aName.setText("Nama:" + goPayInfo.get(0));
            aAccount.setText("Account:" + goPayInfo.get(1));
            mName.setText(goPayInfo.get(0));
            // Drops the first three characters, the "62-" prefix onWithdrawSubmit adds when
            // saving; "62-81234567890" puts "81234567890" back into the field. The stored account
            // must have at least three characters, or substring throws.
            mAccount.setText(goPayInfo.get(1).substring(3));
        }
    }

    private static void notifyCallback(SimpleCallBack simpleCallBack) {
        simpleCallBack.onSuccess(true);
    }
    /**
     * Shows a short centered toast from the ad_reward_toast layout with the text parsed as HTML.
     * The tracked activity must be present, not destroyed and not finishing; it inflates the view
     * while the Toast uses the application context. Any exception is swallowed, so a failure shows
     * nothing.
     */
    public static void showRewardToast(String string) {
        //当前界面不在前台时不弹Toast
        try {

            if (com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity() != null && !com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity().isDestroyed() && !com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity().isFinishing()) {

                Toast toast = new Toast(MineApplication.getAppContext());

                View inflate = LayoutInflater.from(com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity()).inflate(R.layout.ad_reward_toast, null);

                TextView tvDesc = inflate.findViewById(R.id.tv_desc);
                // An empty string keeps the layout's own text in tv_desc instead of setting empty
                // HTML.
                if (!"".equals(string)) {
                    tvDesc.setText(Html.fromHtml(string));
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(inflate);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {

        }
    }
    /**
     * Shows a non-cancelable welcome-back card for a history entry: cover, title and current
     * episode. A null entry returns before anything is logged or built. A tap on the card starts
     * playback through onWelcomeClick; btnCancel closes it and reports to netWorkCallBack.
     */
    public static void showWelcomeDialog(Context mContext, HistoryDao.HistoryItem tmpHistoryBean, SimpleCallBack netWorkCallBack) {
        if (tmpHistoryBean == null) {
            return;
        }

        // 上报：u_show_welcome_dialog 显示弹窗欢迎回来
        EventLogger.trackEvent("u_show_welcome_dialog", null);
        BaseDialog homeResumeDialog = new BaseDialog(mContext, R.style.BarrageDialog, false);

        DialogWelcomeBinding welcomeBinding = DialogWelcomeBinding.inflate(homeResumeDialog.getLayoutInflater());
        homeResumeDialog.setContentView(welcomeBinding.getRoot());

        Window window = homeResumeDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        // TOP gravity together with a y offset equal to the status-bar height places the window
        // just below the status bar.
        params.gravity = Gravity.TOP;
        // y 为到顶部的距离
        params.y = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(mContext);

        window.setAttributes(params);

        window.setWindowAnimations(R.style.AnimCenter);
        homeResumeDialog.setCanceledOnTouchOutside(false);
        homeResumeDialog.setCancelable(false);

        ShortPlay dramaEntry = tmpHistoryBean.shortPlay;
        ImageLoaderUtil.loadSimple(welcomeBinding.unlockDialogIv, dramaEntry.coverImage);
        welcomeBinding.unlockDramaNameTv.setText(dramaEntry.title);
        // The episode index is turned into a string by concatenation with "" before being
        // formatted into episode_current.
        welcomeBinding.unlockDramaEpTv.setText(mContext.getResources().getString(R.string.episode_current, "" + tmpHistoryBean.videoIndex));
        welcomeBinding.btnCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        welcomeBinding.btnCancel.getPaint().setAntiAlias(true);

        TouchFeedback.applyPressFeedback(welcomeBinding.btnCardView);
        // The listener sits on the whole root, so a tap anywhere on the card, not only on
        // btnCardView, starts playback.
        welcomeBinding.getRoot().setOnClickListener(view -> onWelcomeClick(mContext, tmpHistoryBean, welcomeBinding, homeResumeDialog, view));
        TouchFeedback.applyPressFeedback(welcomeBinding.btnCancel);
        welcomeBinding.btnCancel.setOnClickListener(view -> onRetryCloseClick(homeResumeDialog, netWorkCallBack, view));

        homeResumeDialog.show();
    }

    /**
     * Starts playback of the history entry at position 0, passing the cover view and the "welcome"
     * source tag to PlayNavigator, and keeps the dialog up for another second.
     */
    private static void onWelcomeClick(Context mContext, HistoryDao.HistoryItem tmpHistoryBean, DialogWelcomeBinding welcomeBinding, BaseDialog homeResumeDialog, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        // 上报：u_click_welcome_dialog 点击弹窗欢迎回来
        EventLogger.trackEvent("u_click_welcome_dialog", null);
        // Set before startFromHistory, so the flag is already true when navigation begins.
        com.Free.Drama.page_ui.home.util.HomeDataHelper.fromWelcome = true;
        PlayNavigator.startFromHistory(mContext, tmpHistoryBean, 0, welcomeBinding.unlockDialogIv, "welcome");

        // Dismissal is posted on the root view with a 1000 ms delay, so the card stays visible
        // while the player opens.
        welcomeBinding.getRoot().postDelayed(homeResumeDialog::dismiss, 1000);
    }
    /**
     * Handler bound to the sign dialog's btnLl: after the guard it dismisses and calls
     * onResult(false, null), passing null for the ad argument; a null listener is skipped.
     */
    private static void onSignCancelClick(BaseDialog dialog, ResultListener listener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onResult(false, null);
        }
    }
    /**
     * Handler for the round-end dialog's tvReceive, reached by a tap or by autoClickIfShowing. It
     * has no repeat-tap guard: it dismisses at once, logs the close plus a settle event carrying
     * totalSettle as "1" or "0" and the cash balance, then either starts a rewarded ad whose
     * callback receives the dialog and listener or calls listener.onDismiss() directly. On that
     * second path listener must be non-null.
     */
    private static void onRoundDoubleClick(BaseDialog dialog, boolean totalSettle, ResultListener listener, Context mContext, View view) {
        dialog.dismiss();
        EventLogger.trackEvent("u_click_circle_double_close", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("settle_direct_force", totalSettle ? "1" : "0");
        params.put("settle_direct_balance", "" + UserAccountManager.getInstance().getCashBalance());
        EventLogger.trackEvent("u_round_settle_direct", params);
        // With totalSettle true the ad is started with double_toast text and a true flag;
        // onCircleDoubleClick passes false for the same flag.
        if (totalSettle) {
            RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper$AdTypeOneCallback(dialog, listener, mContext), mContext.getString(R.string.double_toast), true);
        } else {
            listener.onDismiss();
        }
    }

    /**
     * Same layout and event as showNetworkErrorDialog, but only the close button is wired here.
     */
    public static void showNetworkHintDialog(Context mContext) {
        EventLogger.trackEvent("u_setting_page_show", null);

        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_net_work);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> closeNetworkDialog(dialog, view));

        dialog.show();
    }
    /**
     * Checks the single input of the BR withdraw form: empty shows the name toast, fewer than 8
     * characters shows the account toast, otherwise it dismisses and reports. The field's text is
     * passed as both name and account with an empty phone, and channel is the moneyCode string the
     * dialog was opened with. No repeat-tap guard is applied.
     */
    private static void onBrWithdrawConfirm(EditText name, Context context, Dialog dialog, WithdrawListener withdrawListener, String channel, View view) {
        if (name.getText().toString().length() == 0) {
            ToastUtils.show(context, context.getString(R.string.input_name_null_tip), 0);
            return;
        }
        // Counts characters of the raw text: "1234567" (7) is rejected and "12345678" (8) goes
        // through.
        if (name.getText().toString().length() < 8) {
            ToastUtils.show(context, context.getString(R.string.input_account_null_tip), 0);
            return;
        }
        dialog.dismiss();
        if (withdrawListener != null) {
            withdrawListener.onWithdraw(channel, name.getText().toString(), name.getText().toString(), "");
        }
    }
    /**
     * Fetches the withdraw info and, when the answer has code 1 and the first info entry's goal is
     * still open, opens showPushRewardDialog for that entry. The trailing true is handed to
     * HomeDataHelper.requestExtractInfo as is. Parse errors, a null data block and an empty info
     * list all end in the catch, which shows nothing; onError does nothing either.
     */
    public static void checkWithdrawInfo(Context mContext, ResultListener resultListener) {
        com.Free.Drama.page_ui.home.util.HomeDataHelper.requestExtractInfo(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    int code = json.optInt("code");
                    if (code == 1) {
                        ExtractEntity mExtractEntity = GsonUtils.getGson().fromJson(content, ExtractEntity.class);
                        if (mExtractEntity != null) {
                            ExtractEntity.DataDTO mExtractEntityData = mExtractEntity.getData();
                            // isWithdrawable is true while the goal is open, for example status 0
                            // with money 50 above a balance of 20, and only then does the push
                            // dialog appear; a reached goal returns quietly.
                            if (!DialogHelper.isWithdrawable(mExtractEntityData.getInfo())) {
                                return;
                            }
                            DialogHelper.showPushRewardDialog(mContext, mExtractEntityData.getInfo().get(0), resultListener);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(com.Free.Drama.common.refit.exception.ApiException e) {
            }
        }, true);
    }
    private static void closeAgreementDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Layout and amount depend on the coin switch. With "s0" there is no coin: the plain layout
     * with the only-level cash. Otherwise the coin layout with the video-level cash. The third
     * BaseDialog argument is true unless fullScreen is 1.
     */
    public static Dialog showRoundEndDialog(Context mContext, CircleShowBean.DataDTO.ProgressInfoDTO progressInfoDTO, CircleShowBean.DataDTO.ShowBigRedInfoDTO showBigRedInfoDTO, int fullScreen, boolean totalSettleDirect, ResultListener resultListener) {
        AudioPlayer.getInstance().playRawOnSecondary(mContext, R.raw.show_dialog);
        EventLogger.trackEvent("u_show_circle_double_dialog", null);

        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, fullScreen != 1);
        boolean withCoin = !"s0".equals(UserAccountManager.getInstance().getGoldExtractAb());
        // Example: in the coin variant, videoLevelCash 300 and onlyLevelCash 100 put 300 in
        // mey_tv, while tvReceive's text gets the 100 through the only1 template set near the end.
        int mCoin = withCoin ? showBigRedInfoDTO.getVideoLevelCash() : showBigRedInfoDTO.getOnlyLevelCash();
        int dialogRes = withCoin ? R.layout.dialog_round_end_with_coin : R.layout.dialog_round_end;

        // Inflated with a null parent, so layout_ attributes on the XML root are not applied; the
        // window is stretched to full size below instead.
        View view = LayoutInflater.from(mContext).inflate(dialogRes, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView coinTv = (TextView) view.findViewById(R.id.mey_tv);
        TextView coinWithTv = (TextView) view.findViewById(R.id.coin_tv);
        ImageView lightIv = (ImageView) view.findViewById(R.id.dialog_light_iv);
        ImageView lightWithCoinIv = (ImageView) view.findViewById(R.id.dialog_light_coin_iv);
        View doubleLL = view.findViewById(R.id.btn_ll);
        TextView coinTv2 = (TextView) view.findViewById(R.id.tv_btn);
        TextView doubleTv = (TextView) view.findViewById(R.id.tv_receive);
        View progressLL = view.findViewById(R.id.bottom_ll);
        TextView progressTv = (TextView) view.findViewById(R.id.wd_top_tv);
        ProgressBar progressSb = (ProgressBar) view.findViewById(R.id.wd_progress);


        coinTv.setText(FormatUtils.formatMoney(mCoin));
        // coin_tv and dialog_light_coin_iv are null-checked because findViewById returns null when
        // the inflated layout has no such id. The show_gold_reward parameter must parse as a
        // double, or NumberFormatException escapes.
        if (coinWithTv != null) {
            coinWithTv.setText(FormatUtils.formatNoSymbol(Double.parseDouble(UserAccountManager.getInstance().getParameterValue("show_gold_reward"))));
        }
        doubleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        doubleTv.getPaint().setAntiAlias(true);

        GuideAnimations.startRotation(mContext, lightIv);

        if (lightWithCoinIv != null) {
            GuideAnimations.startRotation(mContext, lightWithCoinIv);
        }

        // Hidden when there is no progress info or its desc is empty. Otherwise desc is a format
        // string with two %s slots, filled below with the remaining value and the extract amount,
        // each wrapped in font tags.
        if (progressInfoDTO == null || TextUtils.isEmpty(progressInfoDTO.getDesc())) {
            progressLL.setVisibility(View.GONE);
        } else {
            progressLL.setVisibility(View.VISIBLE);

            int type = progressInfoDTO.getType();
            String totalCashAsString = FormatUtils.formatMoney(progressInfoDTO.getExtract_amount());
            String mPlayCountString = "";
            // Type 1: remaining is limit - finish as a plain number, and the bar measures the cash
            // balance against extract_amount; limit 10 and finish 4 give "6". Both bar values are
            // cast to int, dropping any fraction.
            if (type == 1) {
                mPlayCountString = String.valueOf(progressInfoDTO.getLimit() - progressInfoDTO.getFinish());
                progressSb.setMax((int) progressInfoDTO.getExtract_amount());
                progressSb.setProgress((int) UserAccountManager.getInstance().getCashBalance());
            } else if (type == 2) {
                mPlayCountString = FormatUtils.formatMoney(progressInfoDTO.getLimit() - progressInfoDTO.getFinish());
                progressSb.setMax((int) progressInfoDTO.getExtract_amount());
                progressSb.setProgress((int) progressInfoDTO.getFinish());
            } else if (type == 3) {
                mPlayCountString = String.valueOf(progressInfoDTO.getLimit() - progressInfoDTO.getFinish());
                progressSb.setMax((int) progressInfoDTO.getLimit());
                progressSb.setProgress((int) progressInfoDTO.getFinish());
                if (progressInfoDTO.getLimit() <= progressInfoDTO.getFinish()) {
                    progressLL.setVisibility(View.GONE);
                }
            }

            // Type 0 shows desc as plain text with a full bar, 100 of 100. A type outside 0 to 3
            // falls into the else branch with an empty remaining string and the bar left at its
            // layout values.
            if (type == 0) {
                progressTv.setText(progressInfoDTO.getDesc());
                progressSb.setMax(100);
                progressSb.setProgress(100);
            } else {
                Object[] args;
                args = new Object[]{"<font color = #27E356>" + mPlayCountString + "</font>", "<font color = #27E356>" + totalCashAsString + "</font>"};
                progressTv.setText(Html.fromHtml(String.format(progressInfoDTO.getDesc(), args)));
            }
        }
        // Two exits: tvReceive goes to onRoundDoubleClick and btnLl to onCircleDoubleClick; the
        // countdown below can also fire tvReceive by itself.
        doubleTv.setOnClickListener(view1 -> onRoundDoubleClick(dialog, totalSettleDirect, resultListener, mContext, view1));

        doubleLL.setOnClickListener(view1 -> onCircleDoubleClick(dialog, resultListener, mContext, view1));

        long showTime = System.currentTimeMillis(); // 当前时间的毫秒数
        // On dismissal logs u_show_reward with the elapsed time and type "1", where the guide
        // reward dialog logs type "0".
        dialog.setOnDismissListener(di -> trackRewardClosed(showTime, di));
        dialog.show();

        // 倒计时
        int timeAuto = (int) Double.parseDouble(UserAccountManager.getInstance().getParameterValue("time_auto")) * 1000;
        // The cast binds before the multiplication, so the fraction is dropped first: a time_auto
        // of 2.7 gives 2 * 1000 = 2000 ms. Zero or a negative value turns the auto-tap off. The
        // parameter must parse as a double.
        if (timeAuto > 0) {
            view.postDelayed(() -> autoClickIfShowing(dialog, doubleTv), timeAuto);
        }

        // Button texts are set after show(); the coin variant takes them from server text
        // parameters, formatting onlyLevelCash into only1, while the plain variant uses string
        // resources.
        if (withCoin) {
            coinTv2.setText(UserAccountManager.getInstance().getParameterValueFromText("double_reward1"));
            doubleTv.setText(String.format(UserAccountManager.getInstance().getParameterValueFromText("only1"), FormatUtils.formatMoney(showBigRedInfoDTO.getOnlyLevelCash())));
        } else {
            coinTv2.setText(mContext.getString(R.string.double_reward));
            doubleTv.setText(mContext.getString(R.string.only));
        }

        return dialog;
    }

    /**
     * Runs when the countdown ends and taps tvReceive only if the dialog is still showing, so a
     * user who already closed it does not trigger onRoundDoubleClick a second time. The posted
     * callback is not removed on dismiss; this check is what stops it from acting.
     */
    private static void autoClickIfShowing(BaseDialog dialog, TextView doubleTv) {
        if (dialog != null && dialog.isShowing()) {
            doubleTv.performClick();
        }
    }

    /**
     * Main button of the push dialog: logs with the same tx_status params as the show event and
     * starts a rewarded ad with money_toast text and a false flag. It does not dismiss the dialog;
     * the dialog and listener are handed to the callback object.
     */
    private static void onPushRewardClick(HashMap<String, String> params, BaseDialog dialog, ResultListener resultListener, Context mContext, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        EventLogger.trackEvent("u_click_ad_push_reward_dialog", params);
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper$PushCallback(dialog, resultListener, mContext), mContext.getString(R.string.money_toast), false);
    }

    /**
     * Shows the four-channel withdraw form; withCash must parse as a double. danaInfo, gopayInfo
     * and ovoInfo are [name, account] lists that onWithdrawSubmit clears and refills in place, so
     * for the channel being submitted they must be non-null and modifiable; shoppeInfo is a single
     * account string. channel starts as "dana", and danaInfo decides whether the form opens in
     * input or confirm mode.
     */
    public static void showWithdrawDialog(Context mContext, String withCash, List<String> danaInfo, List<String> gopayInfo, List<String> ovoInfo, String shoppeInfo, WithdrawListener withListener) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);
        DialogInputWithinfoBinding withConfirmBinding = DialogInputWithinfoBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(withConfirmBinding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // One-element arrays serve as mutable holders for the lambdas below, which may only
        // capture effectively final locals; the select handlers write channel[0], and selectShopee
        // and onWithdrawSubmit read and write account[0].
        String[] account = {shoppeInfo};
        String[] channel = {"dana"};

        withConfirmBinding.tvDesc.setText(mContext.getString(R.string.input_with_desc, FormatUtils.formatMoney(Double.parseDouble(withCash))));

        fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, danaInfo);

        if (danaInfo == null || danaInfo.size() != 2) {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title_input));
        } else {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title2_confime));
        }

        // The GoPay option is hidden in region "ID" and shown elsewhere; Objects.equals allows a
        // null country.
        if (Objects.equals(com.Free.Drama.common.Utils.RegionInfo.country, "ID")) {
            withConfirmBinding.btnGoPay.setVisibility(View.GONE);
        } else {
            withConfirmBinding.btnGoPay.setVisibility(View.VISIBLE);
        }

        withConfirmBinding.lin.setVisibility(View.VISIBLE);
        withConfirmBinding.lin2.setVisibility(View.VISIBLE);


        // Overrides fillAccountInfo's INVISIBLE for tvTel in confirm mode with GONE, taking it out
        // of the layout; in input mode it stays VISIBLE.
        if (danaInfo == null || danaInfo.size() != 2) {
            withConfirmBinding.tvTel.setVisibility(View.VISIBLE);
        } else {
            withConfirmBinding.tvTel.setVisibility(View.GONE);
        }

        withConfirmBinding.btnGoPay.setOnClickListener(view -> selectGopay(withConfirmBinding, channel, gopayInfo, mContext, view));

        withConfirmBinding.btnShopeePay.setOnClickListener(view -> selectShopee(withConfirmBinding, channel, account, mContext, view));

        withConfirmBinding.btnDana.setOnClickListener(view -> selectDana(withConfirmBinding, channel, danaInfo, mContext, view));

        withConfirmBinding.btnOvo.setOnClickListener(view -> selectOvo(withConfirmBinding, channel, ovoInfo, mContext, view));

        // Submitting goes through onWithdrawSubmit, which needs two taps when nothing is saved:
        // the first stores the entry and switches to confirm mode, the second dismisses and calls
        // withListener.
        withConfirmBinding.btnCardView.setOnClickListener(view -> onWithdrawSubmit(withConfirmBinding, channel, mContext, gopayInfo, account, danaInfo, ovoInfo, dialog, withListener, view));

        withConfirmBinding.ivClose.setOnClickListener(view -> closeWithdrawDialog(dialog, view));

        dialog.show();
    }

    /**
     * Dismiss listener of showRewardDialog: logs the stay time with type "0" and hides the hand
     * animation view.
     */
    private static void trackRewardShown(long showTime, Guide4RlBinding lightBarrageBinding, DialogInterface dialogInterface) {
        long distanceTime = System.currentTimeMillis() - showTime;
        Map<String, String> params = new HashMap<>();
        params.put("time", distanceTime + "");
        params.put("type", "0");
        // 上报：u_show_reward 激励弹窗停留时长
        EventLogger.trackEvent("u_show_reward", params);
        GuideAnimations.hideGone(lightBarrageBinding.handGuideIv);
    }
    private static void onPrivacySettingsClick(Context context, View view) {
        // 上报：u_click_privacy 点击设置-隐私政策
        EventLogger.trackEvent("u_click_privacy", null);
        showAgreementDialog(context, context.getString(R.string.privacy_agreement), 2);
    }

    /**
     * Shows a full-screen, non-cancelable prompt for one withdraw entry: amount, a progress bar
     * and text from fillWithdrawProgress, and a running barrage animation. tvReceive closes it
     * with a log, and btnLl starts a rewarded ad through onPushRewardClick. params carries
     * tx_status into all three events.
     */
    public static Dialog showPushRewardDialog(Context mContext, ExtractEntity.DataDTO.InfoDTO infoDTO, ResultListener resultListener) {
        AudioPlayer.getInstance().playRawOnSecondary(mContext, R.raw.show_dialog);

        HashMap<String, String> params = new HashMap<>();
        params.put("tx_status", "" + infoDTO.getStatus());
        // 上报：u_show_push_reward_dialog
        EventLogger.trackEvent("u_show_push_reward_dialog", params);

        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        DialogPushRewardBinding pushRewardBinding = DialogPushRewardBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(pushRewardBinding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params1 = window.getAttributes();

        params1.width = WindowManager.LayoutParams.MATCH_PARENT;

        params1.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params1);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        pushRewardBinding.moneyTv.setText(FormatUtils.formatMoney(infoDTO.getMoney()));
        fillWithdrawProgress(pushRewardBinding, infoDTO);

        pushRewardBinding.tvReceive.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        pushRewardBinding.tvReceive.getPaint().setAntiAlias(true);

        pushRewardBinding.tvReceive.setOnClickListener(view -> onCloseRewardClick(params, dialog, view));

        pushRewardBinding.btnLl.setOnClickListener(view -> onPushRewardClick(params, dialog, resultListener, mContext, view));

        // The dismiss listener is attached after show() and the barrage starts after that;
        // stopPushRewardAnim ends the animation on dismissal so it does not outlive the dialog.
        dialog.show();

        // 对话框消失监听
        dialog.setOnDismissListener(di -> stopPushRewardAnim(pushRewardBinding, di));
        pushRewardBinding.barrageView1.startAnim();

        return dialog;
    }
    private static void closeRatingDialog(Dialog dialog, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Shows a withdraw result with a channel icon, the amount through FormatUtils.formatConverted
     * and an animated sequence chosen by isSuccess. When simpleCallBack is given, onSuccess(true)
     * is posted 1500 ms after setup regardless of isSuccess. channel is a name in region "ID" and
     * a decimal index string in "BR", "MY", "JP" and "KR".
     */
    public static Dialog showWithdrawResultDialog(Context mContext, String channel, double mMoney, boolean isSuccess, SimpleCallBack simpleCallBack) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BarrageDialog, false);

        DialogWithdrawBinding withdrawResultBinding = DialogWithdrawBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(withdrawResultBinding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        window.setWindowAnimations(R.style.AnimCenter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // When the GlobalConfig flag tested here is set, the first icon is used whatever the
        // channel or region.
        if (com.Free.Drama.common.Utils.GlobalConfig.isReviewMode) {
            withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_1);
        } else {
            // country.equals is called on the field itself on this path, so RegionInfo.country
            // must be non-null here, unlike the Objects.equals checks elsewhere.
            if (com.Free.Drama.common.Utils.RegionInfo.country.equals("ID")) {
                // In "ID" the "s0" variant matches three exact lowercase names; other variants
                // lowercase channel first and also accept gopay, so "GoPay" or "goPay" map to the
                // fourth icon. An unmatched name leaves the layout's default image.
                if ("s0".equals(UserAccountManager.getInstance().getGoldExtractAb())) {
                    if ("dana".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_1);
                    } else if ("ovo".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_2);
                    } else if ("shopee".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_3);
                    }
                } else {
                    channel = channel.toLowerCase();
                    if ("dana".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_1);
                    } else if ("ovo".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_2);
                    } else if ("shopee".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_3);
                    } else if ("gopay".equals(channel)) {
                        withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_4);
                    }
                }

            } else if (com.Free.Drama.common.Utils.RegionInfo.country.equals("BR")) {
                // Index string to icon: "0" to "8" map in order to tab_zf_1 to tab_zf_9. Any other
                // number leaves the id at 0, and a non-numeric string makes Integer.parseInt throw
                // NumberFormatException.
                int drawbleid = 0;
                switch (Integer.parseInt(channel)) {
                    case 0:
                        drawbleid = R.drawable.tab_zf_1;
                        break;
                    case 1:
                        drawbleid = R.drawable.tab_zf_2;
                        break;
                    case 2:
                        drawbleid = R.drawable.tab_zf_3;
                        break;
                    case 3:
                        drawbleid = R.drawable.tab_zf_4;
                        break;
                    case 4:
                        drawbleid = R.drawable.tab_zf_5;
                        break;
                    case 5:
                        drawbleid = R.drawable.tab_zf_6;
                        break;
                    case 6:
                        drawbleid = R.drawable.tab_zf_7;
                        break;
                    case 7:
                        drawbleid = R.drawable.tab_zf_8;
                        break;
                    case 8:
                        drawbleid = R.drawable.tab_zf_9;
                        break;
                }
                withdrawResultBinding.firstIv.setImageResource(drawbleid);

            } else if (com.Free.Drama.common.Utils.RegionInfo.country.equals("MY")) {
                // Same mapping limited to indexes 0 to 5, matching the six icons
                // showPlatformDialog lists for "MY".
                int withId = 0;
                switch (Integer.parseInt(channel)) {
                    case 0:
                        withId = R.drawable.tab_zf_1;
                        break;
                    case 1:
                        withId = R.drawable.tab_zf_2;
                        break;
                    case 2:
                        withId = R.drawable.tab_zf_3;
                        break;
                    case 3:
                        withId = R.drawable.tab_zf_4;
                        break;
                    case 4:
                        withId = R.drawable.tab_zf_5;
                        break;
                    case 5:
                        withId = R.drawable.tab_zf_6;
                        break;
                }
                withdrawResultBinding.firstIv.setImageResource(withId);

            } else if (com.Free.Drama.common.Utils.RegionInfo.country.equals("JP") || com.Free.Drama.common.Utils.RegionInfo.country.equals("KR")) {
                // "JP" and "KR" accept indexes 0 to 2, the three icons common to all regions.
                int withId = 0;
                switch (Integer.parseInt(channel)) {
                    case 0:
                        withId = R.drawable.tab_zf_1;
                        break;
                    case 1:
                        withId = R.drawable.tab_zf_2;
                        break;
                    case 2:
                        withId = R.drawable.tab_zf_3;
                        break;
                }
                withdrawResultBinding.firstIv.setImageResource(withId);
            } else {
                withdrawResultBinding.firstIv.setImageResource(R.drawable.tab_zf_1);
            }
        }


        withdrawResultBinding.centerMoneyTv.setText(FormatUtils.formatConverted(mMoney));

        TouchFeedback.applyPressFeedback(withdrawResultBinding.ivClose);
        withdrawResultBinding.ivClose.setOnClickListener(view -> closeBankDialog(dialog, view));
        // CircleAnimationHelper receives the whole binding plus isSuccess and drives the result
        // views; the texts set below are written after it has started.
        com.Free.Drama.utils.CircleAnimationHelper.playRewardSequence(mContext, withdrawResultBinding, isSuccess);

        // The callback is posted on the root view and does not depend on the close button being
        // tapped.
        if (simpleCallBack != null) {
            withdrawResultBinding.getRoot().postDelayed(() -> notifyCallback(simpleCallBack), 1500);
        }

        // Success text comes from the server parameter txtc_succeed with an empty second line;
        // failure uses the two txtc_progress3 string resources.
        if (isSuccess) {
            withdrawResultBinding.wdTxt3.setText(UserAccountManager.getInstance().getParameterValueFromText("txtc_succeed"));
            withdrawResultBinding.wdProgressTv3.setText("");
        } else {
            withdrawResultBinding.wdTxt3.setText(mContext.getString(R.string.txtc_progress3));
            withdrawResultBinding.wdProgressTv3.setText(mContext.getString(R.string.txtc_progress3_1));
        }

        dialog.show();

        return dialog;
    }
    /**
     * Only exit of showRewardDialog: after the guard it logs a settle event with cash balance and
     * user level and a u_show_guide event with finish_guide_step "3", dismisses, which runs
     * trackRewardShown, and then calls onDismiss.
     */
    private static void onRoundSettleClick(BaseDialog dialog, ResultListener resultListener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) return;
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("settle_direct_balance", "" + UserAccountManager.getInstance().getCashBalance());
        params1.put("settle_direct_grade", "" + UserAccountManager.getInstance().getUserLevel());
        EventLogger.trackEvent("u_round_settle_double", params1);
        HashMap<String, String> params = new HashMap<>();
        params.put("finish_guide_step", "3");
        EventLogger.trackEvent("u_show_guide", params);
        dialog.dismiss();
        resultListener.onDismiss();
    }

    private static void declinePrivacy(Dialog dialog, Context context, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        // 1. 不展示定向广告
        AppLovinPrivacySettings.setHasUserConsent(false, context);
        SharedPrefs.putBoolean("file_user_data", "is_first_enter", false);
    }

    /**
     * Shows a full-screen, non-cancelable consent prompt whose body is the privacy2.txt asset. Its
     * only exits are the two buttons: left_tv goes to acceptPrivacy and right_tv to
     * declinePrivacy.
     */
    public static Dialog showPrivacyAgreeDialog(Context mContext) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_privacy2);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.tv_end)).setText(com.torlerel.drama.utils.AssetReader.readAsset("privacy2.txt"));

        dialog.findViewById(R.id.left_tv).setOnClickListener(v -> acceptPrivacy(dialog, mContext, v));

        dialog.findViewById(R.id.right_tv).setOnClickListener(v -> declinePrivacy(dialog, mContext, v));

        dialog.show();

        return dialog;
    }

    /**
     * Shows the settings sheet with user level, user ID and version name, plus links to terms of
     * use, privacy policy and a feedback mail. It can be closed by Back, an outside touch or
     * ivClose.
     */
    public static void showSettingDialog(Context mContext) {
        EventLogger.trackEvent("u_setting_page_show", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        DialogSetUpBinding settingBinding = DialogSetUpBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(settingBinding.getRoot());

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // tvSwitch is hidden with GONE, yet its text and listener are still set from
        // ToggleConfig.isOpen.
        settingBinding.tvSwitch.setVisibility(View.GONE);

        if (com.Free.Drama.giutil.ToggleConfig.isOpen) {
            settingBinding.tvSwitch.setText("Open");
        } else {
            settingBinding.tvSwitch.setText("Close");
        }

        settingBinding.tvSwitch.setOnClickListener(view -> toggleSwitch(settingBinding, view));

        settingBinding.tvLevel.setText("Lv:" + UserAccountManager.getInstance().getUserLevel());

        TouchFeedback.applyPressFeedback(settingBinding.ivClose);
        settingBinding.ivClose.setOnClickListener(view -> closeInfoDialog(dialog, view));

        settingBinding.setUpIdTv.setText("User ID：" + UserAccountManager.getInstance().getUserId());
        ((TextView) dialog.findViewById(R.id.version_tv)).setText("Version：" + com.Free.Drama.ba.record.base.SystemUtils.getVersionName(mContext));
        settingBinding.servicePropertiesTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        settingBinding.servicePropertiesTv.getPaint().setAntiAlias(true);
        settingBinding.servicePropertiesTv.setOnClickListener(view -> onServiceClick(mContext, view));

        // 隐私政策
        settingBinding.servicePrivacyPolicyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        settingBinding.servicePrivacyPolicyTv.getPaint().setAntiAlias(true);
        settingBinding.servicePrivacyPolicyTv.setOnClickListener(view -> onPrivacySettingsClick(mContext, view));

        // 邮箱反馈
        settingBinding.tvContact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        settingBinding.tvContact.getPaint().setAntiAlias(true);
        // The feedback link opens a mail app through sendFeedbackEmail and logs no event, unlike
        // the two links above.
        settingBinding.tvContact.setOnClickListener(view -> sendFeedbackEmail(mContext, view));

        dialog.show();
    }
    /**
     * Handler bound to the sign dialog's tvReceive: dismisses and calls onDismiss with no
     * repeat-tap guard and no null check, so the listener must be non-null.
     */
    private static void onSignDoneClick(BaseDialog dialog, ResultListener listener, View view) {
        dialog.dismiss();
        listener.onDismiss();
    }
    /**
     * Confirm path of the force-temp sheet: guard, dismiss, log u_click_force_temp_double, then
     * onConfirm if a listener exists.
     */
    private static void onForceTempDoubleClick(Dialog dialog, OnClickBtnListener onClickBtnListener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        // 上报：u_click_force_temp_double 点击两倍激励
        EventLogger.trackEvent("u_click_force_temp_double", null);
        if (onClickBtnListener != null) {
            onClickBtnListener.onConfirm();
        }
    }
    /**
     * Shows the exchange-rate promotion during video play: playback is paused on entry and resumed
     * on dismissal unless the user went on to the gold withdraw screen. The old and new ratios
     * appear with a trailing ".0" trimmed, beside a tip built from two bold numbers.
     */
    public static Dialog showRatePromoteDialog(Context mContext, PlayVideoEntry.DataDTO.TxRatioDTO txRatioDTO) {
        PlaybackStateNotifier.getInstance().notifyPause();
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        DialogRatioIncreaseBinding binding = DialogRatioIncreaseBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        // One-element flag shared by the withdraw handler and the dismiss listener:
        // onGoldWithdrawClick sets it before dismissing, and onGoldDismiss then skips
        // notifyPlaying.
        boolean[] shown = {false};

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Stops any running lotttieCaidai animation before the texts are filled; it is started
        // again with playAnimation once the ratios are set.
        binding.lotttieCaidai.cancelAnimation();

        // The new ratio is multiplied by 10.0 before formatting; a newTxRatio of 1.5 becomes 15.0
        // and goes through formatMoney into the second slot of rate_promote_tip, next to the fixed
        // "1000".
        String numberMultiplied = FormatUtils.formatMoney(txRatioDTO.getNewTxRatio() * 10.0);


        String tip = mContext.getResources().getString(R.string.rate_promote_tip, greenBold("1000"), greenBold(numberMultiplied));
        binding.rateTv.setText(Html.fromHtml(tip, Html.FROM_HTML_MODE_LEGACY));

        // String.valueOf on a ratio yields forms such as "2.0", which trimTrailingZero shortens to
        // "2"; "2.5" is left as it is.
        binding.oldRatioTv.setText(trimTrailingZero(String.valueOf(txRatioDTO.getOldTxRatio())));
        binding.newRatioTv.setText(trimTrailingZero(String.valueOf(txRatioDTO.getNewTxRatio())));

        binding.lotttieCaidai.playAnimation();

        binding.centerRl.setOnClickListener(view -> clickPositiveButton(binding, view));

        TouchFeedback.applyPressFeedback(binding.btnWithdraw);
        binding.btnWithdraw.setOnClickListener(view -> onGoldWithdrawClick(shown, mContext, dialog, view));

        binding.tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvCancel.getPaint().setAntiAlias(true);
        binding.tvCancel.setOnClickListener(view -> dismissOnClick(dialog, view));

        // The shown flag decides resumption, so every way out (cancel text, outside touch, Back)
        // resumes playback except the withdraw button.
        dialog.setOnDismissListener(di -> onGoldDismiss(shown, di));

        dialog.show();

        return dialog;
    }

    /**
     * Uses ConnectivityManager.getActiveNetworkInfo: with an available network it posts
     * MessageEvent(4) on the default EventBus and then dismisses; with none it leaves the dialog
     * up and does nothing. No repeat-tap guard is applied.
     */
    private static void onRetryNetwork(Context context, Dialog dialog, View view1) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            EventBus.getDefault().post(new MessageEvent(4));
            dialog.dismiss();
        }
    }
    /**
     * Sets the shown flag first so the dismiss that follows does not resume playback, then opens
     * GoldWithActivity. When the tracked foreground activity is DramaPlayActivity it launches from
     * that activity, otherwise from the dialog's context.
     */
    private static void onGoldWithdrawClick(boolean[] shown, Context mContext, BaseDialog dialog, View view1) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view1.getId())) return;
        shown[0] = true;

        if (com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity() instanceof DramaPlayActivity) {
            GoldWithActivity.startActivity(com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity());
        } else {
            GoldWithActivity.startActivity(mContext);
        }

        dialog.dismiss();
    }
    /**
     * Shopee branch: it uses the single account string instead of a list, so fillSingleAccountInfo
     * runs and channel[0] becomes "shopee"; a null or empty account means input mode.
     */
    private static void selectShopee(DialogInputWithinfoBinding withConfirmBinding, String[] channel, String[] account, Context mContext, View view) {
        withConfirmBinding.btnGoPay.setChecked(false);
        withConfirmBinding.btnShopeePay.setChecked(true);
        withConfirmBinding.btnDana.setChecked(false);
        withConfirmBinding.btnOvo.setChecked(false);
        channel[0] = "shopee";
        fillSingleAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, account[0]);
        if (account[0] == null || account[0].isEmpty()) {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title_input));
        } else {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title2_confime));
        }
    }
    private static void stopPushRewardAnim(DialogPushRewardBinding pushRewardBinding, DialogInterface dialogInterface) {
        pushRewardBinding.barrageView1.stopAnim();
    }

    /**
     * Shows a bottom sheet for deleting history; btn_confirm leads to onConfirm and btn_cancel to
     * onCancel, each after dismissal. An outside touch or Back closes it without a listener call.
     */
    public static Dialog showDeleteHistoryDialog(Context mContext, OnClickBtnListener onClickBtnListener) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_delete_history);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        window.setWindowAnimations(R.style.BottomDialogAnimation);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(view -> onDeleteConfirm(dialog, onClickBtnListener, view));

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> onCancelClick(dialog, onClickBtnListener, view));

        dialog.show();

        return dialog;
    }

    /**
     * Shows the task reward double offer: btnCardView accepts through onDoubleButtonClick and
     * tvReceive declines through onDoubleCloseClick. The dialog is also cancelable, which calls
     * neither. The light rotation started here is hidden again in onTaskDoubleDismiss.
     */
    public static void showTaskDoubleDialog(Context mContext, double rewardCash, OnClickBtnListener onClickBtnListener) {
        // 上报：u_show_task_double_dialog
        EventLogger.trackEvent("u_show_task_double_dialog", null);
        AudioPlayer.getInstance().playRawOnSecondary(mContext, R.raw.show_dialog);

        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        DialogTaskRewardBinding taskDoubleBinding = DialogTaskRewardBinding.inflate(dialog.getLayoutInflater());

        dialog.setContentView(taskDoubleBinding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        // The amount is shown only in the "s0" variant of getTaskRewardAb(); other variants show
        // "???" instead of the number.
        if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
            taskDoubleBinding.taskRewardTv.setText(FormatUtils.formatMoney(rewardCash));
        } else {
            taskDoubleBinding.taskRewardTv.setText("???");
        }
        GuideAnimations.startRotation(mContext, taskDoubleBinding.taskDialogLight);

        TouchFeedback.applyPressFeedback(taskDoubleBinding.btnCardView);
        taskDoubleBinding.btnCardView.setOnClickListener(view -> onDoubleButtonClick(dialog, onClickBtnListener, view));
        taskDoubleBinding.tvReceive.setOnClickListener(view -> onDoubleCloseClick(dialog, onClickBtnListener, view));

        // maxIv shows only when the double-times value is not "s0" and the task-reward value is
        // "s0"; every other pair hides it.
        if ("s0".equals(UserAccountManager.getInstance().getDoubleRewardTimesAb())) {
            taskDoubleBinding.maxIv.setVisibility(View.GONE);
        } else {
            if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
                taskDoubleBinding.maxIv.setVisibility(View.VISIBLE);
            } else {
                taskDoubleBinding.maxIv.setVisibility(View.GONE);
            }
        }

        dialog.setOnDismissListener(di -> onTaskDoubleDismiss(taskDoubleBinding, di));
        dialog.show();
    }

    /**
     * A touch on the top toast's text dismisses it at once and returns false so the touch is not
     * consumed; the event action is not checked, so the first touch event to arrive closes it.
     */
    private static boolean onTopToastTouch(BaseDialog dialog, View v, MotionEvent event) {
        dialog.dismiss();
        return false;
    }

    private static void onConfirmInfoClick(View view1) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view1.getId())) {
            return;
        }
    }

    /**
     * Looks only at the first entry and returns true while its goal is open, false once it is met.
     * Status 0 compares money with the cash balance (money 50, balance 50 gives false); status 1
     * compares play count with its limit; status 2 compares signIn with signInLimit in the "s0"
     * sign-in variant and sign_days with sign_limit otherwise. Any other status returns true. The
     * list must be non-null and non-empty.
     */
    private static boolean isCashAvailable(List<ExtractEntity.DataDTO.InfoDTO> infoList) {
        ExtractEntity.DataDTO.InfoDTO data = infoList.get(0);
        boolean status = true;
        if (data.getStatus() == 0) {
            if (data.getMoney() <= UserAccountManager.getInstance().getCashBalance()) {
                status = false;
            }
        } else if (data.getStatus() == 1) {
            if (data.getPlayCount() >= data.getPlayCount1Limit()) {
                status = false;
            }
        } else if (data.getStatus() == 2) {
            if ("s0".equals(UserAccountManager.getInstance().getSignInFlag())) {
                if (data.getSignIn() >= data.getSignInLimit()) {
                    status = false;
                }
            } else {
                if (data.getSign_days() >= data.getSign_limit()) {
                    status = false;
                }
            }
        }
        return status;
    }

    /**
     * Shows a non-cancelable bottom sheet offering a doubled reward; btn_confirm leads to
     * onConfirm and btn_cancel to onCancel, each after dismissal.
     */
    public static Dialog showForceTempDialog(Context mContext, OnClickBtnListener onClickBtnListener) {
        // 上报：u_show_force_temp_dialog 显示观看两倍奖励
        EventLogger.trackEvent("u_show_force_temp_dialog", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_force_temp);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        window.setWindowAnimations(R.style.BottomDialogAnimation);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        GuideAnimations.startRotation(mContext, dialog.findViewById(R.id.dialog_light_iv));
        // The amount comes from the data_switch_reward preference in file_user_data, default 0,
        // and is shown as "+" followed by the formatted value.
        int reward = SharedPrefs.getInt("file_user_data", "data_switch_reward", 0);
        TextView tv = dialog.findViewById(R.id.tv_money);
        tv.setText("+" + FormatUtils.formatMoney(reward));

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(view -> onForceTempDoubleClick(dialog, onClickBtnListener, view));

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> onForceTempCancel(dialog, onClickBtnListener, view));

        dialog.show();

        return dialog;
    }
    /**
     * Only strings ending in ".0" are changed, and then every ".0" occurrence is removed: "100.0"
     * becomes "100", while "2.5" comes back unchanged.
     */
    public static String trimTrailingZero(String str) {
        if (str.endsWith(".0")) {
            return str.replace(".0", "");
        }
        return str;
    }
    /**
     * Picks a random payment icon for the top toast from the current region's set: three for "ID",
     * nine for "BR", three for "JP" or "KR", six for "MY", and only the first icon elsewhere.
     * country.equals requires a non-null RegionInfo.country.
     */
    public static int randomChannelIcon() {
        List<Integer> channelList = new ArrayList<>();
        if (com.Free.Drama.common.Utils.RegionInfo.country.equals("ID")) {
            channelList.add(R.drawable.tab_zf_1);
            channelList.add(R.drawable.tab_zf_2);
            channelList.add(R.drawable.tab_zf_3);
        } else if (com.Free.Drama.common.Utils.RegionInfo.country.equals("BR")) {
            channelList.add(R.drawable.tab_zf_1);
            channelList.add(R.drawable.tab_zf_2);
            channelList.add(R.drawable.tab_zf_3);
            channelList.add(R.drawable.tab_zf_4);
            channelList.add(R.drawable.tab_zf_5);
            channelList.add(R.drawable.tab_zf_6);
            channelList.add(R.drawable.tab_zf_7);
            channelList.add(R.drawable.tab_zf_8);
            channelList.add(R.drawable.tab_zf_9);
        } else if (com.Free.Drama.common.Utils.RegionInfo.country.equals("JP") || com.Free.Drama.common.Utils.RegionInfo.country.equals("KR")) {
            channelList.add(R.drawable.tab_zf_1);
            channelList.add(R.drawable.tab_zf_2);
            channelList.add(R.drawable.tab_zf_3);
        } else if (com.Free.Drama.common.Utils.RegionInfo.country.equals("MY")) {
            channelList.add(R.drawable.tab_zf_1);
            channelList.add(R.drawable.tab_zf_2);
            channelList.add(R.drawable.tab_zf_3);
            channelList.add(R.drawable.tab_zf_4);
            channelList.add(R.drawable.tab_zf_5);
            channelList.add(R.drawable.tab_zf_6);
        } else {
            channelList.add(R.drawable.tab_zf_1);
        }
        // The index comes from FormatUtils.randomInt(0, size); get succeeds only if that helper
        // returns a value below the list size, such as 0 to 8 for the nine "BR" icons.
        int randomInt = FormatUtils.randomInt(0, channelList.size());
        return channelList.get(randomInt);
    }

    /**
     * Shows a full-screen, non-cancelable privacy notice with an underlined link to the privacy
     * text; iv_btn is the only exit and writes the is_first_enter flag. The link opens a second
     * dialog on top and leaves this one open.
     */
    public static Dialog showPrivacyDialog(Context mContext) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_privacy);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView privacyTv = (TextView) dialog.findViewById(R.id.tv_desc2);

        privacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        privacyTv.setOnClickListener(view -> onPrivacyClick(mContext, view));


        dialog.findViewById(R.id.iv_btn).setOnClickListener(view -> closePrivacyDialog(dialog, view));

        dialog.show();

        return dialog;
    }

    /**
     * Main button of the round-end dialog: after the guard it logs the double tap and a settle
     * event with cash balance and user level, then starts a rewarded ad with double_toast text and
     * a false flag. The dialog is not dismissed here; it goes to the callback object together with
     * the listener.
     */
    private static void onCircleDoubleClick(BaseDialog dialog, ResultListener listener, Context mContext, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        // 上报：u_click_circle_double_btn 点击两倍激励
        EventLogger.trackEvent("u_click_circle_double_btn", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("settle_direct_balance", "" + UserAccountManager.getInstance().getCashBalance());
        params.put("settle_direct_grade", "" + UserAccountManager.getInstance().getUserLevel());
        EventLogger.trackEvent("u_round_settle_double", params);
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper$AdTypeTwoCallback(dialog, listener, mContext), mContext.getString(R.string.double_toast), false);
    }
    /**
     * Two-stage submit. Checks in order: a name is required except for shopee, an account is
     * required, and its length must be 9 to 14 characters, else the format toast. While tvAccount
     * is empty the entry is saved for the chosen channel as [name, "62-" + account] and the form
     * switches to confirm mode. Once tvAccount shows an account, the dialog closes and
     * withListener gets channel, name and the account digits with an empty phone.
     */
    private static void onWithdrawSubmit(DialogInputWithinfoBinding withConfirmBinding, String[] channel, Context mContext, List<String> goPayInfo, String[] account, List<String> danaInfo, List<String> ovoInfo, Dialog dialog, WithdrawListener withListener, View view) {
        if (withConfirmBinding.edName.getText().toString().isEmpty() && !channel[0].equals("shopee")) {
            ToastUtils.show(mContext, mContext.getString(R.string.input_name_null_tip), 0);
        } else if (withConfirmBinding.edInfo.getText().toString().isEmpty()) {
            ToastUtils.show(mContext, mContext.getString(R.string.input_account_null_tip), 0);
        } else if (withConfirmBinding.edInfo.getText().toString().length() >= 9 && withConfirmBinding.edInfo.getText().toString().length() <= 14) {
            // tvAccount is empty just while the form is in input mode, because fillAccountInfo and
            // fillSingleAccountInfo clear it there and fill it in confirm mode; it is the switch
            // between saving and submitting.
            if ("".equals(withConfirmBinding.tvAccount.getText().toString())) {
                if (channel[0].equals("goPay")) {
                    // The caller's list is cleared and refilled in place, so the saved entry stays
                    // in that list after the dialog closes; the list must be modifiable.
                    goPayInfo.clear();
                    goPayInfo.add(withConfirmBinding.edName.getText().toString());
                    // Example: edInfo "81234567890" is stored as "62-81234567890"; fillAccountInfo
                    // then shows it in the labels and puts "81234567890" back into edInfo.
                    goPayInfo.add("62-" + withConfirmBinding.edInfo.getText().toString());
                    fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, goPayInfo);
                } else if (channel[0].equals("shopee")) {
                    account[0] = "62-" + withConfirmBinding.edInfo.getText().toString();
                    fillSingleAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, account[0]);
                } else if (channel[0].equals("dana")) {
                    danaInfo.clear();
                    danaInfo.add(withConfirmBinding.edName.getText().toString());
                    danaInfo.add("62-" + withConfirmBinding.edInfo.getText().toString());
                    fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, danaInfo);
                } else if (channel[0].equals("ovo")) {
                    ovoInfo.clear();
                    ovoInfo.add(withConfirmBinding.edName.getText().toString());
                    ovoInfo.add("62-" + withConfirmBinding.edInfo.getText().toString());
                    fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, ovoInfo);
                }

                withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title2_confime));
            } else {
                // Second stage: dismisses first, then reports; the account passed is edInfo's
                // text, the digits without the prefix.
                dialog.dismiss();
                if (withListener != null) {
                    withListener.onWithdraw(channel[0], withConfirmBinding.edName.getText().toString(), withConfirmBinding.edInfo.getText().toString(), "");
                }
            }
        } else {
            ToastUtils.show(mContext, mContext.getString(R.string.input_account_error_tip), 0);
        }
    }

    /**
     * Single-string form of fillAccountInfo used for shopee. Null or "" gives input mode with the
     * name field GONE and the account field and phone hint visible. Any other value gives confirm
     * mode: inputs INVISIBLE, name label and name field empty, and the account label showing the
     * stored value.
     */
    public static void fillSingleAccountInfo(EditText mName, EditText mAccount, TextView aMobile, TextView aName, TextView aAccount, String account) {
        if (account == null || "".equals(account)) {

            mName.setVisibility(View.GONE);
            mAccount.setVisibility(View.VISIBLE);
            mAccount.setText("");
            aMobile.setVisibility(View.VISIBLE);
            aName.setText("");
            aAccount.setText("");

        } else {

            mName.setVisibility(View.INVISIBLE);
            mAccount.setVisibility(View.INVISIBLE);
            aMobile.setVisibility(View.INVISIBLE);
            aName.setText("");
            aAccount.setText("Account:" + account);
            mName.setText("");
            // Strips the three-character prefix as fillAccountInfo does; "62-812345678" puts
            // "812345678" back, so the stored string must have at least three characters.
            mAccount.setText(account.substring(3));
        }
    }
    /**
     * Resumes playback only when the user did not go to the withdraw screen; pairs with the
     * notifyPause at the start of showRatePromoteDialog.
     */
    private static void onGoldDismiss(boolean[] shown, DialogInterface di) {
        if (!shown[0]) {
            PlaybackStateNotifier.getInstance().notifyPlaying();
        }
    }

    /**
     * Shows withdraw records in a vertical list and can be closed by Back or an outside touch.
     * rlv_record is found through the dialog because the binding root is its content view. The
     * list must be non-null; when it is empty tvHint appears in place of rows.
     */
    public static Dialog showWithdrawRecordDialog(Context mContext, List<ExtractRecordEntity.DataBean.RecordsBean> recodeList) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        DialogWithRecordBinding binding = DialogWithRecordBinding.inflate(LayoutInflater.from(mContext));
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.rlv_record);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(new com.Free.Drama.page_ui.with.adapter.RecordAdapter(mContext, recodeList));

        if (recodeList.isEmpty()) {
            binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvHint.setVisibility(View.GONE);
        }
        TouchFeedback.applyPressFeedback(binding.ivClose);
        binding.ivClose.setOnClickListener(view -> closeRecordDialog(dialog, view));
        dialog.show();

        return dialog;
    }

    /**
     * Result channel for reward dialogs. In this class onResult is called only by the sign
     * dialog's btnLl, with false and a null ad, while onDismiss is called on the guide reward,
     * sign and round-end paths. The rewarded-ad callback objects built here also receive the
     * listener.
     */
    public interface ResultListener {
        void onResult(boolean result, com.adkit.core.AdAdapter bannerAd);
        void onDismiss();
    }

    private static void onBindInfoClick(View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) return;
    }
    /**
     * Same foreground check and exception swallowing as showRewardToast, but with the center_toast
     * layout and no empty-string test, so "" clears the layout's default text.
     */
    public static void showCenterToast(String resultString) {
        //当前界面不在前台时不弹Toast
        try {
            if (com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity() != null && !com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity().isDestroyed() && !com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity().isFinishing()) {
                Toast toast2 = new Toast(MineApplication.getAppContext());
                //传入Content
                View inflate2 = LayoutInflater.from(com.Free.Drama.common.Utils.ActivityTracker.getInstance().getActivity()).inflate(R.layout.center_toast, null);
                TextView tvDesc = inflate2.findViewById(R.id.tv_desc);
                //显示View
                tvDesc.setText(Html.fromHtml(resultString));
                toast2.setGravity(Gravity.CENTER, 0, 0);
                toast2.setView(inflate2);
                toast2.setDuration(Toast.LENGTH_SHORT);
                toast2.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Secondary exit of the push dialog: after the guard it logs the close event with the
     * tx_status params and dismisses, which stops the barrage through the dismiss listener.
     */
    private static void onCloseRewardClick(HashMap<String, String> params, BaseDialog dialog, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        EventLogger.trackEvent("u_click_close_push_reward_dialog", params);
        dialog.dismiss();

    }

    /**
     * Wraps text in a font tag with a fixed color for Html.fromHtml; fillWithdrawProgress uses it
     * for the highlighted counts and amounts in its progress lines.
     */
    private static String redFont(String str) {
        return "<font color = #FF2A2A>" + str + "</font>";
    }

    /**
     * Only exit of showPrivacyDialog: after the guard it writes is_first_enter = false and then
     * dismisses.
     */
    private static void closePrivacyDialog(Dialog dialog, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        SharedPrefs.putBoolean("file_user_data", "is_first_enter", false);
        dialog.dismiss();
    }

    /**
     * Fills the push dialog's bar and text from the entry's status, with text templates read from
     * server parameters. For statuses 0 to 2 an open goal gets a template with the highlighted
     * remaining value and the reward, and a met goal gets withdraw_progress1_1 with a full bar.
     * Bar values are cast to int, dropping fractions; an unknown status leaves bar and text as
     * laid out.
     */
    private static void fillWithdrawProgress(DialogPushRewardBinding pushRewardBinding, ExtractEntity.DataDTO.InfoDTO infoDTO) {
        int type = infoDTO.getStatus();
        String txtc_progress1_1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress1_1");
        String txtc_progress1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress1");
        String txtc_progress2 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress2");
        String txtc_progress3 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress3");
        String txtc_progress4 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress4");
        String txtc_progress3_1 = UserAccountManager.getInstance().getParameterValueFromText("withdraw_progress3_1");

        // Status 0, a cash goal: money 50 with a balance of 20 shows 30 remaining and a reward of
        // 50, with the bar at 20 of 50; a balance of 50 or more shows the met text and a full bar.
        if (type == 0) {
            pushRewardBinding.wdProgress.setMax((int) infoDTO.getMoney());
            if (infoDTO.getMoney() <= UserAccountManager.getInstance().getCashBalance()) {
                pushRewardBinding.descTv.setText(Html.fromHtml(redFont(txtc_progress1_1)));
                pushRewardBinding.wdProgress.setProgress((int) infoDTO.getMoney());
            } else {
                pushRewardBinding.descTv.setText(Html.fromHtml(String.format(txtc_progress1, redFont(FormatUtils.formatMoney(infoDTO.getMoney() - UserAccountManager.getInstance().getCashBalance())), redFont(FormatUtils.formatMoney(infoDTO.getMoney())))));
                pushRewardBinding.wdProgress.setProgress((int) UserAccountManager.getInstance().getCashBalance());
            }
        } else if (type == 1) {
            // Status 1, a play-count goal: a limit of 10 with 7 plays shows 3 remaining and the
            // bar at 7 of 10; 10 or more counts as met.
            pushRewardBinding.wdProgress.setMax((int) infoDTO.getPlayCount1Limit());
            if (infoDTO.getPlayCount() < infoDTO.getPlayCount1Limit()) {
                pushRewardBinding.descTv.setText(Html.fromHtml(String.format(txtc_progress2, redFont("" + (infoDTO.getPlayCount1Limit() - infoDTO.getPlayCount())), redFont(FormatUtils.formatMoney(infoDTO.getMoney())))));
                pushRewardBinding.wdProgress.setProgress((int) infoDTO.getPlayCount());
            } else {
                pushRewardBinding.descTv.setText(Html.fromHtml(redFont(txtc_progress1_1)));
                pushRewardBinding.wdProgress.setProgress((int) infoDTO.getPlayCount1Limit());
            }
        } else if (type == 2) {
            // Status 2 in the "s0" sign-in variant counts signIn against signInLimit; other
            // variants count sign_days against sign_limit.
            if ("s0".equals(UserAccountManager.getInstance().getSignInFlag())) {
                pushRewardBinding.wdProgress.setMax((int) infoDTO.getSignInLimit());
                if (infoDTO.getSignIn() < infoDTO.getSignInLimit()) {
                    pushRewardBinding.descTv.setText(Html.fromHtml(String.format(txtc_progress3, redFont("" + (infoDTO.getSignInLimit() - infoDTO.getSignIn())), redFont(FormatUtils.formatMoney(infoDTO.getMoney())))));
                    pushRewardBinding.wdProgress.setProgress((int) infoDTO.getSignIn());
                } else {
                    pushRewardBinding.descTv.setText(Html.fromHtml(redFont(txtc_progress1_1)));
                    pushRewardBinding.wdProgress.setProgress((int) infoDTO.getSignInLimit());
                }
            } else {
                // This template takes three values: the highlighted days done, the plain limit and
                // the highlighted reward, for example 2 and 7 for two of seven days.
                if (infoDTO.getSign_days() < infoDTO.getSign_limit()) {
                    pushRewardBinding.wdProgress.setMax((int) infoDTO.getSign_limit());
                    pushRewardBinding.descTv.setText(Html.fromHtml(String.format(txtc_progress3_1, redFont("" + infoDTO.getSign_days()), "" + infoDTO.getSign_limit(), redFont(FormatUtils.formatMoney(infoDTO.getMoney())))));
                    pushRewardBinding.wdProgress.setProgress(infoDTO.getSign_days());
                } else {
                    pushRewardBinding.wdProgress.setMax((int) infoDTO.getSign_limit());
                    pushRewardBinding.descTv.setText(Html.fromHtml(redFont(txtc_progress1_1)));
                    pushRewardBinding.wdProgress.setProgress((int) infoDTO.getSign_limit());
                }
            }
        } else if (type == 3) {
            // Status 3, a level goal, sets the bar and a fixed text only while level is below
            // levelLimit; at or above it the text and progress keep their layout values.
            pushRewardBinding.wdProgress.setMax((int) infoDTO.getLevelLimit());
            if (infoDTO.getLevel() < infoDTO.getLevelLimit()) {
                pushRewardBinding.descTv.setText(txtc_progress4);
                pushRewardBinding.wdProgress.setProgress((int) infoDTO.getLevel());
            }
        }
    }
    /**
     * Dana branch of the channel choice, built like selectGopay and selectOvo: one toggle checked,
     * channel[0] = "dana", and input or confirm mode from danaInfo.
     */
    private static void selectDana(DialogInputWithinfoBinding withConfirmBinding, String[] channel, List<String> danaInfo, Context mContext, View view) {
        withConfirmBinding.btnGoPay.setChecked(false);
        withConfirmBinding.btnShopeePay.setChecked(false);
        withConfirmBinding.btnDana.setChecked(true);
        withConfirmBinding.btnOvo.setChecked(false);
        channel[0] = "dana";
        fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, danaInfo);
        if (danaInfo == null || danaInfo.size() != 2) {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title_input));
        } else {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title2_confime));
        }
    }

    /**
     * Cancel path of the force-temp sheet: guard, dismiss, log u_click_force_temp_continue, then
     * onCancel if a listener exists.
     */
    private static void onForceTempCancel(Dialog dialog, OnClickBtnListener onClickBtnListener, View view) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();

        // 上报：u_click_force_temp_continue
        EventLogger.trackEvent("u_click_force_temp_continue", null);
        if (onClickBtnListener != null) {
            onClickBtnListener.onCancel();
        }
    }

    /**
     * Confirm path of the delete-history sheet: guard, dismiss, then onConfirm if a listener
     * exists.
     */
    private static void onDeleteConfirm(Dialog dialog, OnClickBtnListener onClickBtnListener, View view1) {
        if (com.Free.Drama.common.Utils.ClickUtils.isFastClick(view1.getId())) {
            return;
        }
        dialog.dismiss();
        if (onClickBtnListener != null) {
            onClickBtnListener.onConfirm();
        }
    }

    /**
     * Builds an ACTION_SENDTO mailto intent with a fixed recipient and subject and a body listing
     * app name, a fixed version text, device model and device ID. No repeat-tap guard is applied.
     */
    private static void sendFeedbackEmail(Context mContext, View view) {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"}); //收件人
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Question from FreeDrama"); //主题
        emailIntent.putExtra(Intent.EXTRA_TEXT, "AppName:FreeDrama\nVersion:1.0.3.0\nModel:" + com.Free.Drama.ba.record.base.SystemUtils.getModel() + "\nDeviceID:" + com.Free.Drama.ba.record.base.SystemUtils.getDeviceId());
        // resolveActivity is tested first because startActivity throws ActivityNotFoundException
        // when no app handles the intent; without a mail app nothing happens.
        if (emailIntent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(emailIntent);
        }
    }
    /**
     * Terms link of the settings sheet: logs u_click_service and opens showAgreementDialog with
     * type 1.
     */
    private static void onServiceClick(Context context, View view) {
        // 上报：u_click_service 点击设置-服务条款
        EventLogger.trackEvent("u_click_service", null);
        // 用户协议
        showAgreementDialog(context, context.getString(R.string.user_agreement), 1);
    }

    private static void closeWithdrawDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void closeInputDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Flips the global ToggleConfig.isOpen and sets the label to match; the flag lives outside the
     * dialog, so the new value remains after it closes.
     */
    private static void toggleSwitch(DialogSetUpBinding settingBinding, View view) {
        if (com.Free.Drama.giutil.ToggleConfig.isOpen) {
            com.Free.Drama.giutil.ToggleConfig.isOpen = false;
            settingBinding.tvSwitch.setText("Close");
        } else {
            com.Free.Drama.giutil.ToggleConfig.isOpen = true;
            settingBinding.tvSwitch.setText("Open");
        }
    }

    /**
     * Receiver of a withdraw request. Both callers in this class pass "" as phone;
     * showBrWithdrawDialog passes its moneyCode string as channel and its single field as both
     * name and account.
     */
    public interface WithdrawListener {
        void onWithdraw(String channel, String name, String account, String phone);
    }

    /**
     * Shows the sign-in reward as "+" followed by the given amount text. btnLl leads to
     * onSignCancelClick, which reports onResult(false, null), and tvReceive leads to
     * onSignDoneClick, which reports onDismiss. maxIv is hidden in the "s0" double-times variant.
     */
    public static Dialog showSignDialog(Context mContext, String brCoinStr, ResultListener resultListener) {
        EventLogger.trackEvent("u_show_sign_dialog", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        DialogSignRewardBinding binding = DialogSignRewardBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        binding.moneyTv.setText("+" + brCoinStr);
        binding.tvReceive.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvReceive.getPaint().setAntiAlias(true);

        GuideAnimations.startRotation(mContext, binding.dialogLightIv);

        binding.tvReceive.setOnClickListener(view -> onSignDoneClick(dialog, resultListener, view));
        binding.btnLl.setOnClickListener(view -> onSignCancelClick(dialog, resultListener, view));

        if ("s0".equals(UserAccountManager.getInstance().getDoubleRewardTimesAb())) {
            binding.maxIv.setVisibility(View.GONE);
        } else {
            binding.maxIv.setVisibility(View.VISIBLE);
        }
        dialog.show();

        return dialog;
    }
    /**
     * Dismiss listener of showRoundEndDialog: same event and stay-time measure as
     * trackRewardShown, with type "1" and no view cleanup.
     */
    private static void trackRewardClosed(long showTime, DialogInterface dialogInterface) {
        long distanceTime = System.currentTimeMillis() - showTime;
        Map<String, String> params = new HashMap<>();
        params.put("time", distanceTime + "");
        params.put("type", "1");
        // 上报：u_show_reward 激励弹窗停留时长
        EventLogger.trackEvent("u_show_reward", params);
    }

    /**
     * Shows a banner-like dialog under the status bar with HTML text and a random payment icon. It
     * closes after 3000 ms, on a touch on the text, on Back or on an outside touch.
     */
    public static Dialog showTopToast(Context mContext, String message) {
        BaseDialog welcomeDialog = new BaseDialog(mContext, R.style.BarrageDialog, false);

        DialogBarrageBinding barrageBinding = DialogBarrageBinding.inflate(welcomeDialog.getLayoutInflater());
        welcomeDialog.setContentView(barrageBinding.getRoot());

        barrageBinding.barrageNum.setText(Html.fromHtml(message));

        Window window = welcomeDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.TOP;
        // y 为到顶部的距离
        params.y = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(mContext);

        window.setAttributes(params);

        window.setWindowAnimations(R.style.TopDialogAnimation);

        welcomeDialog.setCanceledOnTouchOutside(true);
        welcomeDialog.setCancelable(true);


        // The 3000 ms auto-dismiss is posted on the root view before show(), so the countdown
        // starts while the dialog is being shown.
        barrageBinding.getRoot().postDelayed(welcomeDialog::dismiss, 3000);

        barrageBinding.barrageImg.setImageResource(randomChannelIcon());
        barrageBinding.barrageNum.setOnTouchListener((v, event) -> onTopToastTouch(welcomeDialog, v, event));
        welcomeDialog.show();

        return welcomeDialog;
    }

    /**
     * Ovo branch of the channel choice: one toggle checked, channel[0] = "ovo", and input or
     * confirm mode from ovoInfo.
     */
    private static void selectOvo(DialogInputWithinfoBinding withConfirmBinding, String[] channel, List<String> ovoInfo, Context mContext, View view) {
        withConfirmBinding.btnGoPay.setChecked(false);
        withConfirmBinding.btnShopeePay.setChecked(false);
        withConfirmBinding.btnDana.setChecked(false);
        withConfirmBinding.btnOvo.setChecked(true);
        channel[0] = "ovo";
        fillAccountInfo(withConfirmBinding.edName, withConfirmBinding.edInfo, withConfirmBinding.tvTel, withConfirmBinding.tvName, withConfirmBinding.tvAccount, ovoInfo);
        if (ovoInfo == null || ovoInfo.size() != 2) {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title_input));
        } else {
            withConfirmBinding.tvTitle.setText(mContext.getString(R.string.input_with_title2_confime));
        }
    }

    /**
     * Shows the BR withdraw form with one input. withCash must parse as a double and moneyCode as
     * an int, which FormatUtils.tabDrawable turns into the channel icon; the unparsed moneyCode
     * string is later passed on as the channel. tv_btn submits through onBrWithdrawConfirm and
     * iv_close closes.
     */
    public static void showBrWithdrawDialog(Context mContext, String moneyCode, String withCash, WithdrawListener withListener) {

        Dialog dialog = new BaseDialog(mContext, R.style.BaseDialog);

        dialog.setContentView(R.layout.dialog_input_withinfo_br);


        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(mContext.getString(R.string.input_with_desc, FormatUtils.formatMoney(Double.parseDouble(withCash))));

        // Looked up once; the submit lambda reads the field's text at tap time.
        EditText mName = (EditText) dialog.findViewById(R.id.ed_name);

        ((ImageView) dialog.findViewById(R.id.btn_dana)).setImageResource(FormatUtils.tabDrawable(Integer.parseInt(moneyCode)));

        ((TextView) dialog.findViewById(R.id.tv_btn)).setOnClickListener(view -> onBrWithdrawConfirm(mName, mContext, dialog, withListener, moneyCode, view));

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> closeInputDialog(dialog, view));

        dialog.show();
    }

    /**
     * Like showBindWithDialog, builds the dialog without showing it, so the caller must call
     * show(); wh_iv is visible only in region "BR".
     */
    public static Dialog showBrConfirmDialog(Context mContext) {
        BaseDialog confirmInfoDialog = new BaseDialog(mContext, R.style.BaseDialog, false);

        confirmInfoDialog.setContentView(R.layout.dialog_confirm_with_info);
        Window window = confirmInfoDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

        }
        View privacyLL = confirmInfoDialog.findViewById(R.id.wh_iv);


        if (Objects.equals(com.Free.Drama.common.Utils.RegionInfo.country, "BR")) {
            privacyLL.setVisibility(View.VISIBLE);
            privacyLL.setOnClickListener(view1 -> onConfirmInfoClick(view1));
        } else {
            privacyLL.setVisibility(View.GONE);
        }
        return confirmInfoDialog;
    }

    /**
     * Two-button result used by the delete-history, task double and force-temp dialogs; onCancel
     * is not called when a cancelable dialog is closed by Back or an outside touch.
     */
    public interface OnClickBtnListener {

        void onCancel();

        void onConfirm();
    }

    /**
     * Receives the last value stored by the rating bar in the static rating field; the -1 reset
     * value is never passed, because onRatingSubmit returns early on it.
     */
    public interface RatingListener {

        void onRating(float rating);
    }

    /**
     * Receives the adapter's selected position in the icon list built by showPlatformDialog,
     * reported on every dismissal.
     */
    public interface PlatformListener {
        void onPlatformSelected(int checkIndex);
    }
}
