/*
 * Binds the guide_wd_start layout, which has no child views referenced by id, so the binding only
 * exposes its RelativeLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Free.Drama.R;

public final class GuideWdStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GuideWdStartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideWdStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideWdStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_wd_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideWdStartBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there are no child lookups that would fail on a null
    // root first. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are checked, so any RelativeLayout passes, while another root type throws
    // ClassCastException.
    return new GuideWdStartBinding((RelativeLayout) rootView);
  }
}
