/*
 * Turns the guide_4_rl layout into one object with typed final fields for its seven named views.
 * inflate creates the tree from the layout and passes the root to bind, which can also bind a tree
 * inflated elsewhere. bind looks up each child by id, stops with an exception at the first one
 * missing, and otherwise builds the instance through the private constructor.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.airbnb.lottie.LottieAnimationView;

public final class Guide4RlBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the inflated layout's top element must be a RelativeLayout for
   * the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogLightIv;

  @NonNull
  public final ImageView dialogRoundEndGuideTitle;

  @NonNull
  public final ImageView handGuideIv;

  @NonNull
  public final LottieAnimationView lotttieCaidai;

  @NonNull
  public final RelativeLayout taskDialogLightRl;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvMoney;

  /**
   * Instances come only from bind, which passes checked non-null views, so no field needs a null
   * check by callers.
   */
  private Guide4RlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogLightIv,
      @NonNull ImageView dialogRoundEndGuideTitle, @NonNull ImageView handGuideIv,
      @NonNull LottieAnimationView lotttieCaidai, @NonNull RelativeLayout taskDialogLightRl,
      @NonNull TextView tvBtn, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.dialogLightIv = dialogLightIv;
    this.dialogRoundEndGuideTitle = dialogRoundEndGuideTitle;
    this.handGuideIv = handGuideIv;
    this.lotttieCaidai = lotttieCaidai;
    this.taskDialogLightRl = taskDialogLightRl;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide4RlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout params from a container until it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide4RlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching is done
    // separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_4_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide4RlBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, for the error message.
    int id = R.id.dialog_light_iv;
    // Lookups run in the order shown, and each one sets id before searching so that a break leaves
    // id naming the view that was not found.
    missingId: {
      ImageView dialogLightIv = ViewBindings.findChildViewById(rootView, R.id.dialog_light_iv);
      if (dialogLightIv == null) {
        break missingId;
      }

      id = R.id.dialog_round_end_guide_title;
      ImageView dialogRoundEndGuideTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_round_end_guide_title);
      if (dialogRoundEndGuideTitle == null) {
        break missingId;
      }

      id = R.id.hand_guide_iv;
      ImageView handGuideIv = ViewBindings.findChildViewById(rootView, R.id.hand_guide_iv);
      if (handGuideIv == null) {
        break missingId;
      }

      id = R.id.lotttie_caidai;
      // The found view must be a LottieAnimationView or subclass; any other class under
      // lotttie_caidai throws ClassCastException at this assignment.
      LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, R.id.lotttie_caidai);
      if (lotttieCaidai == null) {
        break missingId;
      }

      id = R.id.task_dialog_light_rl;
      RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, R.id.task_dialog_light_rl);
      if (taskDialogLightRl == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, R.id.tv_btn);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new Guide4RlBinding((RelativeLayout) rootView, dialogLightIv, dialogRoundEndGuideTitle,
          handGuideIv, lotttieCaidai, taskDialogLightRl, tvBtn, tvMoney);
    }
    // If dialog_light_iv is found but dialog_round_end_guide_title is not, the message reads
    // "Missing required view with ID: <package>:id/dialog_round_end_guide_title".
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
