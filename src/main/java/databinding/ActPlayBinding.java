/*
 * Binds the views of the act_play layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind looks up nineteen required children by id and wraps six included
 * sub-layouts in their own binding classes, then hands everything to the private constructor. The
 * constructor is private, and bind throws before reaching it when any lookup returns null, so a
 * returned instance never holds a null field. getRoot returns the RelativeLayout that bind
 * received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import Alnevia.RewardMoreXjToastBinding;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.common.mineview.StrokeTextView;
import com.Free.Drama.view.TitleView;

public final class ActPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeBarrageLlBinding barrageInclude;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guide3RlBinding guide3Include;

  @NonNull
  public final Guide5RlBinding guide5Include;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final Button pauseBtn;

  /**
   * Typed as plain View, so bind accepts any view class under play_top_view; callers that need a
   * specific type must cast it.
   */
  @NonNull
  public final View playTopView;

  @NonNull
  public final VideoDetailBinding playVideoInclude;

  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  /**
   * Its binding class is imported from another package, unlike the other nested bindings, which
   * resolve within databinding.
   */
  @NonNull
  public final RewardMoreXjToastBinding rewardMoreXjToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RelativeLayout rlGoldAnim;

  @NonNull
  public final RoundView roundView;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView topBackTv;

  @NonNull
  public final StrokeTextView tvGoldAnimation;

  @NonNull
  public final StrokeTextView tvWxAnimation;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. It stores the
   * references without checking them again.
   */
  private ActPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeBarrageLlBinding barrageInclude, @NonNull ImageView bgIv,
      @NonNull FrameLayout fragmentContainer, @NonNull Guide3RlBinding guide3Include,
      @NonNull Guide5RlBinding guide5Include, @NonNull ContentLoadingProgressBar loadingView,
      @NonNull Button pauseBtn,
      @NonNull View playTopView, @NonNull VideoDetailBinding playVideoInclude,
      @NonNull RewardCashToastBinding rewardCashToast,
      @NonNull RewardMoreXjToastBinding rewardMoreXjToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RelativeLayout rlGoldAnim, @NonNull RoundView roundView, @NonNull Button startBtn,
      @NonNull TitleView titleView, @NonNull TextView topBackTv,
      @NonNull StrokeTextView tvGoldAnimation, @NonNull StrokeTextView tvWxAnimation) {
    this.rootView = rootView;
    this.barrageInclude = barrageInclude;
    this.bgIv = bgIv;
    this.fragmentContainer = fragmentContainer;
    this.guide3Include = guide3Include;
    this.guide5Include = guide5Include;
    this.loadingView = loadingView;
    this.pauseBtn = pauseBtn;
    this.playTopView = playTopView;
    this.playVideoInclude = playVideoInclude;
    this.rewardCashToast = rewardCashToast;
    this.rewardMoreXjToast = rewardMoreXjToast;
    this.rlCashAnim = rlCashAnim;
    this.rlGoldAnim = rlGoldAnim;
    this.roundView = roundView;
    this.startBtn = startBtn;
    this.titleView = titleView;
    this.topBackTv = topBackTv;
    this.tvGoldAnimation = tvGoldAnimation;
    this.tvWxAnimation = tvWxAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is attached nowhere; the
    // caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false, so the root gets layout params
    // generated from the parent. Attaching during inflation would make inflate return the parent
    // instead, and bind needs the act_play root.
    View root = inflater.inflate(R.layout.act_play, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing true together with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest is
    // reported. With bg_iv and pause_btn both missing, id still holds R.id.bg_iv at the break, and
    // the message names bg_iv.
    missingId: {
      id = R.id.barrage_include;
      View barrageInclude = ViewBindings.findChildViewById(rootView, id);
      if (barrageInclude == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup. If that nested bind throws, its
      // exception escapes directly and the remaining lookups below never run.
      IncludeBarrageLlBinding binding_barrageInclude = IncludeBarrageLlBinding.bind(barrageInclude);

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guide_3_include;
      View guide3Include = ViewBindings.findChildViewById(rootView, id);
      if (guide3Include == null) {
        break missingId;
      }
      // Guide3RlBinding.bind looks up center_line_view, guide_3_circle_rl and guide_3_zj_rl inside
      // this include. It throws its own NullPointerException naming whichever of them is absent
      // first.
      Guide3RlBinding binding_guide3Include = Guide3RlBinding.bind(guide3Include);

      id = R.id.guide_5_include;
      View guide5Include = ViewBindings.findChildViewById(rootView, id);
      if (guide5Include == null) {
        break missingId;
      }
      Guide5RlBinding binding_guide5Include = Guide5RlBinding.bind(guide5Include);

      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_top_view;
      View playTopView = ViewBindings.findChildViewById(rootView, id);
      if (playTopView == null) {
        break missingId;
      }

      id = R.id.play_video_include;
      View playVideoInclude = ViewBindings.findChildViewById(rootView, id);
      if (playVideoInclude == null) {
        break missingId;
      }
      VideoDetailBinding binding_playVideoInclude = VideoDetailBinding.bind(playVideoInclude);

      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.reward_more_xj_toast;
      View rewardMoreXjToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoreXjToast == null) {
        break missingId;
      }
      RewardMoreXjToastBinding binding_rewardMoreXjToast = RewardMoreXjToastBinding.bind(rewardMoreXjToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.rl_gold_anim;
      RelativeLayout rlGoldAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldAnim == null) {
        break missingId;
      }

      id = R.id.round_view;
      RoundView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_back_tv;
      TextView topBackTv = ViewBindings.findChildViewById(rootView, id);
      if (topBackTv == null) {
        break missingId;
      }

      id = R.id.tv_gold_animation;
      StrokeTextView tvGoldAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldAnimation == null) {
        break missingId;
      }

      id = R.id.tv_wx_animation;
      StrokeTextView tvWxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAnimation == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The argument order must match the
      // constructor's parameters. Several neighbours share a type (two Buttons, two
      // RelativeLayouts, two StrokeTextViews), so a swap among them would still compile.
      return new ActPlayBinding((RelativeLayout) rootView, binding_barrageInclude, bgIv,
          fragmentContainer, binding_guide3Include, binding_guide5Include, loadingView, pauseBtn,
          playTopView,
          binding_playVideoInclude, binding_rewardCashToast, binding_rewardMoreXjToast, rlCashAnim,
          rlGoldAnim, roundView, startBtn, titleView, topBackTv, tvGoldAnimation, tvWxAnimation);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to the package:type/entry form. The local variable may reuse the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception, so callers see a runtime failure unless
    // they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
