/*
 * A title bar that shows the user's cash and coin balances, a hint about what is still needed
 * before a withdrawal, and a coin bubble. It registers with the UserAccountManager singleton,
 * which calls back through updateAccountInfo, updateTitlePopMsg and the two add…Listener methods.
 * Those callbacks re-read balances and settings from the manager, and the add…Listener methods
 * animate the displayed numbers toward the new values. Clicks on the entries open the coin or
 * withdraw screens. Detaching from the window unregisters the view and nulls binding, which is why
 * each public method first checks binding.
 */
package com.Free.Drama.view;

import Alnevia.TitleViewBinding;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.Free.Drama.page_ui.with.entity.ExtractEntity;
import com.Free.Drama.utils.TouchFeedback;
import com.torlerel.drama.uicomponents.gold.activity.GoldWithActivity;
import com.torlerel.drama.utils.DramaUtils;
import com.torlerel.drama.utils.ViewUtils;

import org.json.JSONObject;

public class TitleView extends RelativeLayout implements View.OnClickListener, UserAccountManager.UserInfoListener {
    private static final String TAG = "TitleView";

    /**
     * Once set by showCoinStyle or showWithdrawStyle, this makes showHint keep the hint hidden for
     * the life of the view.
     */
    private boolean hideHint = false;
    private final Context context;
    public TitleViewBinding binding;
    private View hintView;
    private TextView titleText;
    /**
     * Only one animator per balance runs at a time; starting a new one cancels the old one.
     */
    private ValueAnimator redAnimator, wxAnimator;
    private Animation hintAnimation;
    /**
     * The last balance targets, used as the start values of the next animation and, for cash, in
     * the hint's shortfall amount.
     */
    private double wxMoney = 0, redMoney = 0;
    private boolean useNewLayout = false;

    public TitleView(Context context) {
        this(context, (AttributeSet)null);
    }


    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // This must be set before initViews, which uses it to choose the hint view, its text view
        // and its animation.
        useNewLayout = !"s0".equals(UserAccountManager.getInstance().getStyleMode());

        initViews();
        refreshBalance();
        // The listener is removed again in onDetachedFromWindow.
        UserAccountManager.getInstance().addListener(this);

        // 调整样式
        LayoutParams popupParams = (LayoutParams)binding.rlMmLm.getLayoutParams();
        // The negative top margin pulls the popup up over the row; how far depends on the layout,
        // as does the spacer's width.
        LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams)binding.centerView.getLayoutParams();
        binding.rlCoin.setVisibility(GONE);
        binding.popMm.setVisibility(INVISIBLE);
        // In the old layout the unused popMm stays INVISIBLE. In the new layout titleTipPopView is
        // GONE, so it takes no space.
        if(!useNewLayout) {
            binding.titleTipPopView.setVisibility(INVISIBLE);
            popupParams.topMargin = -DensityUtils.dp2px(15);
            spacerParams.width = 0;
        } else {
            binding.titleTipPopView.setVisibility(GONE);
            popupParams.topMargin = -DensityUtils.dp2px(5);
            spacerParams.width = DensityUtils.dp2px(9);
        }
        // refreshHint is called after refreshBalance because its shortfall amount uses the wxMoney
        // that refreshBalance sets.
        refreshBalance();
        refreshHint();
    }


    /**
     * Inflates the layout into this view and picks the hint view pair. Each clickable entry gets
     * press feedback and this class as its click listener.
     */
    private void initViews() {
        binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true);

        if(useNewLayout) {
            hintView = binding.popMm;
            titleText = binding.tvPopMm;
        } else {
            hintView = binding.titleTipPopView;
            titleText = binding.tipsTitleNormal;
        }
        DramaUtils.applyStyle(binding.titleViewLl, context);
        TouchFeedback.applyPressFeedback(binding.rlMm);
        TouchFeedback.applyPressFeedback(hintView);
        TouchFeedback.applyPressFeedback(binding.rlCoin);
        TouchFeedback.applyPressFeedback(binding.popCoin);
        // Only the chosen hint view gets a listener, but onClick accepts the ids of both
        // candidates.
        binding.rlMm.setOnClickListener(this);
        hintView.setOnClickListener(this);
        binding.rlCoin.setOnClickListener(this);
        binding.popCoin.setOnClickListener(this);

        if(useNewLayout) {
            hintAnimation = AnimationUtils.loadAnimation(context, R.anim.poo_animation2);
        } else {
            hintAnimation = AnimationUtils.loadAnimation(context, R.anim.poo_animation1);
        }
        // The hint keeps its final animated state instead of snapping back when the animation
        // ends.
        hintAnimation.setFillAfter(true);
    }

    /**
     * INVISIBLE keeps the cash entry's space, so the coin entry does not shift.
     */
    public void showEntryView() {
        binding.rlMm.setVisibility(View.INVISIBLE);
        binding.rlCoin.setVisibility(View.VISIBLE);
    }

    /**
     * The coin guide's look: the coin entry alone, without the cash entry and the hint.
     */
    public void showCoinStyle() {
        binding.rlMm.setVisibility(View.INVISIBLE);
        binding.rlCoin.setVisibility(View.VISIBLE);
        hideHint = true;
        hintView.setVisibility(View.GONE);
    }

    /**
     * The withdraw guide's look: the cash entry alone, without the coin entry and the hint.
     */
    public void showWithdrawStyle() {
        binding.rlCoin.setVisibility(View.INVISIBLE);
        binding.rlMm.setVisibility(View.VISIBLE);
        hideHint = true;
        hintView.setVisibility(View.GONE);
    }

    /**
     * Later calls to refreshBalance can make the coin entry visible again.
     */
    public void hideEntryView() {
        binding.rlCoin.setVisibility(View.GONE);
    }

    /**
     * Reads both balances into the cached fields and shows them formatted. The coin entry appears
     * only when the style mode is not "s0" and either the gold balance is positive or the stored
     * is_show_coin_icon flag is true.
     */
    public void refreshBalance() {
        if(binding == null) return;
        UserAccountManager cacheManager =UserAccountManager.getInstance();
        wxMoney = cacheManager.getCashBalance();
        redMoney = cacheManager.getGoldBalance();

        binding.tvCash.setText(FormatUtils.formatMoney(wxMoney));
        binding.tvCoin.setText(FormatUtils.formatCoin(redMoney));

        // 显示入口
        if(!"s0".equals(UserAccountManager.getInstance().getStyleMode()) && (redMoney > 0 || SharedPrefs.getBoolean("file_user_data", "is_show_coin_icon", false))) {
            binding.rlCoin.setVisibility(View.VISIBLE);
        } else {
            binding.rlCoin.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the hint text for the withdraw condition type from the manager and passes it to
     * showHint. It does nothing until cashExtractInfo is loaded. An unknown condition type leaves
     * the text empty, and showHint then hides the hint.
     */
    public void refreshHint() {
        if(binding == null) return;
        UserAccountManager cacheManager =UserAccountManager.getInstance();
        ExtractEntity.DataDTO.InfoDTO info = cacheManager.cashExtractInfo;
        if(info == null) return;
        double withdrawMoney = info.getMoney();


        int creativeType = cacheManager.getConditionType();

        String text = "";
        // Type 0 is a money threshold. For example, with a required 10 and a cached cash of 7, the
        // text shows the missing 3, and in the old layout it also shows the required 10. The
        // comparison uses the live balance, while the difference uses wxMoney.
        if(creativeType == 0) {
            if(info.getMoney() <= cacheManager.getCashBalance()) {
                text = cacheManager.getParameterValueFromText("withdraw_condition_yes");
            } else {
                // The new-layout templates take one argument and the old ones two, so the argument
                // count must match the template chosen here.
                if(useNewLayout)
                    text = String.format(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey()+"_condition_1_own1"),
                            colored(FormatUtils.formatMoney(withdrawMoney - wxMoney)));
                else
                    text = String.format(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey()+"_condition_1_own"),
                            colored(FormatUtils.formatMoney(withdrawMoney - wxMoney)),
                            colored(FormatUtils.formatMoney(withdrawMoney)));
            }
        } else if(creativeType == 1) {
            // Type 1 counts plays. With the flag "s0" it compares the play count with the limit;
            // otherwise it compares the cash video count. For example, limit 5 and count 2 shows
            // 3.
            if("s0".equals(cacheManager.getPlayCountFlag())) {
                if(cacheManager.getPlayCount() < info.getPlayCount1Limit()) {
                    text = String.format(cacheManager.getParameterValueFromText("withdraw_condition_2_drama"),
                        colored(""+(info.getPlayCount1Limit()-cacheManager.getPlayCount())),
                                colored(FormatUtils.formatMoney(withdrawMoney)));
                } else {
                    text = cacheManager.getParameterValueFromText("withdraw_condition_yes");
                }
            } else {
                if(cacheManager.getCash1VideoCount() < info.getPlayCount1Limit()) {
                    if(useNewLayout)
                        text = String.format(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey()+"_condition_2_ad1"),
                                colored(""+(info.getPlayCount1Limit()-UserAccountManager.getInstance().getCash1VideoCount())));
                    else
                        text = String.format(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey()+"_condition_2_ad"),
                                colored(""+(info.getPlayCount1Limit()-UserAccountManager.getInstance().getCash1VideoCount())),
                                colored(FormatUtils.formatMoney(withdrawMoney)));
                } else {
                    text = cacheManager.getParameterValueFromText("withdraw_condition_yes");
                }
            }
        } else if(creativeType == 2) {
            // Type 2 is sign-in based. With the flag "s0" it uses plain sign-ins; otherwise it
            // first asks for the missing sign passes and, once those are met, for the missing sign
            // days.
            if("s0".equals(cacheManager.getSignInFlag())) {
                if(cacheManager.getSignIn() < info.getSignInLimit()) {
                    text = String.format(cacheManager.getParameterValueFromText("withdraw_condition_2_day"),
                        colored(""+(info.getSignInLimit()-cacheManager.getSignIn())),
                                colored(FormatUtils.formatMoney(withdrawMoney)));
                } else {
                    text = cacheManager.getParameterValueFromText("withdraw_condition_yes");
                }
            } else {
                if(cacheManager.getSignPassCount() < info.getSign_pass_limit()) {
                    if(useNewLayout)
                        text = String.format(UserAccountManager.getInstance().getParameterValueFromText("withdraw_condition_3_ad1"),
                                colored(""+(info.getSign_pass_limit()-UserAccountManager.getInstance().getSignPassCount())));
                    else
                        text = String.format(UserAccountManager.getInstance().getParameterValueFromText("withdraw_condition_3_ad"),
                                colored(""+(info.getSign_pass_limit()-UserAccountManager.getInstance().getSignPassCount())));
                } else if(cacheManager.getSignDays() < info.getSign_limit()) {
                    // The new layout shows the days done and the days required, not the days
                    // remaining.
                    if(useNewLayout)
                        text = String.format(UserAccountManager.getInstance().getParameterValueFromText("withdraw_condition_3_day1"),
                                colored(""+UserAccountManager.getInstance().getSignDays()), colored(""+info.getSign_limit())
                        );
                    else
                        text = String.format(UserAccountManager.getInstance().getParameterValueFromText("withdraw_condition_3_day"),
                                colored(""+(info.getSign_limit()-UserAccountManager.getInstance().getSignDays()))
                                , colored(FormatUtils.formatMoney(withdrawMoney)));
                } else {
                    text = cacheManager.getParameterValueFromText("withdraw_condition_yes");
                }
            }
        } else if(creativeType == 3) {
            // Type 3 asks for a user level. The template shows the required level itself, not the
            // difference.
            if(cacheManager.getUserLevel() < info.getLevelLimit()) {
                if(useNewLayout)
                    text = String.format(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey()+"_condition_2_level1"),
                            colored(""+info.getLevelLimit()));
                else
                    text = String.format(UserAccountManager.getInstance().getParameterValueFromText(ViewUtils.getWithdrawKey()+"_condition_2_level"),
                        colored(""+info.getLevelLimit()),
                                colored(FormatUtils.formatMoney(withdrawMoney)));
            } else {
                text = cacheManager.getParameterValueFromText("withdraw_condition_yes");
            }
        }
        showHint(text);

    }

    /**
     * Wraps the text in a font tag with a fixed color, which the Html.fromHtml calls later render.
     */
    private String colored(String text) {
        return "<font color = #57FA2A>"+ text +"</font>";
    }

    /**
     * Collapses the balance row to zero height while leaving it in the hierarchy.
     */
    public void hideBalance() {
        ViewGroup.LayoutParams params = binding.titleViewLl.getLayoutParams();
        params.height = 0;
        binding.titleViewLl.setLayoutParams(params);
    }

    /**
     * Animates the coin text from the last known gold balance to the current one over 500 ms, or
     * at once when animation is false. The addMoney argument is not read; the target comes from
     * the manager.
     */
    @Override
    public void addRedListener(int addMoney, boolean animation) {
        if(binding == null) return;
        UserAccountManager cacheManager =UserAccountManager.getInstance();
        // Cancelling the running animator first means its listeners stop writing to tvCoin before
        // the new run starts.
        if(redAnimator != null) {
            redAnimator.cancel();
            redAnimator = null;
        }
        redAnimator = ValueAnimator.ofFloat((float)redMoney, cacheManager.getGoldBalance());
        redAnimator.setDuration(animation ? 500 : 0);
        redAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private String lastText = null;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String text = FormatUtils.formatCoin((float)animation.getAnimatedValue());
                // Setting the text only when the formatted value changes avoids redundant text
                // updates on frames that round to the same string.
                if(!text.equals(lastText)) {
                    if(binding == null) return;
                    binding.tvCoin.setText(text);
                    lastText = text;
                }
            }
        });
        redAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(binding == null) return;
                // The final text is taken from the manager again so that it shows the exact
                // balance rather than a float-rounded animated value.
                String text = FormatUtils.formatCoin(cacheManager.getGoldBalance());
                binding.tvCoin.setText(text);
                if(redAnimator != null) {
                    redAnimator.cancel();
                    redAnimator.removeAllListeners();
                    redAnimator.removeAllUpdateListeners();
                    redAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The new target is stored before the run, so a call during this run starts from this
        // target rather than from the old value.
        redMoney = cacheManager.getGoldBalance();
        redAnimator.start();
    }

    /**
     * Animates the cash text the same way as the coin text, from wxMoney to the current cash
     * balance.
     */
    @Override
    public void addWxListener(String test, boolean animation) {
        if(binding == null) return;
        UserAccountManager cacheManager =UserAccountManager.getInstance();
        if(wxAnimator != null) {
            wxAnimator.cancel();
            wxAnimator = null;
        }
        wxAnimator = ValueAnimator.ofFloat((float)wxMoney, (float)cacheManager.getCashBalance());
        wxAnimator.setDuration(animation ? 500 : 0);
        wxAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private String lastText = null;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String text = FormatUtils.formatMoney((float)animation.getAnimatedValue());
                if(!text.equals(lastText)) {
                    if(binding == null) return;
                    binding.tvCash.setText(text);
                    lastText = text;
                }
            }
        });
        wxAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(binding == null) return;
                String text = FormatUtils.formatMoney(cacheManager.getCashBalance());
                binding.tvCash.setText(text);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // As with redMoney, the target is stored before starting, and refreshHint then uses it for
        // the shortfall.
        wxMoney = cacheManager.getCashBalance();
        wxAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if(binding == null) return;
        // Coin ids open the gold screen; cash and hint ids open the withdraw screen with argument
        // 0. Each path logs its event first.
        switch (v.getId()) {
            case R.id.rl_coin :
            case R.id.pop_coin :
                // The fast-click check is made per view id, so repeated taps on one entry open at
                // most one screen.
                if (ClickUtils.isFastClick(v.getId())) return;
                EventLogger.trackEvent("u_click_coin_btn", null);
                GoldWithActivity.startActivity(context);
                break;

            case R.id.rl_mm :
            case R.id.pop_mm:
            case R.id.title_tip_pop_view:
                if (ClickUtils.isFastClick(v.getId())) return;
                EventLogger.trackEvent("u_click_wd_btn", null);
                WithDrawActivity.startActivity(context, 0);
                break;
        }
    }

    /**
     * Shows or hides the hint and the coin bubble. The hint stays hidden when hideHint is set or
     * the text is empty. Otherwise it is shown, animated again and filled with the HTML-rendered
     * text.
     */
    private void showHint(String s) {
        if(hideHint) {
            hintView.setVisibility(GONE);
            return;
        }
        if(TextUtils.isEmpty(s)) {
            hintView.setVisibility(GONE);
            return;
        } else {
            hintView.setVisibility(VISIBLE);
            hintView.startAnimation(hintAnimation);
        }

        if(!TextUtils.isEmpty(s)) {
            titleText.setText(Html.fromHtml(s));
        }
        // The coin bubble follows the coin entry's rule from refreshBalance. It also needs bubble
        // info whose need_play_video_count is positive; that count and the title fill the
        // withdraw_bubble2 template.
        if("s0".equals(UserAccountManager.getInstance().getStyleMode())
                || (!(redMoney > 0) && !SharedPrefs.getBoolean("file_user_data", "is_show_coin_icon", false))) {
            binding.popCoin.setVisibility(INVISIBLE);
        } else {
            binding.popCoin.setVisibility(VISIBLE);
            JSONObject jsonObject = UserAccountManager.getInstance().getBubbleGoldInfo();
            if(jsonObject != null && jsonObject.optInt("need_play_video_count", -1) > 0) {
                int enterRedCount = jsonObject.optInt("need_play_video_count", -1);
                String enterRedTitle = jsonObject.optString("title", "");
                binding.popCoin.setVisibility(VISIBLE);
                binding.tvPopCoin.setText(Html.fromHtml(String.format(
                        UserAccountManager.getInstance().getParameterValueFromText("withdraw_bubble2"),
                        colored(""+enterRedCount),
                        colored(enterRedTitle)
                ), 0));
            } else {
                binding.popCoin.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.log(TAG, "onDetachedFromWindow");
        // After this, manager callbacks no longer reach the view, and the null binding makes any
        // late animation callback return early.
        UserAccountManager.getInstance().removeListener(this);
        binding = null;
    }

    /**
     * Balances are refreshed before the hint, since the hint's amounts depend on the cached cash
     * value.
     */
    @Override
    public void updateAccountInfo() {
        refreshBalance();

        // 更新提提示文案
        refreshHint();
    }

    /**
     * Only the hint text is rebuilt; the balances stay as they are.
     */
    @Override
    public void updateTitlePopMsg() {
        refreshHint();
    }
}
