/*
 * Turns the dialog_ratio_increase layout into one object with a typed final field for each of its
 * fifteen named views. The two inflate overloads create the view tree from the layout and always
 * finish by calling bind on its root. bind finds each child by id in a fixed order and stops at
 * the first one that is absent. Callers then reach the old and new ratio cards, the withdraw and
 * cancel controls, the title view and the Lottie animation through the fields, and use getRoot as
 * the content of the dialog.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.Free.Drama.common.mineview.StrokeTextView;
import com.Free.Drama.view.TitleView;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogRatioIncreaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to RelativeLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout btnWithdraw;

  @NonNull
  public final LinearLayout centerRl;

  /**
   * Declared as a plain View, so whatever view carries click_title_view in the layout passes the
   * lookup; the other fields need a view of their declared class or subclass.
   */
  @NonNull
  public final View clickTitleView;

  @NonNull
  public final LottieAnimationView lotttieCaidai;

  @NonNull
  public final LinearLayout newRatioCard;

  @NonNull
  public final TextView newRatioLabelTv;

  /**
   * Typed as the project's StrokeTextView rather than TextView, so callers can reach its own
   * members; the view under new_ratio_tv must be of that class.
   */
  @NonNull
  public final StrokeTextView newRatioTv;

  @NonNull
  public final LinearLayout oldRatioCard;

  @NonNull
  public final TextView oldRatioLabelTv;

  @NonNull
  public final TextView oldRatioTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBtnWithdraw;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private so that instances come only from bind, which passes non-null views for every
   * parameter.
   */
  private DialogRatioIncreaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull LinearLayout btnWithdraw,
      @NonNull LinearLayout centerRl, @NonNull View clickTitleView,
      @NonNull LottieAnimationView lotttieCaidai, @NonNull LinearLayout newRatioCard,
      @NonNull TextView newRatioLabelTv, @NonNull StrokeTextView newRatioTv,
      @NonNull LinearLayout oldRatioCard, @NonNull TextView oldRatioLabelTv,
      @NonNull TextView oldRatioTv, @NonNull TextView rateTv, @NonNull TitleView titleView,
      @NonNull TextView tvBtnWithdraw, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.btnWithdraw = btnWithdraw;
    this.centerRl = centerRl;
    this.clickTitleView = clickTitleView;
    this.lotttieCaidai = lotttieCaidai;
    this.newRatioCard = newRatioCard;
    this.newRatioLabelTv = newRatioLabelTv;
    this.newRatioTv = newRatioTv;
    this.oldRatioCard = oldRatioCard;
    this.oldRatioLabelTv = oldRatioLabelTv;
    this.oldRatioTv = oldRatioTv;
    this.rateTv = rateTv;
    this.titleView = titleView;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatioIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatioIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create layout params that suit that
    // container without attaching, so bind always gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_ratio_increase, parent, false);
    if (attachToParent) {
      // Adding the view is left until after inflation, and bind then runs on a view that may
      // already be attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatioIncreaseBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, for the error message.
    int id = R.id.arrow_iv;
    // Each lookup first stores its id, then breaks out on null; reaching the return at the end of
    // the block means all fifteen views were found.
    missingId: {
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      LinearLayout btnWithdraw = ViewBindings.findChildViewById(rootView, R.id.btn_withdraw);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.center_rl;
      LinearLayout centerRl = ViewBindings.findChildViewById(rootView, R.id.center_rl);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.click_title_view;
      View clickTitleView = ViewBindings.findChildViewById(rootView, R.id.click_title_view);
      if (clickTitleView == null) {
        break missingId;
      }

      id = R.id.lotttie_caidai;
      // findChildViewById returns whatever type is assigned, so a view of another class under
      // lotttie_caidai makes this assignment throw ClassCastException rather than reach the null
      // check.
      LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, R.id.lotttie_caidai);
      if (lotttieCaidai == null) {
        break missingId;
      }

      id = R.id.new_ratio_card;
      LinearLayout newRatioCard = ViewBindings.findChildViewById(rootView, R.id.new_ratio_card);
      if (newRatioCard == null) {
        break missingId;
      }

      id = R.id.new_ratio_label_tv;
      TextView newRatioLabelTv = ViewBindings.findChildViewById(rootView, R.id.new_ratio_label_tv);
      if (newRatioLabelTv == null) {
        break missingId;
      }

      id = R.id.new_ratio_tv;
      StrokeTextView newRatioTv = ViewBindings.findChildViewById(rootView, R.id.new_ratio_tv);
      if (newRatioTv == null) {
        break missingId;
      }

      id = R.id.old_ratio_card;
      LinearLayout oldRatioCard = ViewBindings.findChildViewById(rootView, R.id.old_ratio_card);
      if (oldRatioCard == null) {
        break missingId;
      }

      id = R.id.old_ratio_label_tv;
      TextView oldRatioLabelTv = ViewBindings.findChildViewById(rootView, R.id.old_ratio_label_tv);
      if (oldRatioLabelTv == null) {
        break missingId;
      }

      id = R.id.old_ratio_tv;
      TextView oldRatioTv = ViewBindings.findChildViewById(rootView, R.id.old_ratio_tv);
      if (oldRatioTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, R.id.rate_tv);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_btn_withdraw;
      TextView tvBtnWithdraw = ViewBindings.findChildViewById(rootView, R.id.tv_btn_withdraw);
      if (tvBtnWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new DialogRatioIncreaseBinding((RelativeLayout) rootView, arrowIv, btnWithdraw,
          centerRl, clickTitleView, lotttieCaidai, newRatioCard, newRatioLabelTv, newRatioTv,
          oldRatioCard, oldRatioLabelTv, oldRatioTv, rateTv, titleView, tvBtnWithdraw, tvCancel);
    }
    // For example, if the first eleven lookups succeed and title_view is absent, id is
    // R.id.title_view and the message ends with "<package>:id/title_view". Later missing views
    // such as tv_cancel are not reported in the same exception.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
