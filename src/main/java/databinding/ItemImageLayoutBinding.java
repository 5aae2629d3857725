/*
 * Binds item_image_layout: a RelativeLayout root containing a CardView, an ImageView and four text
 * views, three of them AppCompatTextView. Construction goes through inflate, which inflates
 * detached and optionally attaches, and then through bind, which resolves the six required ids in
 * a fixed order. A single missing id aborts binding with a NullPointerException naming that id, so
 * callers get either all six fields set or no object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView meyTitleTv;

  @NonNull
  public final AppCompatTextView meyTv;

  @NonNull
  public final AppCompatTextView tvCash;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * bind must pass the views in parameter order. Several parameters share the AppCompatTextView
   * type, so swapped arguments would still compile.
   */
  private ItemImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBg,
      @NonNull ImageView imageIv, @NonNull TextView meyTitleTv, @NonNull AppCompatTextView meyTv,
      @NonNull AppCompatTextView tvCash, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.imageIv = imageIv;
    this.meyTitleTv = meyTitleTv;
    this.meyTv = meyTv;
    this.tvCash = tvCash;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // card_bg is looked up first, so its absence is reported even if later ids are missing too.
      id = R.id.card_bg;
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.mey_title_tv;
      TextView meyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (meyTitleTv == null) {
        break missingId;
      }

      id = R.id.mey_tv;
      // meyTv, tvCash and tvTitle are all AppCompatTextView. A plain TextView with one of these
      // ids would throw ClassCastException on assignment, not the missing-view error.
      AppCompatTextView meyTv = ViewBindings.findChildViewById(rootView, id);
      if (meyTv == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemImageLayoutBinding((RelativeLayout) rootView, cardBg, imageIv, meyTitleTv, meyTv, tvCash,
          tvTitle);
    }
    // Reached only through a break and never after the return above, so id always names a lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
