/*
 * Holds typed references to the views of the activity_withdraw layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind; a caller can also pass an already inflated root straight to bind. bind resolves
 * thirty-one children by id and only then calls the private constructor, so every public field is
 * assigned once and is never null. A missing child ends the lookups at that id and raises a
 * NullPointerException that names it. The root itself must be a RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.torlerel.drama.view.BarrageViewWd;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * getRoot exposes this field. bind casts the root to RelativeLayout only after all children are
   * found, so a root of another class fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the app's own BarrageViewWd class, so the view under barrage_view must be that
   * class or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BarrageViewWd barrageView;

  @NonNull
  public final TextView bottomConditionTv;

  @NonNull
  public final LinearLayout conditionLl2;

  @NonNull
  public final TextView conditionTv1;

  @NonNull
  public final TextView conditionTv2;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extractDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView limitedHandGuideIv;

  @NonNull
  public final TextView limitedTipsTv;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * This class sets nothing on either RecyclerView, such as an adapter; configuring them is left
   * to the code that holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerInlimitedtime;

  @NonNull
  public final RecyclerView recyclerMoney;

  /**
   * Typed as LinearLayout even though its id starts with rl_. bind enforces the declared class, so
   * changing the layout element to another ViewGroup means changing this type too.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Held as a plain View, so any view class under status_bar_placeholder passes bind, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final TextView tvBtn;

  /**
   * The only AppCompatTextView in this binding. The view found under tv_money must be that class
   * or a subclass at runtime, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final TextView wdInlimitedtimeColonTv;

  @NonNull
  public final TextView wdInlimitedtimeM1Tv;

  @NonNull
  public final TextView wdInlimitedtimeM2Tv;

  @NonNull
  public final TextView wdInlimitedtimeS1Tv;

  @NonNull
  public final TextView wdInlimitedtimeS2Tv;

  @NonNull
  public final LinearLayout wdInlimitedtimeTimerLl;

  @NonNull
  public final RelativeLayout wdInlimitedtimeTitleRl;

  /**
   * Its name ends in Rl but it is a LinearLayout, while wdInlimitedtimeTitleRl is a
   * RelativeLayout. bind enforces the declared types, not the names.
   */
  @NonNull
  public final LinearLayout wdInlimitedtimeTitleTotalRl;

  @NonNull
  public final TextView wdInlimitedtimeTitleTv;

  @NonNull
  public final ProgressBar wdProgress;

  @NonNull
  public final ImageView wdTopIv;

  @NonNull
  public final TextView withdrawNotice;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   * The constructor only stores them.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageViewWd barrageView, @NonNull TextView bottomConditionTv,
      @NonNull LinearLayout conditionLl2, @NonNull TextView conditionTv1,
      @NonNull TextView conditionTv2, @NonNull ImageView editIv, @NonNull TextView editTv,
      @NonNull LinearLayout extraLayout,
      @NonNull TextView extractDetail, @NonNull ImageView ivBack, @NonNull ImageView limitedHandGuideIv,
      @NonNull TextView limitedTipsTv, @NonNull LinearLayout llMoney,
      @NonNull RecyclerView recyclerInlimitedtime, @NonNull RecyclerView recyclerMoney,
      @NonNull LinearLayout rlTitle, @NonNull View statusBarPlaceholder, @NonNull TextView tvBtn,
      @NonNull AppCompatTextView tvMoney, @NonNull TextView wdInlimitedtimeColonTv,
      @NonNull TextView wdInlimitedtimeM1Tv, @NonNull TextView wdInlimitedtimeM2Tv,
      @NonNull TextView wdInlimitedtimeS1Tv, @NonNull TextView wdInlimitedtimeS2Tv,
      @NonNull LinearLayout wdInlimitedtimeTimerLl, @NonNull RelativeLayout wdInlimitedtimeTitleRl,
      @NonNull LinearLayout wdInlimitedtimeTitleTotalRl, @NonNull TextView wdInlimitedtimeTitleTv,
      @NonNull ProgressBar wdProgress, @NonNull ImageView wdTopIv,
      @NonNull TextView withdrawNotice) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.bottomConditionTv = bottomConditionTv;
    this.conditionLl2 = conditionLl2;
    this.conditionTv1 = conditionTv1;
    this.conditionTv2 = conditionTv2;
    this.editIv = editIv;
    this.editTv = editTv;
    this.extraLayout = extraLayout;
    this.extractDetail = extractDetail;
    this.ivBack = ivBack;
    this.limitedHandGuideIv = limitedHandGuideIv;
    this.limitedTipsTv = limitedTipsTv;
    this.llMoney = llMoney;
    this.recyclerInlimitedtime = recyclerInlimitedtime;
    this.recyclerMoney = recyclerMoney;
    this.rlTitle = rlTitle;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
    this.wdInlimitedtimeColonTv = wdInlimitedtimeColonTv;
    this.wdInlimitedtimeM1Tv = wdInlimitedtimeM1Tv;
    this.wdInlimitedtimeM2Tv = wdInlimitedtimeM2Tv;
    this.wdInlimitedtimeS1Tv = wdInlimitedtimeS1Tv;
    this.wdInlimitedtimeS2Tv = wdInlimitedtimeS2Tv;
    this.wdInlimitedtimeTimerLl = wdInlimitedtimeTimerLl;
    this.wdInlimitedtimeTitleRl = wdInlimitedtimeTitleRl;
    this.wdInlimitedtimeTitleTotalRl = wdInlimitedtimeTitleTotalRl;
    this.wdInlimitedtimeTitleTv = wdInlimitedtimeTitleTv;
    this.wdProgress = wdProgress;
    this.wdTopIv = wdTopIv;
    this.withdrawNotice = withdrawNotice;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams built from its layout_ attributes.
   * Use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than parent,
    // and bind needs the layout root. The parent is still passed so the root's LayoutParams are
    // generated for that container.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // parent may be null only when attachToParent is false. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already inflated view. ViewBindings.findChildViewById searches the descendants of
   * rootView, so every required id must sit below the root, not on the root itself.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup, so a break out of this labelled block leaves id holding
    // exactly the view that was not found. Lookups run in field order, so if both tv_btn and
    // withdraw_notice are absent, only tv_btn is reported.
    missingId: {
      id = R.id.barrage_view;
      // findChildViewById is generic, so the declared local type is checked at this assignment. A
      // view of another class under this id throws ClassCastException here, not the missing-view
      // error.
      BarrageViewWd barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.bottom_condition_tv;
      TextView bottomConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomConditionTv == null) {
        break missingId;
      }

      id = R.id.condition_ll2;
      LinearLayout conditionLl2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionLl2 == null) {
        break missingId;
      }

      id = R.id.condition_tv1;
      TextView conditionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv1 == null) {
        break missingId;
      }

      id = R.id.condition_tv2;
      TextView conditionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv2 == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extract_detail;
      TextView extractDetail = ViewBindings.findChildViewById(rootView, id);
      if (extractDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.limited_hand_guide_iv;
      ImageView limitedHandGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (limitedHandGuideIv == null) {
        break missingId;
      }

      id = R.id.limited_tips_tv;
      TextView limitedTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (limitedTipsTv == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.recycler_inlimitedtime;
      RecyclerView recyclerInlimitedtime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInlimitedtime == null) {
        break missingId;
      }

      id = R.id.recycler_money;
      RecyclerView recyclerMoney = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoney == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_colon_tv;
      TextView wdInlimitedtimeColonTv = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeColonTv == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_m1_tv;
      TextView wdInlimitedtimeM1Tv = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeM1Tv == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_m2_tv;
      TextView wdInlimitedtimeM2Tv = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeM2Tv == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_s1_tv;
      TextView wdInlimitedtimeS1Tv = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeS1Tv == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_s2_tv;
      TextView wdInlimitedtimeS2Tv = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeS2Tv == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_timer_ll;
      LinearLayout wdInlimitedtimeTimerLl = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeTimerLl == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_title_rl;
      RelativeLayout wdInlimitedtimeTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeTitleRl == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_title_total_rl;
      LinearLayout wdInlimitedtimeTitleTotalRl = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeTitleTotalRl == null) {
        break missingId;
      }

      id = R.id.wd_inlimitedtime_title_tv;
      TextView wdInlimitedtimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wdInlimitedtimeTitleTv == null) {
        break missingId;
      }

      id = R.id.wd_progress;
      ProgressBar wdProgress = ViewBindings.findChildViewById(rootView, id);
      if (wdProgress == null) {
        break missingId;
      }

      id = R.id.wd_top_iv;
      ImageView wdTopIv = ViewBindings.findChildViewById(rootView, id);
      if (wdTopIv == null) {
        break missingId;
      }

      id = R.id.withdraw_notice;
      TextView withdrawNotice = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNotice == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. Many parameters share the TextView or
      // LinearLayout type, so a swapped argument would still compile and wire a field to the wrong
      // view.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, barrageView, bottomConditionTv,
          conditionLl2, conditionTv1, conditionTv2, editIv, editTv, extraLayout, extractDetail, ivBack,
          limitedHandGuideIv,
          limitedTipsTv, llMoney, recyclerInlimitedtime, recyclerMoney, rlTitle,
          statusBarPlaceholder, tvBtn, tvMoney, wdInlimitedtimeColonTv, wdInlimitedtimeM1Tv,
          wdInlimitedtimeM2Tv, wdInlimitedtimeS1Tv, wdInlimitedtimeS2Tv, wdInlimitedtimeTimerLl,
          wdInlimitedtimeTitleRl, wdInlimitedtimeTitleTotalRl, wdInlimitedtimeTitleTv, wdProgress,
          wdTopIv, withdrawNotice);
    }
    // getResourceName returns the full package:id/entry form, so a missing tv_btn yields a message
    // ending in id/tv_btn. The resources come from rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
