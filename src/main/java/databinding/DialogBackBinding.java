/*
 * Inflates or wraps the dialog_back layout and holds typed references to its eight named child
 * views, rooted at a RelativeLayout. Both inflate overloads end in bind, which looks up each child
 * by resource ID in a fixed order and builds the binding only if every one is found. A missing
 * child stops the lookup and raises a NullPointerException naming the first absent ID. The fields
 * are final and set once in the private constructor, so a binding always refers to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class DialogBackBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which gives callers the RelativeLayout type rather than
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backBottomDescTv;

  @NonNull
  public final TextView backBottomTitleTv;

  /**
   * Paired in the layout with indicatorView below; the binding only hands out both views and
   * configures neither.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final ImageView centerTopIv;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView topBackTv;

  @NonNull
  public final TextView tvBtn;

  /**
   * Private so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private DialogBackBinding(@NonNull RelativeLayout rootView, @NonNull TextView backBottomDescTv,
      @NonNull TextView backBottomTitleTv, @NonNull BannerViewPager banner,
      @NonNull LinearLayout btnCardView, @NonNull ImageView centerTopIv,
      @NonNull IndicatorView indicatorView, @NonNull ImageView topBackTv,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.backBottomDescTv = backBottomDescTv;
    this.backBottomTitleTv = backBottomTitleTv;
    this.banner = banner;
    this.btnCardView = btnCardView;
    this.centerTopIv = centerTopIv;
    this.indicatorView = indicatorView;
    this.topBackTv = topBackTv;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build layout
    // params for the root, and attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.dialog_back, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still names the view that was not found; for example, if both text views are found but the
    // banner is not, the message carries the resource name of R.id.banner.
    missingId: {
      id = R.id.back_bottom_desc_tv;
      TextView backBottomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (backBottomDescTv == null) {
        break missingId;
      }

      id = R.id.back_bottom_title_tv;
      TextView backBottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (backBottomTitleTv == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_card_view;
      LinearLayout btnCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardView == null) {
        break missingId;
      }

      id = R.id.center_top_iv;
      ImageView centerTopIv = ViewBindings.findChildViewById(rootView, id);
      if (centerTopIv == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.top_back_tv;
      ImageView topBackTv = ViewBindings.findChildViewById(rootView, id);
      if (topBackTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogBackBinding((RelativeLayout) rootView, backBottomDescTv, backBottomTitleTv,
          banner, btnCardView, centerTopIv, indicatorView, topBackTv, tvBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
