/*
 * Binds a layout of four children, a frame, a linear container, an image and a text, to typed
 * fields. inflate creates the tree from its layout resource and hands it to bind. bind checks the
 * four ids in a fixed order and breaks at the first absent one to report it; otherwise it builds
 * the binding around the RelativeLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemPage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView nextTv;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ItemPage2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomFrameLayout,
      @NonNull LinearLayout centerLl, @NonNull ImageView imageIv, @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.centerLl = centerLl;
    this.imageIv = imageIv;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root. A true attachToParent needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPage2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run bottom_frame_layout, center_ll, image_iv, next_tv; the first one that returns
    // null decides which id is reported.
    missingId: {
      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.center_ll;
      LinearLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ItemPage2Binding((RelativeLayout) rootView, bottomFrameLayout, centerLl, imageIv,
          nextTv);
    }
    // For example, with center_ll missing, id is R.id.center_ll, and image_iv and next_tv are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
