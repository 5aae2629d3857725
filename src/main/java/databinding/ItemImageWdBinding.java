/*
 * Binds the item_image_wd layout, a RelativeLayout root with two required ImageViews, into typed
 * fields. Inflation and binding share one path: both inflate methods pass the new root to bind.
 * bind checks item_image and then selected_frame_layout, and throws naming whichever is first
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemImageWdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView selectedFrameLayout;

  private ItemImageWdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull ImageView selectedFrameLayout) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.selectedFrameLayout = selectedFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageWdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_wd, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch even though it is marked nullable, or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageWdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.selected_frame_layout;
      ImageView selectedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameLayout == null) {
        break missingId;
      }

      return new ItemImageWdBinding((RelativeLayout) rootView, itemImage, selectedFrameLayout);
    }
    // Reached only by a break. For example, a tree with item_image but no selected_frame_layout
    // arrives here with id set to the latter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
