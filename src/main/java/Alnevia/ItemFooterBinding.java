/*
 * Turns the item_footer layout into an object holding the three text views inside its FrameLayout
 * root. inflate creates the tree from the layout and bind finds each child by id, failing at the
 * first missing one.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemFooterBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to FrameLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoMore;

  private ItemFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLoadMore,
      @NonNull TextView tvLoading, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvLoadMore = tvLoadMore;
    this.tvLoading = tvLoading;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; it is attached below just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, for the error message.
    int id = R.id.tv_load_more;
    // Breaking out of this block on the first null skips the constructor and leaves id naming the
    // view not found.
    missingId: {
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, R.id.tv_load_more);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, R.id.tv_no_more);
      if (tvNoMore == null) {
        break missingId;
      }

      // All three text views are found before the root cast, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemFooterBinding((FrameLayout) rootView, tvLoadMore, tvLoading, tvNoMore);
    }
    // If tv_load_more and tv_loading are found but tv_no_more is not, the message ends with
    // "<package>:id/tv_no_more".
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
