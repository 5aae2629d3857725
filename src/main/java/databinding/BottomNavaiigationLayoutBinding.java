/*
 * Binds the four children of the bottom_navaiigation_layout layout to typed fields. inflate builds
 * the tree and passes the root to bind. bind looks up tab_home_layout, tab_img, tab_text_view and
 * task_red_point_tv in that order, and calls the private constructor only when all four exist. Any
 * missing one ends in a NullPointerException, and the root must be a RelativeLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class BottomNavaiigationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final ImageView tabImg;

  @NonNull
  public final TextView tabTextView;

  /**
   * Typed as AppCompatTextView, while tabTextView is a plain TextView. bind enforces each declared
   * class when it assigns the found view.
   */
  @NonNull
  public final AppCompatTextView taskRedPointTv;

  private BottomNavaiigationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabHomeLayout, @NonNull ImageView tabImg, @NonNull TextView tabTextView,
      @NonNull AppCompatTextView taskRedPointTv) {
    this.rootView = rootView;
    this.tabHomeLayout = tabHomeLayout;
    this.tabImg = tabImg;
    this.tabTextView = tabTextView;
    this.taskRedPointTv = taskRedPointTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent.
    // Attachment, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_navaiigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavaiigationLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // When several children are missing, only the first in lookup order is named. For example, if
    // tab_img and task_red_point_tv are both absent, the message names tab_img.
    missingId: {
      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_img;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.tab_text_view;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      id = R.id.task_red_point_tv;
      AppCompatTextView taskRedPointTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRedPointTv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups pass, so a root of another class
      // throws ClassCastException here.
      return new BottomNavaiigationLayoutBinding((RelativeLayout) rootView, tabHomeLayout, tabImg,
          tabTextView, taskRedPointTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
