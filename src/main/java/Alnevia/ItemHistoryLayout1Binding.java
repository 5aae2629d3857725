/*
 * Binds the item_history_layout1 layout, a RelativeLayout root with a card, an image and three
 * text views, to typed fields. inflate creates the view tree and hands its root to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind searches for five required ids in
 * order and constructs the binding only if all are found. Otherwise it throws with the name of the
 * first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemHistoryLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ImageView imageIv;

  /**
   * The view found under tv_cash must be an AppCompatTextView; a view of another class under this
   * id fails at the assignment in bind rather than at the null check.
   */
  @NonNull
  public final AppCompatTextView tvCash;

  @NonNull
  public final TextView tvEp;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHistoryLayout1Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardBg,
      @NonNull ImageView imageIv, @NonNull AppCompatTextView tvCash, @NonNull TextView tvEp,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.imageIv = imageIv;
    this.tvCash = tvCash;
    this.tvEp = tvEp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without attaching
    // it, so adding it is left to the check below.
    View root = inflater.inflate(R.layout.item_history_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the id just searched, so only the first of
    // several missing views is reported.
    missingId: {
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

      id = R.id.tv_cash;
      AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_ep;
      TextView tvEp = ViewBindings.findChildViewById(rootView, id);
      if (tvEp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; the child lookups do not check
      // the root's type.
      return new ItemHistoryLayout1Binding((RelativeLayout) rootView, cardBg, imageIv, tvCash, tvEp,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
