/*
 * Wraps a tab layout whose LinearLayout root holds three ImageViews and one TextView, giving typed
 * access to each of them. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. If any child is absent, bind throws, so an instance exists only when all four views
 * were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightCenterIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView tabTv;

  /**
   * Private, so bind is the only route in, and every field is non-null once an instance exists.
   */
  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIv,
      @NonNull ImageView rightCenterIv, @NonNull ImageView rightIv, @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.rightCenterIv = rightCenterIv;
    this.rightIv = rightIv;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, but attachment is always
    // refused here and done by addView below instead. That makes parent required to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.right_center_iv;
      ImageView rightCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (rightCenterIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.tab_tv;
      TextView tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // four lookups have succeeded.
      return new CustomTabBinding((LinearLayout) rootView, leftIv, rightCenterIv, rightIv, tabTv);
    }
    // id still holds the lookup that failed. If right_center_iv and tab_tv are both absent, the
    // search stops at right_center_iv, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
