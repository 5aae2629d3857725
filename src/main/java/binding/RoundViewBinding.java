/*
 * Binds the round_view layout: a root RelativeLayout holding a centre layout, three text views,
 * four SVGA image views, an image view and a ProgressBar. Both inflate overloads create the tree
 * detached and pass its root to bind. bind fetches the ten children in declaration order and
 * builds the holder once every one is found. The first absent id ends binding with a
 * NullPointerException that names it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.Free.Drama.common.mineview.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Immutable holder for one inflated round_view tree, with ten required child views plus the root.
 */
public final class RoundViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final TextView circleTv;

  /**
   * Found under circle_tv1 and typed as the app's StrokeTextView; circleTv2 is found the same way.
   * The view with that id must be that class, or the lookup fails.
   */
  @NonNull
  public final StrokeTextView circleTv1;

  @NonNull
  public final StrokeTextView circleTv2;

  /**
   * An SVGAImageView despite the lottie prefix; all four lottie-named fields are declared with
   * this type.
   */
  @NonNull
  public final SVGAImageView lottieAdd;

  @NonNull
  public final SVGAImageView lottieCompleted;

  @NonNull
  public final SVGAImageView lottieProgress1;

  @NonNull
  public final SVGAImageView lottieProgress2;

  @NonNull
  public final ImageView moneyIv;

  /**
   * Found under the camel-case id progressBar, unlike the snake-case ids of the other children.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views exactly as bind passes them. Its parameter order matches the field order,
   * which is also the lookup order in bind.
   */
  private RoundViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull TextView circleTv, @NonNull StrokeTextView circleTv1,
      @NonNull StrokeTextView circleTv2, @NonNull SVGAImageView lottieAdd,
      @NonNull SVGAImageView lottieCompleted, @NonNull SVGAImageView lottieProgress1,
      @NonNull SVGAImageView lottieProgress2, @NonNull ImageView moneyIv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.circleTv = circleTv;
    this.circleTv1 = circleTv1;
    this.circleTv2 = circleTv2;
    this.lottieAdd = lottieAdd;
    this.lottieCompleted = lottieCompleted;
    this.lottieProgress1 = lottieProgress1;
    this.lottieProgress2 = lottieProgress2;
    this.moneyIv = moneyIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it, so the returned view
    // stays the layout's RelativeLayout.
    View root = inflater.inflate(R.layout.round_view, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, when parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break from anywhere inside skips straight to the resource-name lookup below with id set to
    // the view that was not found.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.circle_tv;
      TextView circleTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = R.id.circle_tv1;
      // findChildViewById infers the target type from the assignment; if the view under this id is
      // not a StrokeTextView, a ClassCastException results instead of the missing-view error.
      StrokeTextView circleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (circleTv1 == null) {
        break missingId;
      }

      id = R.id.circle_tv2;
      StrokeTextView circleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (circleTv2 == null) {
        break missingId;
      }

      id = R.id.lottie_add;
      SVGAImageView lottieAdd = ViewBindings.findChildViewById(rootView, id);
      if (lottieAdd == null) {
        break missingId;
      }

      id = R.id.lottie_completed;
      SVGAImageView lottieCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lottieCompleted == null) {
        break missingId;
      }

      id = R.id.lottie_progress1;
      SVGAImageView lottieProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress1 == null) {
        break missingId;
      }

      id = R.id.lottie_progress2;
      SVGAImageView lottieProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress2 == null) {
        break missingId;
      }

      id = R.id.money_iv;
      ImageView moneyIv = ViewBindings.findChildViewById(rootView, id);
      if (moneyIv == null) {
        break missingId;
      }

      // Last of the ten lookups, so a missing progressBar is reported only when the nine earlier
      // views are present.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new RoundViewBinding((RelativeLayout) rootView, centerRl, circleTv, circleTv1,
          circleTv2, lottieAdd, lottieCompleted, lottieProgress1, lottieProgress2, moneyIv,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message by concatenation, so a missing money_iv gives "Missing required view with
    // ID: " followed by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
