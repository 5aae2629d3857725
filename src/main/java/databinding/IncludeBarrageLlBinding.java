/*
 * Wraps the include_barrage_ll layout, whose LinearLayout root holds an ImageView and a
 * BarrageView2; both are looked up once and kept in final fields. inflate builds the tree and
 * delegates to bind. bind checks barrage_img, then barrage_view, and throws a NullPointerException
 * that names the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.torlerel.drama.view.BarrageView2;

public final class IncludeBarrageLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barrageImg;

  @NonNull
  public final BarrageView2 barrageView;

  private IncludeBarrageLlBinding(@NonNull LinearLayout rootView, @NonNull ImageView barrageImg,
      @NonNull BarrageView2 barrageView) {
    this.rootView = rootView;
    this.barrageImg = barrageImg;
    this.barrageView = barrageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarrageLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBarrageLlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_barrage_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBarrageLlBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrage_img;
      ImageView barrageImg = ViewBindings.findChildViewById(rootView, id);
      if (barrageImg == null) {
        break missingId;
      }

      id = R.id.barrage_view;
      BarrageView2 barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      // Both children have been found by this point; the cast requires the bound root to be a
      // LinearLayout.
      return new IncludeBarrageLlBinding((LinearLayout) rootView, barrageImg, barrageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
