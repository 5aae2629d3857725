/*
 * Binds the item_wd_inlimitedtime layout, a RelativeLayout root with two text views, to typed
 * fields. inflate creates the view tree and passes its root to bind, which finds both required
 * children and throws naming the first one that is absent.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemWdInlimitedtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of the two required children; bind looks it up first, so if both are missing the error
   * names wd_mey_tv.
   */
  @NonNull
  public final AppCompatTextView wdMeyTv;

  @NonNull
  public final TextView wdMeyTx;

  private ItemWdInlimitedtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView wdMeyTv, @NonNull TextView wdMeyTx) {
    this.rootView = rootView;
    this.wdMeyTv = wdMeyTv;
    this.wdMeyTx = wdMeyTx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWdInlimitedtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWdInlimitedtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root stays detached unless the check below adds it to parent.
    View root = inflater.inflate(R.layout.item_wd_inlimitedtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWdInlimitedtimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wd_mey_tv;
      AppCompatTextView wdMeyTv = ViewBindings.findChildViewById(rootView, id);
      if (wdMeyTv == null) {
        break missingId;
      }

      id = R.id.wd_mey_tx;
      TextView wdMeyTx = ViewBindings.findChildViewById(rootView, id);
      if (wdMeyTx == null) {
        break missingId;
      }

      return new ItemWdInlimitedtimeBinding((RelativeLayout) rootView, wdMeyTv, wdMeyTx);
    }
    // id holds whichever of the two lookups failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
