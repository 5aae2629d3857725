/*
 * Binds the item_history_layout2 layout, a RelativeLayout root with ten named descendants: two
 * CardViews, three ImageViews, four TextViews and a nested RelativeLayout. inflate builds the tree
 * and passes it to bind, which resolves the ten IDs in a fixed order and constructs the binding
 * only when all are present. The first missing ID stops the search and is reported in a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemHistoryLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two CardView references, with dramaCardView; this one is the first ID that bind looks
   * up.
   */
  @NonNull
  public final CardView cardViewParent;

  @NonNull
  public final CardView dramaCardView;

  @NonNull
  public final ImageView otherDramaCollectionIv;

  @NonNull
  public final TextView otherDramaEpisTv;

  @NonNull
  public final ImageView otherDramaIv;

  @NonNull
  public final TextView otherDramaTitleEp;

  @NonNull
  public final TextView otherDramaTitleTv;

  @NonNull
  public final ImageView titleIv;

  /**
   * A RelativeLayout inside the root, distinct from the root itself, which is held in rootView.
   */
  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Private because bind is the only caller, and it passes only references it has already checked
   * for null.
   */
  private ItemHistoryLayout2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewParent,
      @NonNull CardView dramaCardView, @NonNull ImageView otherDramaCollectionIv,
      @NonNull TextView otherDramaEpisTv, @NonNull ImageView otherDramaIv,
      @NonNull TextView otherDramaTitleEp, @NonNull TextView otherDramaTitleTv,
      @NonNull ImageView titleIv, @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardViewParent = cardViewParent;
    this.dramaCardView = dramaCardView;
    this.otherDramaCollectionIv = otherDramaCollectionIv;
    this.otherDramaEpisTv = otherDramaEpisTv;
    this.otherDramaIv = otherDramaIv;
    this.otherDramaTitleEp = otherDramaTitleEp;
    this.otherDramaTitleTv = otherDramaTitleTv;
    this.titleIv = titleIv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the attach step below can be made by hand; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_history_layout2, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below; if card_view_parent and drama_card_view are found but
    // other_drama_collection_iv is not, id is left at R.id.other_drama_collection_iv and that name
    // appears in the message.
    missingId: {
      id = R.id.card_view_parent;
      CardView cardViewParent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewParent == null) {
        break missingId;
      }

      id = R.id.drama_card_view;
      CardView dramaCardView = ViewBindings.findChildViewById(rootView, id);
      if (dramaCardView == null) {
        break missingId;
      }

      id = R.id.other_drama_collection_iv;
      ImageView otherDramaCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaCollectionIv == null) {
        break missingId;
      }

      id = R.id.other_drama_epis_tv;
      TextView otherDramaEpisTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaEpisTv == null) {
        break missingId;
      }

      id = R.id.other_drama_iv;
      ImageView otherDramaIv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaIv == null) {
        break missingId;
      }

      id = R.id.other_drama_title_ep;
      TextView otherDramaTitleEp = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaTitleEp == null) {
        break missingId;
      }

      id = R.id.other_drama_title_tv;
      TextView otherDramaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaTitleTv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout succeeds only if the layout's root element is one; otherwise it
      // throws ClassCastException.
      return new ItemHistoryLayout2Binding((RelativeLayout) rootView, cardViewParent, dramaCardView,
          otherDramaCollectionIv, otherDramaEpisTv, otherDramaIv, otherDramaTitleEp,
          otherDramaTitleTv, titleIv, titleRl, titleTv);
    }
    // The exception text is the fixed prefix followed by the resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
