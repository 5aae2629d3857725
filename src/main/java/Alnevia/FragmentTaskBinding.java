/*
 * Binds the fragment_task layout to typed fields. inflate builds the tree from that layout and
 * passes it to bind, which fetches nineteen child views by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. One child, reward_cash_toast, is an
 * included layout, so bind wraps it in a RewardCashToastBinding whose own bind checks the views
 * inside it. The private constructor runs only after every lookup succeeds, so all public fields
 * are non-null on any instance.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import databinding.RewardCashToastBinding;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot and typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkCardAdIv;

  @NonNull
  public final TextView checkCardBottomTv;

  @NonNull
  public final LinearLayout checkCardLl;

  @NonNull
  public final TextView checkCardTv;

  @NonNull
  public final RelativeLayout dailyCheckTopRl;

  @NonNull
  public final ImageView handGuideIv;

  /**
   * Held as a TextView, the type that bind requests for max_iv, so text calls apply to it and
   * image calls do not.
   */
  @NonNull
  public final TextView maxIv;

  @NonNull
  public final LinearLayout myWalletLl;

  /**
   * A nested binding for the included reward_cash_toast layout rather than a plain view; its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RecyclerView signRecyclerView;

  /**
   * Typed as a plain View, so only generic View properties apply to it.
   */
  @NonNull
  public final View statusBarPlaceholder;

  /**
   * An ImageView, the type bind requests for task_bo_title_tv, so it takes image content, not
   * text.
   */
  @NonNull
  public final ImageView taskBoTitleTv;

  @NonNull
  public final ImageView taskCheckIv;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView taskTitleTv;

  @NonNull
  public final ImageView taskTopMoneyIv;

  @NonNull
  public final TextView taskTopMoneyTv;

  @NonNull
  public final TextView taskTopTv;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty references are
   * known to be non-null.
   */
  private FragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkCardAdIv,
      @NonNull TextView checkCardBottomTv, @NonNull LinearLayout checkCardLl,
      @NonNull TextView checkCardTv, @NonNull RelativeLayout dailyCheckTopRl,
      @NonNull ImageView handGuideIv, @NonNull TextView maxIv, @NonNull LinearLayout myWalletLl,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RecyclerView signRecyclerView, @NonNull View statusBarPlaceholder,
      @NonNull ImageView taskBoTitleTv, @NonNull ImageView taskCheckIv,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView taskTitleTv,
      @NonNull ImageView taskTopMoneyIv, @NonNull TextView taskTopMoneyTv,
      @NonNull TextView taskTopTv) {
    this.rootView = rootView;
    this.checkCardAdIv = checkCardAdIv;
    this.checkCardBottomTv = checkCardBottomTv;
    this.checkCardLl = checkCardLl;
    this.checkCardTv = checkCardTv;
    this.dailyCheckTopRl = dailyCheckTopRl;
    this.handGuideIv = handGuideIv;
    this.maxIv = maxIv;
    this.myWalletLl = myWalletLl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.signRecyclerView = signRecyclerView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.taskBoTitleTv = taskBoTitleTv;
    this.taskCheckIv = taskCheckIv;
    this.taskRecyclerView = taskRecyclerView;
    this.taskTitleTv = taskTitleTv;
    this.taskTopMoneyIv = taskTopMoneyIv;
    this.taskTopMoneyTv = taskTopMoneyTv;
    this.taskTopTv = taskTopTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root; parent only supplies layout
    // params, and it must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this fixed order; the first null leaves the block with id still set to that
    // view's id, so later views are never looked up once one is missing.
    missingId: {
      id = R.id.check_card_ad_iv;
      ImageView checkCardAdIv = ViewBindings.findChildViewById(rootView, id);
      if (checkCardAdIv == null) {
        break missingId;
      }

      id = R.id.check_card_bottom_tv;
      TextView checkCardBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (checkCardBottomTv == null) {
        break missingId;
      }

      id = R.id.check_card_ll;
      LinearLayout checkCardLl = ViewBindings.findChildViewById(rootView, id);
      if (checkCardLl == null) {
        break missingId;
      }

      id = R.id.check_card_tv;
      TextView checkCardTv = ViewBindings.findChildViewById(rootView, id);
      if (checkCardTv == null) {
        break missingId;
      }

      id = R.id.daily_check_top_rl;
      RelativeLayout dailyCheckTopRl = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckTopRl == null) {
        break missingId;
      }

      id = R.id.hand_guide_iv;
      ImageView handGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (handGuideIv == null) {
        break missingId;
      }

      id = R.id.max_iv;
      TextView maxIv = ViewBindings.findChildViewById(rootView, id);
      if (maxIv == null) {
        break missingId;
      }

      id = R.id.my_wallet_ll;
      LinearLayout myWalletLl = ViewBindings.findChildViewById(rootView, id);
      if (myWalletLl == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      // Fetched as a plain View because it is the root of an included layout. The null check
      // covers the include itself; RewardCashToastBinding.bind then checks the views inside it and
      // throws its own exception before any later id here is tried.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      RewardCashToastBinding bindingRewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.sign_recycler_view;
      RecyclerView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.task_bo_title_tv;
      ImageView taskBoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskBoTitleTv == null) {
        break missingId;
      }

      id = R.id.task_check_iv;
      ImageView taskCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckIv == null) {
        break missingId;
      }

      id = R.id.task_recycler_view;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTv == null) {
        break missingId;
      }

      id = R.id.task_top_money_iv;
      ImageView taskTopMoneyIv = ViewBindings.findChildViewById(rootView, id);
      if (taskTopMoneyIv == null) {
        break missingId;
      }

      id = R.id.task_top_money_tv;
      TextView taskTopMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTopMoneyTv == null) {
        break missingId;
      }

      id = R.id.task_top_tv;
      TextView taskTopTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTopTv == null) {
        break missingId;
      }

      // The cast needs the fragment_task root to be a RelativeLayout; a different root type fails
      // here with ClassCastException rather than the missing-view message.
      return new FragmentTaskBinding((RelativeLayout) rootView, checkCardAdIv, checkCardBottomTv,
          checkCardLl, checkCardTv, dailyCheckTopRl, handGuideIv, maxIv, myWalletLl,
          bindingRewardCashToast, rlCashAnim, signRecyclerView, statusBarPlaceholder, taskBoTitleTv,
          taskCheckIv, taskRecyclerView, taskTitleTv, taskTopMoneyIv, taskTopMoneyTv, taskTopTv);
    }
    // For example, if every view up to my_wallet_ll and the toast binding are found but
    // rl_cash_anim is absent, id equals R.id.rl_cash_anim at the break and the message ends with
    // id/rl_cash_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
