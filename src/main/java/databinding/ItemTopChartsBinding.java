/*
 * Binds the item_top_charts layout, a RelativeLayout root with ten required child views, to typed
 * final fields. Each inflate method inflates the layout detached and passes the root to bind, so
 * inflating and binding an existing tree run the same checks. bind searches the ids in a fixed
 * order and stops at the first that is absent. A layout change that drops any of the ten views
 * therefore shows up as an exception at bind rather than as a null field later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemTopChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView dramaCardView;

  @NonNull
  public final TextView meyTitleTv;

  @NonNull
  public final AppCompatTextView meyTv;

  @NonNull
  public final TextView otherDramaDescTv;

  @NonNull
  public final ImageView otherDramaIv;

  @NonNull
  public final TextView otherDramaMoneyTv;

  @NonNull
  public final TextView otherDramaTitleTv;

  @NonNull
  public final RelativeLayout rankTopRl;

  @NonNull
  public final ImageView topChartsIv;

  @NonNull
  public final AppCompatTextView topChartsTv;

  private ItemTopChartsBinding(@NonNull RelativeLayout rootView, @NonNull CardView dramaCardView,
      @NonNull TextView meyTitleTv, @NonNull AppCompatTextView meyTv,
      @NonNull TextView otherDramaDescTv, @NonNull ImageView otherDramaIv,
      @NonNull TextView otherDramaMoneyTv, @NonNull TextView otherDramaTitleTv,
      @NonNull RelativeLayout rankTopRl, @NonNull ImageView topChartsIv,
      @NonNull AppCompatTextView topChartsTv) {
    this.rootView = rootView;
    this.dramaCardView = dramaCardView;
    this.meyTitleTv = meyTitleTv;
    this.meyTv = meyTv;
    this.otherDramaDescTv = otherDramaDescTv;
    this.otherDramaIv = otherDramaIv;
    this.otherDramaMoneyTv = otherDramaMoneyTv;
    this.otherDramaTitleTv = otherDramaTitleTv;
    this.rankTopRl = rankTopRl;
    this.topChartsIv = topChartsIv;
    this.topChartsTv = topChartsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received; every field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static ItemTopChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets parent's LayoutParams shape the root without
    // attaching it yet. It also makes inflate return the root itself rather than parent.
    View root = inflater.inflate(R.layout.item_top_charts, parent, false);
    // The attach is done here instead of by the inflater so that bind always receives the inflated
    // root. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block is a single exit for all ten failure cases. Each lookup sets id first, so
    // breaking out leaves id holding the failing view's id; for example, mey_tv when the two views
    // before it were found.
    missingId: {
      id = R.id.drama_card_view;
      // A match whose class is not CardView throws ClassCastException on this assignment instead
      // of yielding null.
      CardView dramaCardView = ViewBindings.findChildViewById(rootView, id);
      if (dramaCardView == null) {
        break missingId;
      }

      id = R.id.mey_title_tv;
      TextView meyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (meyTitleTv == null) {
        break missingId;
      }

      id = R.id.mey_tv;
      AppCompatTextView meyTv = ViewBindings.findChildViewById(rootView, id);
      if (meyTv == null) {
        break missingId;
      }

      id = R.id.other_drama_desc_tv;
      TextView otherDramaDescTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaDescTv == null) {
        break missingId;
      }

      id = R.id.other_drama_iv;
      ImageView otherDramaIv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaIv == null) {
        break missingId;
      }

      id = R.id.other_drama_money_tv;
      TextView otherDramaMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaMoneyTv == null) {
        break missingId;
      }

      id = R.id.other_drama_title_tv;
      TextView otherDramaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaTitleTv == null) {
        break missingId;
      }

      id = R.id.rank_top_rl;
      RelativeLayout rankTopRl = ViewBindings.findChildViewById(rootView, id);
      if (rankTopRl == null) {
        break missingId;
      }

      id = R.id.top_charts_iv;
      ImageView topChartsIv = ViewBindings.findChildViewById(rootView, id);
      if (topChartsIv == null) {
        break missingId;
      }

      id = R.id.top_charts_tv;
      AppCompatTextView topChartsTv = ViewBindings.findChildViewById(rootView, id);
      if (topChartsTv == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; binding a tree with another root type throws
      // after all lookups succeed.
      return new ItemTopChartsBinding((RelativeLayout) rootView, dramaCardView, meyTitleTv, meyTv,
          otherDramaDescTv, otherDramaIv, otherDramaMoneyTv, otherDramaTitleTv, rankTopRl,
          topChartsIv, topChartsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
