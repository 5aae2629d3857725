/*
 * Gives typed access to the views of the item_laungues layout, whose root is a LinearLayout. The
 * inflate overloads create that tree and pass it to bind. bind finds six child views by id and
 * stores them in final fields. It throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ItemLaungesBinding implements ViewBinding {
  /**
   * Declared as LinearLayout to match the cast in bind; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLeftIv;

  @NonNull
  public final ImageView itemRightIv;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  @NonNull
  public final ImageView normalIv;

  @NonNull
  public final RelativeLayout selectedRl;

  private ItemLaungesBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemLeftIv,
      @NonNull ImageView itemRightIv, @NonNull TextView itemTitle1, @NonNull TextView itemTitle2,
      @NonNull ImageView normalIv, @NonNull RelativeLayout selectedRl) {
    this.rootView = rootView;
    this.itemLeftIv = itemLeftIv;
    this.itemRightIv = itemRightIv;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.normalIv = normalIv;
    this.selectedRl = selectedRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaungesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaungesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself rather than the parent.
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_laungues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaungesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id set to that view. The lookups run alphabetically,
    // so if normal_iv and selected_rl are both missing, normal_iv is named.
    missingId: {
      id = R.id.item_left_iv;
      ImageView itemLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftIv == null) {
        break missingId;
      }

      id = R.id.item_right_iv;
      ImageView itemRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRightIv == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.normal_iv;
      ImageView normalIv = ViewBindings.findChildViewById(rootView, id);
      if (normalIv == null) {
        break missingId;
      }

      id = R.id.selected_rl;
      RelativeLayout selectedRl = ViewBindings.findChildViewById(rootView, id);
      if (selectedRl == null) {
        break missingId;
      }

      // Only reached after all six views were found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLaungesBinding((LinearLayout) rootView, itemLeftIv, itemRightIv, itemTitle1,
          itemTitle2, normalIv, selectedRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
