/*
 * Binds the item_coin layout, whose root RelativeLayout holds two text views and two frame
 * layouts. inflate creates the tree and delegates to bind. bind checks each required child in turn
 * and either returns the filled holder or throws a NullPointerException naming the first absent
 * id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

/**
 * One instance per inflated item_coin view; the fields are final and non-null once bind returns.
 */
public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView coinItemBottomTv;

  /**
   * One of two FrameLayout children, found under lock_frame_layout; selectedFrameLayout is the
   * other.
   */
  @NonNull
  public final FrameLayout lockFrameLayout;

  @NonNull
  public final FrameLayout selectedFrameLayout;

  @NonNull
  public final AppCompatTextView wdMeyTv;

  private ItemCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView coinItemBottomTv, @NonNull FrameLayout lockFrameLayout,
      @NonNull FrameLayout selectedFrameLayout, @NonNull AppCompatTextView wdMeyTv) {
    this.rootView = rootView;
    this.coinItemBottomTv = coinItemBottomTv;
    this.lockFrameLayout = lockFrameLayout;
    this.selectedFrameLayout = selectedFrameLayout;
    this.wdMeyTv = wdMeyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the next step attaches it only on request,
    // and a null parent there throws.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out here, leaving id set to the id that was not found.
    missingId: {
      id = R.id.coin_item_bottom_tv;
      AppCompatTextView coinItemBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (coinItemBottomTv == null) {
        break missingId;
      }

      id = R.id.lock_frame_layout;
      FrameLayout lockFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockFrameLayout == null) {
        break missingId;
      }

      id = R.id.selected_frame_layout;
      FrameLayout selectedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameLayout == null) {
        break missingId;
      }

      // Text view found under wd_mey_tv, the last required lookup, so it is reported only when the
      // three earlier views exist.
      id = R.id.wd_mey_tv;
      AppCompatTextView wdMeyTv = ViewBindings.findChildViewById(rootView, id);
      if (wdMeyTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCoinBinding((RelativeLayout) rootView, coinItemBottomTv, lockFrameLayout,
          selectedFrameLayout, wdMeyTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
