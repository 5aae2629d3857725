/*
 * Holds typed references to the views of the activity_main layout, built in one of two ways:
 * inflate creates the tree from the layout resource and hands it to bind, or bind is called
 * directly on an existing root. bind looks up three required children, passes the included section
 * to Guide2IncludeBinding.bind, and throws a NullPointerException naming the first id it cannot
 * find. Every field is final and set once by the private constructor, so instances come only from
 * these static factories.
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
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.Free.Drama.common.mineview.BottomView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomView bottomNavigation;

  @NonNull
  public final Guide2IncludeBinding guide2Include;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomView bottomNavigation, @NonNull Guide2IncludeBinding guide2Include,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.guide2Include = guide2Include;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is skipped and the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachment is always false here; attaching
    // is done by hand below, so a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.guide_2_include;
      View guide2Include = ViewBindings.findChildViewById(rootView, id);
      if (guide2Include == null) {
        break missingId;
      }
      // The included view itself is not stored; only the binding returned for it is kept in
      // guide2Include.
      Guide2IncludeBinding binding_guide2Include = Guide2IncludeBinding.bind(guide2Include);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          binding_guide2Include, viewPager);
    }
    // id still holds the last value assigned before the break. For example, if bottom_navigation
    // is found but guide_2_include is not, the message names guide_2_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
