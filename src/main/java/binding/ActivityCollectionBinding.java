/*
 * Binds the activity_collection layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and builds the immutable holder only once
 * every lookup succeeds. The two nested layouts are wrapped in their own binding objects, so
 * callers reach their views through includeOtherDrama and itemFooterInclude. The first id that is
 * not found stops the lookups and raises a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package binding;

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
import databinding.IncludeOtherDramaBinding;

/**
 * Holds final references to the root RelativeLayout and its required children. Every field is set
 * once, in the private constructor, and only bind calls that constructor.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the nested layout whose root carries the include_other_drama id, built by that
   * binding class's own bind.
   */
  @NonNull
  public final IncludeOtherDramaBinding includeOtherDrama;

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
   * Only reached after bind has found every view, so each argument is non-null when stored.
   */
  private ActivityCollectionBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Labeled block: if every lookup succeeds, control reaches the return; any break jumps to the
    // error code below with id still set to the lookup that failed.
    missingId: {
      id = R.id.include_other_drama;
      View includeOtherDrama = ViewBindings.findChildViewById(rootView, id);
      if (includeOtherDrama == null) {
        break missingId;
      }
      // The nested root is handed to its own binding class before the next lookup. Because lookups
      // run in this fixed order, only the first missing id is reported when several are absent.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityCollectionBinding((RelativeLayout) rootView, binding_includeOtherDrama,
          binding_itemFooterInclude, ivBack, nestedScrollView, noContentView, rlTitle, rvHistory,
          statusBarPlaceholder);
    }
    // Turns the numeric id into its full resource name, so a missing iv_back gives a message
    // ending in id/iv_back instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
