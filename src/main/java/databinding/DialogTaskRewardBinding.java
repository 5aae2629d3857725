/*
 * Turns the dialog_task_reward layout into one object with typed references to its root
 * RelativeLayout and eight child views, including a Lottie animation view. Either inflate overload
 * builds the tree and hands it to bind, and bind also accepts a tree inflated elsewhere. bind
 * checks each child by ID before the private constructor stores it. Any missing child ends binding
 * with an exception that names its resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogTaskRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, matching the cast that bind applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final LottieAnimationView lotttieCaidai;

  @NonNull
  public final TextView maxIv;

  @NonNull
  public final ImageView taskDialogLight;

  @NonNull
  public final RelativeLayout taskDialogLightRl;

  @NonNull
  public final TextView taskRewardTv;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvReceive;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private DialogTaskRewardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCardView,
      @NonNull LottieAnimationView lotttieCaidai, @NonNull TextView maxIv,
      @NonNull ImageView taskDialogLight, @NonNull RelativeLayout taskDialogLightRl,
      @NonNull TextView taskRewardTv, @NonNull AppCompatTextView tvBtn,
      @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.lotttieCaidai = lotttieCaidai;
    this.maxIv = maxIv;
    this.taskDialogLight = taskDialogLight;
    this.taskDialogLightRl = taskDialogLightRl;
    this.taskRewardTv = taskRewardTv;
    this.tvBtn = tvBtn;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the returned root carries no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root. Attaching, if
    // requested, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRewardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null. id then holds that view's ID for the
    // error code after the block.
    missingId: {
      id = R.id.btn_card_view;
      LinearLayout btnCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardView == null) {
        break missingId;
      }

      id = R.id.lotttie_caidai;
      LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, id);
      if (lotttieCaidai == null) {
        break missingId;
      }

      id = R.id.max_iv;
      TextView maxIv = ViewBindings.findChildViewById(rootView, id);
      if (maxIv == null) {
        break missingId;
      }

      id = R.id.task_dialog_light;
      ImageView taskDialogLight = ViewBindings.findChildViewById(rootView, id);
      if (taskDialogLight == null) {
        break missingId;
      }

      id = R.id.task_dialog_light_rl;
      RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, id);
      if (taskDialogLightRl == null) {
        break missingId;
      }

      id = R.id.task_reward_tv;
      TextView taskRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRewardTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type fails with
      // ClassCastException even though every child was found.
      return new DialogTaskRewardBinding((RelativeLayout) rootView, btnCardView, lotttieCaidai, maxIv,
          taskDialogLight, taskDialogLightRl, taskRewardTv, tvBtn, tvReceive);
    }
    // getResourceName turns the failed ID into its full resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
