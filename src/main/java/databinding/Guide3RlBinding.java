/*
 * Binds the guide_3_rl layout. The inflate methods build the tree, and bind looks up three
 * children by id in a fixed order, throwing a NullPointerException that names the first missing
 * one. ActPlayBinding calls bind on its guide_3_include view, so a failure here also aborts
 * binding of that screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class Guide3RlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying center_line_view satisfies the lookup.
   */
  @NonNull
  public final View centerLineView;

  @NonNull
  public final RelativeLayout guide3CircleRl;

  @NonNull
  public final RelativeLayout guide3ZjRl;

  private Guide3RlBinding(@NonNull RelativeLayout rootView, @NonNull View centerLineView,
      @NonNull RelativeLayout guide3CircleRl, @NonNull RelativeLayout guide3ZjRl) {
    this.rootView = rootView;
    this.centerLineView = centerLineView;
    this.guide3CircleRl = guide3CircleRl;
    this.guide3ZjRl = guide3ZjRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide3RlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide3RlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind receives the RelativeLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.guide_3_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide3RlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id. With both the circle and zj views missing, the
      // message names guide_3_circle_rl.
      id = R.id.center_line_view;
      View centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

      id = R.id.guide_3_circle_rl;
      RelativeLayout guide3CircleRl = ViewBindings.findChildViewById(rootView, id);
      if (guide3CircleRl == null) {
        break missingId;
      }

      id = R.id.guide_3_zj_rl;
      RelativeLayout guide3ZjRl = ViewBindings.findChildViewById(rootView, id);
      if (guide3ZjRl == null) {
        break missingId;
      }

      // The cast requires the view being bound, whether inflated here or included by another
      // layout, to be a RelativeLayout.
      return new Guide3RlBinding((RelativeLayout) rootView, centerLineView, guide3CircleRl,
          guide3ZjRl);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
