/*
 * Binds the search screen's inflated layout to typed fields, so callers reach its eighteen public
 * children without repeated lookups. A caller uses inflate to build the view tree from the layout
 * resource, or bind to wrap a tree it already has. Both paths end in bind, which resolves every
 * required child by id and wraps the three included sub-layouts in their own bindings. Only then
 * does it call the private constructor, whose fields hold references into the tree returned by
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import Alnevia.ItemFooterBinding;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The same view handed to bind; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnArrowIv;

  @NonNull
  public final ImageView btnCleanIv;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final TextView historyMoreTv;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Holds a binding for an included layout, built from the include's root view rather than as a
   * plain view reference, so that section's children are reached through this object.
   */
  @NonNull
  public final IncludeOtherDramaBinding includeOtherDrama;

  /**
   * The two footer fields share ItemFooterBinding but wrap two separate included views, one per
   * include id, so each carries its own set of children.
   */
  @NonNull
  public final ItemFooterBinding itemRankFooterInclude;

  @NonNull
  public final ItemFooterBinding itemSearchFooterInclude;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noContentView;

  @NonNull
  public final AppCompatTextView searchBtn;

  @NonNull
  public final LinearLayout searchEntry;

  @NonNull
  public final RelativeLayout searchHistoryRl;

  @NonNull
  public final LinearLayout searchMoreLl;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final RelativeLayout searchResultRl;

  /**
   * Typed as plain View because bind looks it up without any narrower type.
   */
  @NonNull
  public final View statusBarPlaceholder;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnArrowIv, @NonNull ImageView btnCleanIv, @NonNull EditText etKeyword,
      @NonNull TextView historyMoreTv, @NonNull RecyclerView historyRecyclerView,
      @NonNull IncludeOtherDramaBinding includeOtherDrama, @NonNull ItemFooterBinding itemRankFooterInclude,
      @NonNull ItemFooterBinding itemSearchFooterInclude, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout noContentView, @NonNull AppCompatTextView searchBtn,
      @NonNull LinearLayout searchEntry, @NonNull RelativeLayout searchHistoryRl,
      @NonNull LinearLayout searchMoreLl, @NonNull RecyclerView searchResultRecyclerView,
      @NonNull RelativeLayout searchResultRl, @NonNull View statusBarPlaceholder) {
    this.rootView = rootView;
    this.back = back;
    this.btnArrowIv = btnArrowIv;
    this.btnCleanIv = btnCleanIv;
    this.etKeyword = etKeyword;
    this.historyMoreTv = historyMoreTv;
    this.historyRecyclerView = historyRecyclerView;
    this.includeOtherDrama = includeOtherDrama;
    this.itemRankFooterInclude = itemRankFooterInclude;
    this.itemSearchFooterInclude = itemSearchFooterInclude;
    this.nestedScrollView = nestedScrollView;
    this.noContentView = noContentView;
    this.searchBtn = searchBtn;
    this.searchEntry = searchEntry;
    this.searchHistoryRl = searchHistoryRl;
    this.searchMoreLl = searchMoreLl;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchResultRl = searchResultRl;
    this.statusBarPlaceholder = statusBarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, and the parent is used only to build layout params. Attachment
    // then happens through addView, which requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all child lookups, so inflated and pre-existing trees pass through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets any failed lookup jump past the return with id still set to the id
    // that was being sought.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_arrow_iv;
      ImageView btnArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowIv == null) {
        break missingId;
      }

      id = R.id.btn_clean_iv;
      ImageView btnCleanIv = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanIv == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.history_more_tv;
      TextView historyMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (historyMoreTv == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.include_other_drama;
      View includeOtherDrama = ViewBindings.findChildViewById(rootView, id);
      if (includeOtherDrama == null) {
        break missingId;
      }
      // The included root is bound right after its null check, so a tree missing the include never
      // reaches IncludeOtherDramaBinding.bind.
      IncludeOtherDramaBinding binding_includeOtherDrama = IncludeOtherDramaBinding.bind(includeOtherDrama);

      id = R.id.item_rank_footer_include;
      View itemRankFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemRankFooterInclude == null) {
        break missingId;
      }
      ItemFooterBinding binding_itemRankFooterInclude = ItemFooterBinding.bind(itemRankFooterInclude);

      id = R.id.item_search_footer_include;
      View itemSearchFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchFooterInclude == null) {
        break missingId;
      }
      ItemFooterBinding binding_itemSearchFooterInclude = ItemFooterBinding.bind(itemSearchFooterInclude);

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

      id = R.id.search_btn;
      AppCompatTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_entry;
      LinearLayout searchEntry = ViewBindings.findChildViewById(rootView, id);
      if (searchEntry == null) {
        break missingId;
      }

      id = R.id.search_history_rl;
      RelativeLayout searchHistoryRl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRl == null) {
        break missingId;
      }

      id = R.id.search_more_ll;
      LinearLayout searchMoreLl = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreLl == null) {
        break missingId;
      }

      id = R.id.search_result_recycler_view;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_result_rl;
      RelativeLayout searchResultRl = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRl == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails with
      // ClassCastException here, after all children were found.
      return new ActivitySearchBinding((RelativeLayout) rootView, back, btnArrowIv, btnCleanIv,
          etKeyword, historyMoreTv, historyRecyclerView, binding_includeOtherDrama,
          binding_itemRankFooterInclude, binding_itemSearchFooterInclude, nestedScrollView,
          noContentView, searchBtn, searchEntry, searchHistoryRl, searchMoreLl,
          searchResultRecyclerView, searchResultRl, statusBarPlaceholder);
    }
    // Reached only by a break, so id names the first missing child. For example, with back present
    // and btn_arrow_iv absent, id is R.id.btn_arrow_iv and the message ends in its full resource
    // name in package:id/btn_arrow_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
