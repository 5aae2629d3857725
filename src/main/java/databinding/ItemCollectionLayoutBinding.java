/*
 * Binds the item_collection_layout tree, whose root must be a RelativeLayout, to nine typed child
 * views. The inflate overloads create the tree without attaching it, optionally add it to the
 * given parent, and then call bind. bind resolves each required id in declaration order and either
 * returns a fully populated binding or throws, so there is never a partly filled instance. All
 * fields are final, so a binding stays tied to the views that were found when bind ran.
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

public final class ItemCollectionLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the view handed to bind, not one of the children looked up
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  private ItemCollectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView dramaCardView, @NonNull ImageView otherDramaCollectionIv,
      @NonNull TextView otherDramaEpisTv, @NonNull ImageView otherDramaIv,
      @NonNull TextView otherDramaTitleEp, @NonNull TextView otherDramaTitleTv,
      @NonNull ImageView titleIv, @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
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
  public static ItemCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent. The root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only shapes the root's layout params.
    // Attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labelled block is left and
    // this value selects the resource name used in the error.
    int id;
    missingId: {
      id = R.id.drama_card_view;
      // findChildViewById searches below the root, and the assignment casts the result to
      // CardView. A view that has this id but a different class therefore fails with
      // ClassCastException, not with the missing-view message.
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

      // Last lookup. The order only decides which missing id gets reported: with both title_rl and
      // title_tv absent, the break at title_rl fires first and the message names title_rl.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine children are found. A root that is not a
      // RelativeLayout passes every lookup and then fails with ClassCastException.
      return new ItemCollectionLayoutBinding((RelativeLayout) rootView, dramaCardView,
          otherDramaCollectionIv, otherDramaEpisTv, otherDramaIv, otherDramaTitleEp,
          otherDramaTitleTv, titleIv, titleRl, titleTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // text names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
