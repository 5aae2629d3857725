/*
 * Binds the fragment_old_task layout to thirteen typed child references under a RelativeLayout
 * root. One of these is a nested RewardCashToastBinding for the included toast. inflate builds the
 * tree and passes it to bind. bind checks every id in a fixed order and constructs the binding
 * only when all of them resolve. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package databinding;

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

public final class FragmentOldTaskBinding implements ViewBinding {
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

  /**
   * Typed as TextView, so a layout that declares max_iv as an image view makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView maxIv;

  /**
   * Built by RewardCashToastBinding.bind during this class's bind, so the toast's six child views
   * are checked as part of binding this fragment.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  /**
   * sign_recycler_view and task_recycler_view are separate lists. bind only finds them, and no
   * adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView signRecyclerView;

  /**
   * Typed as ImageView despite the Tv in its name; the layout must declare an ImageView, or a
   * subclass, under task_bo_title_tv.
   */
  @NonNull
  public final ImageView taskBoTitleTv;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView taskTitleTv;

  @NonNull
  public final TextView taskTopMoneyTv;

  private FragmentOldTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkCardAdIv, @NonNull TextView checkCardBottomTv,
      @NonNull LinearLayout checkCardLl, @NonNull TextView checkCardTv,
      @NonNull RelativeLayout dailyCheckTopRl, @NonNull TextView maxIv,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RecyclerView signRecyclerView, @NonNull ImageView taskBoTitleTv,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView taskTitleTv,
      @NonNull TextView taskTopMoneyTv) {
    this.rootView = rootView;
    this.checkCardAdIv = checkCardAdIv;
    this.checkCardBottomTv = checkCardBottomTv;
    this.checkCardLl = checkCardLl;
    this.checkCardTv = checkCardTv;
    this.dailyCheckTopRl = dailyCheckTopRl;
    this.maxIv = maxIv;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.signRecyclerView = signRecyclerView;
    this.taskBoTitleTv = taskBoTitleTv;
    this.taskRecyclerView = taskRecyclerView;
    this.taskTitleTv = taskTitleTv;
    this.taskTopMoneyTv = taskTopMoneyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. With attachToParent true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_old_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldTaskBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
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

      id = R.id.max_iv;
      TextView maxIv = ViewBindings.findChildViewById(rootView, id);
      if (maxIv == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      // The included toast is found as a plain View and then typed through its own binding on the
      // next step.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // A child missing inside the toast throws from the nested bind with that child's id, before
      // rl_cash_anim and later ids are checked.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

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

      id = R.id.task_bo_title_tv;
      ImageView taskBoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskBoTitleTv == null) {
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

      id = R.id.task_top_money_tv;
      TextView taskTopMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTopMoneyTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new FragmentOldTaskBinding((RelativeLayout) rootView, checkCardAdIv, checkCardBottomTv,
          checkCardLl, checkCardTv, dailyCheckTopRl, maxIv, binding_rewardCashToast, rlCashAnim,
          signRecyclerView, taskBoTitleTv, taskRecyclerView, taskTitleTv, taskTopMoneyTv);
    }
    // For example, if every view through max_iv is found but reward_cash_toast is absent, id holds
    // R.id.reward_cash_toast at the break, and the message names that include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
