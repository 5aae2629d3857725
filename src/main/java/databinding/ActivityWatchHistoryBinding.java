/*
 * Binds the watch-history screen's layout to typed fields. inflate builds the tree from its layout
 * resource and passes it to bind, which resolves eight required children by id and stops at the
 * first one absent. Two of them, the other-drama section and the footer, are included layouts and
 * are wrapped in their own binding objects before the constructor stores everything.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import Alnevia.ItemFooterBinding;

public final class ActivityWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included view through IncludeOtherDramaBinding, so that section's children are
   * reached via this field.
   */
  @NonNull
  public final IncludeOtherDramaBinding includeOtherDrama;

  /**
   * A single footer include, bound through the same ItemFooterBinding type the search screen uses
   * twice.
   */
  @NonNull
  public final ItemFooterBinding itemFooterInclude;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noContentView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final View statusBarPlaceholder;

  /**
   * Private: bind is the only way in, and it passes each value only after that value's null check.
   */
  private ActivityWatchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOtherDramaBinding includeOtherDrama, @NonNull ItemFooterBinding itemFooterInclude,
      @NonNull ImageView ivBack, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout noContentView, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvHistory, @NonNull View statusBarPlaceholder) {
    this.rootView = rootView;
    this.includeOtherDrama = includeOtherDrama;
    this.itemFooterInclude = itemFooterInclude;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.noContentView = noContentView;
    this.rlTitle = rlTitle;
    this.rvHistory = rvHistory;
    this.statusBarPlaceholder = statusBarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true the caller must supply a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.activity_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still naming the child that was sought.
    missingId: {
      id = R.id.include_other_drama;
      View includeOtherDrama = ViewBindings.findChildViewById(rootView, id);
      if (includeOtherDrama == null) {
        break missingId;
      }
      // Bound only after the null check above, so a missing include is reported as a missing id
      // rather than passed on as null.
      IncludeOtherDramaBinding binding_includeOtherDrama = IncludeOtherDramaBinding.bind(includeOtherDrama);

      id = R.id.item_footer_include;
      View itemFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterInclude == null) {
        break missingId;
      }
      ItemFooterBinding binding_itemFooterInclude = ItemFooterBinding.bind(itemFooterInclude);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      LinearLayout noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast is reached only once all eight children are
      // found.
      return new ActivityWatchHistoryBinding((RelativeLayout) rootView, binding_includeOtherDrama,
          binding_itemFooterInclude, ivBack, nestedScrollView, noContentView, rlTitle, rvHistory,
          statusBarPlaceholder);
    }
    // Only a break leads here. If iv_back is absent, both included views were already bound, and
    // the message names iv_back's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
