/*
 * Binds the fragment_discover_gg layout, whose RelativeLayout root holds a FrameLayout and a
 * TitleView. inflate creates the view tree and hands it to bind, which finds both children by ID,
 * the FrameLayout first, and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.Free.Drama.view.TitleView;

public final class FragmentDiscoverGgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a plain FrameLayout; nothing here decides what it hosts, so callers fill it.
   */
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final TitleView cTitleView;

  private FragmentDiscoverGgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomFrameLayout,
      @NonNull TitleView cTitleView) {
    this.rootView = rootView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.cTitleView = cTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverGgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverGgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attaching, if asked, happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_gg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverGgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If bottom_frame_layout is present but c_title_view is not, id is left at R.id.c_title_view
    // and the message below names that entry.
    missingId: {
      id = R.id.bottom_frame_layout;
      FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      id = R.id.c_title_view;
      TitleView cTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentDiscoverGgBinding((RelativeLayout) rootView, bottomFrameLayout, cTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
