/*
 * Binds the fragment_discover layout to fourteen typed child references under a RelativeLayout
 * root. inflate builds the tree and hands it to bind, which walks the ids in a fixed order. Two of
 * the ids are included layouts that are wrapped in their own binding classes, so callers reach
 * those children through nested bindings. The binding is built only when every lookup succeeds;
 * otherwise the first missing id is reported as a NullPointerException and no partial binding
 * escapes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.view.TitleView;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, as is playTopView, so callers get no widget-specific methods for
   * center_view or play_top_view without a cast of their own.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView discoverWithdrawTipHandIv;

  @NonNull
  public final RelativeLayout discoverWithdrawTipRl;

  @NonNull
  public final TextView discoverWithdrawTipTv;

  /**
   * Holds the nested binding for the included guide layout, not the view found under
   * guide_5_include; that view is only a local inside bind.
   */
  @NonNull
  public final Guide5RlBinding guide5Include;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final View playTopView;

  /**
   * Nested binding for the included toast layout. Its goldLl, tvToastGold and other fields come
   * from RewardCashToastBinding.bind run on the view with id reward_cash_toast.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RelativeLayout rlGoldAnim;

  /**
   * RoundView and TitleView are app view classes reached through a cast, so the layout must
   * declare these classes, or subclasses, under round_view and title_view, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundView roundView;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TitleView titleView;

  /**
   * The feed pager is only found here; no adapter is attached by this class.
   */
  @NonNull
  public final ViewPager2 vpShortplayFeed;

  private FragmentDiscoverBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull ImageView discoverWithdrawTipHandIv, @NonNull RelativeLayout discoverWithdrawTipRl,
      @NonNull TextView discoverWithdrawTipTv, @NonNull Guide5RlBinding guide5Include,
      @NonNull Button pauseBtn, @NonNull View playTopView,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RelativeLayout rlGoldAnim, @NonNull RoundView roundView, @NonNull Button startBtn,
      @NonNull TitleView titleView, @NonNull ViewPager2 vpShortplayFeed) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.discoverWithdrawTipHandIv = discoverWithdrawTipHandIv;
    this.discoverWithdrawTipRl = discoverWithdrawTipRl;
    this.discoverWithdrawTipTv = discoverWithdrawTipTv;
    this.guide5Include = guide5Include;
    this.pauseBtn = pauseBtn;
    this.playTopView = playTopView;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.rlGoldAnim = rlGoldAnim;
    this.roundView = roundView;
    this.startBtn = startBtn;
    this.titleView = titleView;
    this.vpShortplayFeed = vpShortplayFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params. Passing attachToParent
    // true therefore requires a non-null parent, because the view is then added with
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.discover_withdraw_tip_hand_iv;
      ImageView discoverWithdrawTipHandIv = ViewBindings.findChildViewById(rootView, id);
      if (discoverWithdrawTipHandIv == null) {
        break missingId;
      }

      id = R.id.discover_withdraw_tip_rl;
      RelativeLayout discoverWithdrawTipRl = ViewBindings.findChildViewById(rootView, id);
      if (discoverWithdrawTipRl == null) {
        break missingId;
      }

      id = R.id.discover_withdraw_tip_tv;
      TextView discoverWithdrawTipTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverWithdrawTipTv == null) {
        break missingId;
      }

      id = R.id.guide_5_include;
      // The include is fetched as a plain View; only the nested bind below gives its contents
      // types.
      View guide5Include = ViewBindings.findChildViewById(rootView, id);
      if (guide5Include == null) {
        break missingId;
      }
      // Guide5RlBinding.bind runs before the remaining ids are checked, so a failure inside
      // the included layout throws from there first.
      Guide5RlBinding binding_guide5Include = Guide5RlBinding.bind(guide5Include);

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

      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // As with the guide include, a child missing inside reward_cash_toast throws from
      // RewardCashToastBinding.bind with that child's id. In that case the lookups from
      // rl_cash_anim onward are never reached.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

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

      id = R.id.vp_shortplay_feed;
      ViewPager2 vpShortplayFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpShortplayFeed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentDiscoverBinding((RelativeLayout) rootView, centerView,
          discoverWithdrawTipHandIv, discoverWithdrawTipRl, discoverWithdrawTipTv,
          binding_guide5Include, pauseBtn, playTopView, binding_rewardCashToast, rlCashAnim,
          rlGoldAnim, roundView, startBtn, titleView, vpShortplayFeed);
    }
    // For example, if everything through guide_5_include is found but pause_btn is missing, id is
    // R.id.pause_btn at the break, so the message names pause_btn rather than any later missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
