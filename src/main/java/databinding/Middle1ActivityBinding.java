/*
 * Binds middle1_activity, a RelativeLayout root with a LinearLayout, a RecyclerView, a
 * FrameLayout, an ImageView and a plain View field. inflate inflates detached, attaches only on
 * request, and passes the root to bind, which resolves the five required ids in a fixed order. Any
 * missing id stops binding at once with a NullPointerException naming it, so every field of a
 * returned instance is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class Middle1ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so bind accepts any view class for this id and the assignment cannot
   * fail with a cast error.
   */
  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final ImageView sureIv;

  @NonNull
  public final LinearLayout topLl;

  private Middle1ActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomFrameLayout,
      @NonNull RecyclerView recyclerView, @NonNull View statusBarPlaceholder,
      @NonNull ImageView sureIv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.recyclerView = recyclerView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.sureIv = sureIv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Middle1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must then add getRoot() to
    // the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Middle1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout's root. With true, the inflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.middle1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Middle1ActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      // A non-null result here only means that some view with this id exists below the root; its
      // class is not checked.
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.sure_iv;
      ImageView sureIv = ViewBindings.findChildViewById(rootView, id);
      if (sureIv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is the last check and runs only after all five ids
      // are found.
      return new Middle1ActivityBinding((RelativeLayout) rootView, bottomFrameLayout, recyclerView,
          statusBarPlaceholder, sureIv, topLl);
    }
    // For example, with recycler_view present but status_bar_placeholder absent, id holds
    // R.id.status_bar_placeholder, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
