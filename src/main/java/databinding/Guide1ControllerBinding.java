/*
 * Binds the guide_1_controller layout, whose RelativeLayout root holds a LinearLayout, two nested
 * RelativeLayouts, an image and two text views. inflate always inflates detached, attaches by hand
 * when asked, and then calls bind. bind resolves six required ids one after another and either
 * returns a fully populated binding or throws, naming the first id it could not find. Callers read
 * the public final fields directly, and nothing here changes a view after binding.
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

public final class Guide1ControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final RelativeLayout guide1CircleRl;

  @NonNull
  public final ImageView guide1Iv;

  @NonNull
  public final RelativeLayout guide1ZjRl;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvBtnSeconds;

  /**
   * All six view arguments are taken as non-null; bind checks each one before calling.
   */
  private Guide1ControllerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull RelativeLayout guide1CircleRl, @NonNull ImageView guide1Iv,
      @NonNull RelativeLayout guide1ZjRl, @NonNull AppCompatTextView tvBtn,
      @NonNull TextView tvBtnSeconds) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.guide1CircleRl = guide1CircleRl;
    this.guide1Iv = guide1Iv;
    this.guide1ZjRl = guide1ZjRl;
    this.tvBtn = tvBtn;
    this.tvBtnSeconds = tvBtnSeconds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide1ControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide1ControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_1_controller, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because the @Nullable parameter
      // is not checked before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide1ControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.guide_1_circle_rl;
      RelativeLayout guide1CircleRl = ViewBindings.findChildViewById(rootView, id);
      if (guide1CircleRl == null) {
        break missingId;
      }

      id = R.id.guide_1_iv;
      ImageView guide1Iv = ViewBindings.findChildViewById(rootView, id);
      if (guide1Iv == null) {
        break missingId;
      }

      id = R.id.guide_1_zj_rl;
      RelativeLayout guide1ZjRl = ViewBindings.findChildViewById(rootView, id);
      if (guide1ZjRl == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      // tvBtn is typed as AppCompatTextView while tvBtnSeconds is a plain TextView. The generic
      // lookup takes its type from the variable, so a view of the wrong class with this id fails
      // with ClassCastException on assignment, not with the missing-view error.
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_seconds;
      TextView tvBtnSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSeconds == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: with btn_ll and tv_btn both absent,
      // btn_ll is named because it is tested first.
      return new Guide1ControllerBinding((RelativeLayout) rootView, btnLl, guide1CircleRl, guide1Iv, guide1ZjRl,
          tvBtn, tvBtnSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
