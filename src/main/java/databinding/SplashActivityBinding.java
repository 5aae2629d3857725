/*
 * Binds the splash_activity layout to typed references for its root RelativeLayout, one TextView
 * and one ImageView. The inflate overloads create the tree and pass it to bind. bind looks up both
 * children by ID and throws an exception naming the resource if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView splashBottomTv;

  @NonNull
  public final ImageView splashLauncherIv;

  private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView splashBottomTv,
      @NonNull ImageView splashLauncherIv) {
    this.rootView = rootView;
    this.splashBottomTv = splashBottomTv;
    this.splashLauncherIv = splashLauncherIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is unattached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate always receives false, so it returns the layout root for bind. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // splash_bottom_tv is checked first, so if both children are missing the message names only
    // that one.
    missingId: {
      id = R.id.splash_bottom_tv;
      TextView splashBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (splashBottomTv == null) {
        break missingId;
      }

      id = R.id.splash_launcher_iv;
      ImageView splashLauncherIv = ViewBindings.findChildViewById(rootView, id);
      if (splashLauncherIv == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a tree with any other root type throws
      // ClassCastException here.
      return new SplashActivityBinding((RelativeLayout) rootView, splashBottomTv, splashLauncherIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
