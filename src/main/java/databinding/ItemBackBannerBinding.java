/*
 * Binds the item_back_banner layout, a RelativeLayout root holding two image views, item_iv and
 * normal_image_ll. inflate builds the tree and calls bind. bind looks up both ids in that order
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemBackBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIv;

  /**
   * Typed as ImageView despite its name, so the layout must declare an ImageView, or a subclass,
   * under normal_image_ll, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView normalImageLl;

  private ItemBackBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIv,
      @NonNull ImageView normalImageLl) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.normalImageLl = normalImageLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; attachToParent true adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_back_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackBannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.normal_image_ll;
      ImageView normalImageLl = ViewBindings.findChildViewById(rootView, id);
      if (normalImageLl == null) {
        break missingId;
      }

      return new ItemBackBannerBinding((RelativeLayout) rootView, itemIv, normalImageLl);
    }
    // For example, if item_iv is found but normal_image_ll is missing, the message names
    // normal_image_ll. If item_iv itself is missing, normal_image_ll is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
