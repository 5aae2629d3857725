/*
 * Holds typed references to the ten required views of the guide_wd layout, whose root is a
 * RelativeLayout. The inflate methods create the layout and hand its root to bind. bind looks each
 * view up in a fixed order and either builds the binding from all ten or throws on the first one
 * not found. The fields are final, so a binding stays tied to the one view tree it was bound to.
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
import com.Free.Drama.view.TitleView;

public final class GuideWdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final View centerView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView guide2ArrowIv;

  @NonNull
  public final RelativeLayout guide2Iv;

  @NonNull
  public final TextView guide2Tv;

  @NonNull
  public final ImageView handGuideIv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvBtnSeconds;

  /**
   * Private so every instance passes through bind, which has already checked that each argument is
   * non-null.
   */
  private GuideWdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull View centerView, @NonNull View coverView, @NonNull ImageView guide2ArrowIv,
      @NonNull RelativeLayout guide2Iv, @NonNull TextView guide2Tv,
      @NonNull ImageView handGuideIv, @NonNull TitleView titleView,
      @NonNull AppCompatTextView tvBtn, @NonNull TextView tvBtnSeconds) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.centerView = centerView;
    this.coverView = coverView;
    this.guide2ArrowIv = guide2ArrowIv;
    this.guide2Iv = guide2Iv;
    this.guide2Tv = guide2Tv;
    this.handGuideIv = handGuideIv;
    this.titleView = titleView;
    this.tvBtn = tvBtn;
    this.tvBtnSeconds = tvBtnSeconds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must add
    // it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With a parent the inflater still builds fitting layout params, and
    // it returns the root rather than parent, which bind requires; the addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.guide_wd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first
    // absent view. For example, if btn_ll is found but center_view is not, the message names
    // center_view and the later eight views are never searched.
    missingId: {
      id = R.id.btn_ll;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view of another class under the same id fails the implicit cast with a
      // ClassCastException.
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.guide_2_arrow_iv;
      ImageView guide2ArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (guide2ArrowIv == null) {
        break missingId;
      }

      id = R.id.guide_2_iv;
      RelativeLayout guide2Iv = ViewBindings.findChildViewById(rootView, id);
      if (guide2Iv == null) {
        break missingId;
      }

      id = R.id.guide_2_tv;
      TextView guide2Tv = ViewBindings.findChildViewById(rootView, id);
      if (guide2Tv == null) {
        break missingId;
      }

      id = R.id.hand_guide_iv;
      ImageView handGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (handGuideIv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // The cast assumes the bound tree's root is a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new GuideWdBinding((RelativeLayout) rootView, btnLl, centerView, coverView,
          guide2ArrowIv, guide2Iv, guide2Tv, handGuideIv, titleView, tvBtn, tvBtnSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
