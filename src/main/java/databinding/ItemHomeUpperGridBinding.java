/*
 * Binds item_home_upper_grid, a LinearLayout holding a title TextView and a RecyclerView. inflate
 * creates the tree detached, optionally adds it to a parent, then hands it to bind. bind checks
 * the two required ids in order and either returns the binding or throws, naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemHomeUpperGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sectionRecycler;

  @NonNull
  public final TextView sectionTitleTv;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ItemHomeUpperGridBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sectionRecycler,
      @NonNull TextView sectionTitleTv) {
    this.rootView = rootView;
    this.sectionRecycler = sectionRecycler;
    this.sectionTitleTv = sectionTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUpperGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it. A container that adds its child views itself needs this form.
   */
  @NonNull
  public static ItemHomeUpperGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_upper_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUpperGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.section_recycler;
      RecyclerView sectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecycler == null) {
        break missingId;
      }

      id = R.id.section_title_tv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException here.
      return new ItemHomeUpperGridBinding((LinearLayout) rootView, sectionRecycler, sectionTitleTv);
    }
    // For example, if section_recycler is present but section_title_tv is not, id equals
    // R.id.section_title_tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
