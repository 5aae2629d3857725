/*
 * Binds the guide_gold_wd layout. The inflate methods build the tree, and bind resolves five
 * children by id in order, constructing the binding only once all are found. The first absent id
 * becomes the message of a NullPointerException, and getRoot returns the root RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class GuideGoldWdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  /**
   * Assigned from the generic lookup, so the view under guide_gold_wd_iv must be a RelativeLayout
   * or the implicit cast throws.
   */
  @NonNull
  public final RelativeLayout guideGoldWdIv;

  @NonNull
  public final TextView guideGoldWdTv;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvBtnSeconds;

  private GuideGoldWdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull RelativeLayout guideGoldWdIv, @NonNull TextView guideGoldWdTv,
      @NonNull AppCompatTextView tvBtn, @NonNull TextView tvBtnSeconds) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.guideGoldWdIv = guideGoldWdIv;
    this.guideGoldWdTv = guideGoldWdTv;
    this.tvBtn = tvBtn;
    this.tvBtnSeconds = tvBtnSeconds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideGoldWdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideGoldWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the guide_gold_wd root, which bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.guide_gold_wd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideGoldWdBinding bind(@NonNull View rootView) {
    // Assigned before each check, so when a break leaves the labeled block, id names the view that
    // was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; only a
    // complete run reaches the return inside it.
    missingId: {
      // If guide_gold_wd_tv and tv_btn_seconds are both missing, id is R.id.guide_gold_wd_tv at
      // the break, and only that name is reported.
      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.guide_gold_wd_iv;
      RelativeLayout guideGoldWdIv = ViewBindings.findChildViewById(rootView, id);
      if (guideGoldWdIv == null) {
        break missingId;
      }

      id = R.id.guide_gold_wd_tv;
      TextView guideGoldWdTv = ViewBindings.findChildViewById(rootView, id);
      if (guideGoldWdTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_seconds;
      TextView tvBtnSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSeconds == null) {
        break missingId;
      }

      // The argument order must match the constructor; the cast assumes the root is a
      // RelativeLayout.
      return new GuideGoldWdBinding((RelativeLayout) rootView, btnLl, guideGoldWdIv, guideGoldWdTv,
          tvBtn, tvBtnSeconds);
    }
    // getResourceName turns the numeric id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
