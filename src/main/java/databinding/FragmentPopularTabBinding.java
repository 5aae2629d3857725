/*
 * Wraps the fragment_popular_tab layout, giving typed access to a nested scroll view, a list, a
 * text view, a refresh layout, a linear layout and an included footer. inflate creates the view
 * tree and hands its root to bind, and bind can also be called on an existing root. Lookups run in
 * a fixed order, and the first absent id aborts with a NullPointerException that names it, so a
 * constructed binding has every field set. The footer is the only child held as a nested binding
 * rather than as a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import Alnevia.ItemFooterBinding;

public final class FragmentPopularTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included footer, built from the view found under item_footer_include; the
   * footer's own children are reached through it, not through this class.
   */
  @NonNull
  public final ItemFooterBinding itemFooterInclude;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout upperModulesLl;

  private FragmentPopularTabBinding(@NonNull RelativeLayout rootView, @NonNull ItemFooterBinding itemFooterInclude,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerMain,
      @NonNull TextView selectedTv, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout upperModulesLl) {
    this.rootView = rootView;
    this.itemFooterInclude = itemFooterInclude;
    this.nestedScrollView = nestedScrollView;
    this.recyclerMain = recyclerMain;
    this.selectedTv = selectedTv;
    this.swipeRefresh = swipeRefresh;
    this.upperModulesLl = upperModulesLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps the
    // root detached; addView then attaches it only on request, which needs parent to be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_popular_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularTabBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_footer_include;
      // Fetched as a plain View because it is the root of an included layout; the typed wrapper is
      // made in the next step.
      View itemFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by ItemFooterBinding.bind
      // propagates directly and is not turned into the missing-id message below.
      ItemFooterBinding bindingItemFooterInclude = ItemFooterBinding.bind(itemFooterInclude);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_main;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.selected_tv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.upper_modules_ll;
      LinearLayout upperModulesLl = ViewBindings.findChildViewById(rootView, id);
      if (upperModulesLl == null) {
        break missingId;
      }

      // Stores the footer binding, not the raw include view, so callers go through
      // itemFooterInclude to reach the footer's children.
      return new FragmentPopularTabBinding((RelativeLayout) rootView, bindingItemFooterInclude, nestedScrollView,
          recyclerMain, selectedTv, swipeRefresh, upperModulesLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
