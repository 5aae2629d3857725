/*
 * Binds the include_other_drama layout: a RelativeLayout root with a title TextView and a
 * RecyclerView. Either inflate overload creates the tree and passes it to bind, which resolves the
 * two children by ID in that order and, if one is absent, throws a NullPointerException carrying
 * its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class IncludeOtherDramaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView otherDramaTitleTv;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; callers must supply them.
   */
  @NonNull
  public final RecyclerView topChartsDramaRv;

  private IncludeOtherDramaBinding(@NonNull RelativeLayout rootView, @NonNull TextView otherDramaTitleTv,
      @NonNull RecyclerView topChartsDramaRv) {
    this.rootView = rootView;
    this.otherDramaTitleTv = otherDramaTitleTv;
    this.topChartsDramaRv = topChartsDramaRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOtherDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOtherDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_other_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOtherDramaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets every failed lookup jump to one shared error path, where id holds whichever
    // ID was last tried.
    missingId: {
      id = R.id.other_drama_title_tv;
      TextView otherDramaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDramaTitleTv == null) {
        break missingId;
      }

      id = R.id.top_charts_drama_rv;
      RecyclerView topChartsDramaRv = ViewBindings.findChildViewById(rootView, id);
      if (topChartsDramaRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IncludeOtherDramaBinding((RelativeLayout) rootView, otherDramaTitleTv, topChartsDramaRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
