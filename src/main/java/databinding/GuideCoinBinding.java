/*
 * Binds the guide_coin layout. The inflate methods create the tree, and bind looks up nine
 * children by id in a fixed order before handing them to the private constructor. A missing child
 * ends the lookups with a NullPointerException naming that id, so an instance exists only when all
 * nine were found. The RelativeLayout root is exposed through getRoot.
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

public final class GuideCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  /**
   * Plain View type; any view class under center_view is accepted.
   */
  @NonNull
  public final View centerView;

  /**
   * Plain View type, like centerView, so any view class under cover_view is accepted.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView guideCoinArrowIv;

  /**
   * findChildViewById is generic, so assigning its result to RelativeLayout inserts a cast. A
   * different view class under guide_coin_iv fails with ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public final RelativeLayout guideCoinIv;

  @NonNull
  public final TextView guideCoinTv;

  @NonNull
  public final TitleView titleView;

  /**
   * Declared as AppCompatTextView, so the view under tv_btn must be that class or a subclass, or
   * the generic lookup's cast fails.
   */
  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvBtnSeconds;

  /**
   * Parameter order must match the call in bind. centerView and coverView share the View type, so
   * swapping them would compile unnoticed.
   */
  private GuideCoinBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull View centerView, @NonNull View coverView, @NonNull ImageView guideCoinArrowIv,
      @NonNull RelativeLayout guideCoinIv, @NonNull TextView guideCoinTv,
      @NonNull TitleView titleView, @NonNull AppCompatTextView tvBtn,
      @NonNull TextView tvBtnSeconds) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.centerView = centerView;
    this.coverView = coverView;
    this.guideCoinArrowIv = guideCoinArrowIv;
    this.guideCoinIv = guideCoinIv;
    this.guideCoinTv = guideCoinTv;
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
  public static GuideCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root keeps the parent's layout params while bind
    // still receives the guide_coin root itself.
    View root = inflater.inflate(R.layout.guide_coin, parent, false);
    if (attachToParent) {
      // A null parent combined with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With cover_view and tv_btn both absent, the break happens while id is R.id.cover_view, and
      // only that name reaches the message.
      id = R.id.btn_ll;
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

      id = R.id.guide_coin_arrow_iv;
      ImageView guideCoinArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (guideCoinArrowIv == null) {
        break missingId;
      }

      id = R.id.guide_coin_iv;
      RelativeLayout guideCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (guideCoinIv == null) {
        break missingId;
      }

      id = R.id.guide_coin_tv;
      TextView guideCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (guideCoinTv == null) {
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

      // Reached only after all nine lookups returned non-null; the root cast assumes guide_coin's
      // root is a RelativeLayout.
      return new GuideCoinBinding((RelativeLayout) rootView, btnLl, centerView, coverView,
          guideCoinArrowIv, guideCoinIv, guideCoinTv, titleView, tvBtn, tvBtnSeconds);
    }
    // Converts the id left by the failed step into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
