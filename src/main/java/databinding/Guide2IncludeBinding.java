package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the guide_2_rl layout included in activity_main as guide_2_include. Only its root is
 * bound: no code reads the guide's inner views through it.
 */
public final class Guide2IncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Guide2IncludeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide2IncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new Guide2IncludeBinding((RelativeLayout) rootView);
  }
}
