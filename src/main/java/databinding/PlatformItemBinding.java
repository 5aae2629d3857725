/*
 * Binds a layout of two image views to typed fields. inflate builds the tree and passes it to
 * bind, which requires both ids to be present and reports the first one absent.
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

public final class PlatformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Private; bind supplies both image views after checking each.
   */
  private PlatformItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlatform,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.imgPlatform = imgPlatform;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned, not the parent. With attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup leaves id set to the id it sought before breaking out.
    missingId: {
      id = R.id.img_platform;
      ImageView imgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // Needs a RelativeLayout root for this cast.
      return new PlatformItemBinding((RelativeLayout) rootView, imgPlatform, imgSelect);
    }
    // If img_platform is missing, img_select is never looked up and the message names
    // img_platform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
