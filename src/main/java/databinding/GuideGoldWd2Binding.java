/*
 * Gives typed access to the views of the guide_gold_wd2 layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up five required children by id in a fixed order
 * and hands them, with the root, to the private constructor. The binding only holds references
 * into the tree, and getRoot returns the same RelativeLayout that bind received. If a child is
 * missing, bind throws a NullPointerException naming the first absent id.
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

/**
 * Binds the guide_gold_wd2 layout. Changes to that layout file
 * change what bind must find.
 */
public final class GuideGoldWd2Binding implements ViewBinding {
  /**
   * This is the view passed to bind. bind casts it to RelativeLayout only after all five lookups
   * succeed, so a root of another class fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final RelativeLayout guideGoldWdIv;

  @NonNull
  public final TextView guideGoldWdTv;

  /**
   * The lookup in bind casts to AppCompatTextView, so the view at tv_btn must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvBtnSeconds;

  private GuideGoldWd2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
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
  public static GuideGoldWd2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideGoldWd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params and the
    // addView below does any attaching. That is why parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.guide_gold_wd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideGoldWd2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      return new GuideGoldWd2Binding((RelativeLayout) rootView, btnLl, guideGoldWdIv, guideGoldWdTv,
          tvBtn, tvBtnSeconds);
    }
    // For example, if btn_ll is found but guide_gold_wd_iv is not, id still holds
    // R.id.guide_gold_wd_iv at this point. The message names that entry, and the last three ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
