/*
 * Binds a layout whose only typed member is its FrameLayout root. inflate creates the tree from
 * its layout resource, and bind wraps it without looking up any children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Free.Drama.R;

public final class PlayerBottomDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlayerBottomDefaultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBottomDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBottomDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching happens through addView and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.player_bottom_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBottomDefaultBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root; casting null would otherwise
    // succeed and the binding would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new PlayerBottomDefaultBinding((FrameLayout) rootView);
  }
}
