/*
 * Binds the fragment_top_tab2 layout: a refreshable screen with a loading animation, two sub-tab
 * labels, a chart list and a nested footer layout. Both inflate overloads end in bind, which looks
 * up each required child under the root in a fixed order. When all lookups succeed it returns the
 * holder with the root cast to RelativeLayout. When one fails it throws a NullPointerException
 * that names the first missing id.
 */
package binding;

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
import com.airbnb.lottie.LottieAnimationView;

/**
 * Immutable holder for one inflated fragment_top_tab2 tree. Callers use the public fields and
 * getRoot, and the private constructor keeps bind as the only way to create one.
 */
public final class FragmentTopTab2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested footer binding. It is built from the view with the item_footer_include id, so the
   * footer's own required views are checked too.
   */
  @NonNull
  public final ItemFooterBinding itemFooterInclude;

  /**
   * Lottie animation view found under the lotttie_loading id; the field name keeps that spelling.
   */
  @NonNull
  public final LottieAnimationView lotttieLoading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout subTabContainer;

  @NonNull
  public final TextView subTabTodayTv;

  @NonNull
  public final TextView subTabWeekTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView topChartsDramaRv;

  private FragmentTopTab2Binding(@NonNull RelativeLayout rootView,
      @NonNull ItemFooterBinding itemFooterInclude, @NonNull LottieAnimationView lotttieLoading,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout subTabContainer,
      @NonNull TextView subTabTodayTv, @NonNull TextView subTabWeekTv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView topChartsDramaRv) {
    this.rootView = rootView;
    this.itemFooterInclude = itemFooterInclude;
    this.lotttieLoading = lotttieLoading;
    this.nestedScrollView = nestedScrollView;
    this.subTabContainer = subTabContainer;
    this.subTabTodayTv = subTabTodayTv;
    this.subTabWeekTv = subTabWeekTv;
    this.swipeRefresh = swipeRefresh;
    this.topChartsDramaRv = topChartsDramaRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root itself, for example by passing
    // getRoot to a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching here would make inflate return
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_top_tab2, parent, false);
    // Adding the view by hand keeps the returned root the layout's own RelativeLayout, which bind
    // then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTab2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each break leaves this block early, and the code after it turns the last assigned id into
    // the error message.
    missingId: {
      id = R.id.item_footer_include;
      View itemFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterInclude == null) {
        break missingId;
      }
      // The footer lookup comes first, so if both the footer and the loading view are absent, the
      // error names item_footer_include.
      ItemFooterBinding binding_itemFooterInclude = ItemFooterBinding.bind(itemFooterInclude);

      id = R.id.lotttie_loading;
      LottieAnimationView lotttieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lotttieLoading == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sub_tab_container;
      LinearLayout subTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTabContainer == null) {
        break missingId;
      }

      id = R.id.sub_tab_today_tv;
      TextView subTabTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (subTabTodayTv == null) {
        break missingId;
      }

      id = R.id.sub_tab_week_tv;
      TextView subTabWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (subTabWeekTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_charts_drama_rv;
      RecyclerView topChartsDramaRv = ViewBindings.findChildViewById(rootView, id);
      if (topChartsDramaRv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentTopTab2Binding((RelativeLayout) rootView, binding_itemFooterInclude,
          lotttieLoading, nestedScrollView, subTabContainer, subTabTodayTv, subTabWeekTv,
          swipeRefresh, topChartsDramaRv);
    }
    // The resource name is looked up only on failure, so successful binds do no string work.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced; callers catching a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
