/*
 * Binds player_end_view by inflating it straight into a required parent and then binding the
 * parent itself. Unlike the other bindings here, the root is the caller's ViewGroup, and the three
 * required children are looked up below it. getRoot therefore returns that parent, not a view
 * created from the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class PlayerEndViewBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever parent was passed in, not a root taken from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView continueCardView;

  @NonNull
  public final RelativeLayout coverRl;

  @NonNull
  public final TextView earnTv;

  private PlayerEndViewBinding(@NonNull View rootView, @NonNull CardView continueCardView,
      @NonNull RelativeLayout coverRl, @NonNull TextView earnTv) {
    this.rootView = rootView;
    this.continueCardView = continueCardView;
    this.coverRl = coverRl;
    this.earnTv = earnTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already in place
    // when bind searches it.
    inflater.inflate(R.layout.player_end_view, parent);
    // bind receives the parent, so the lookups cover every child of parent, including children it
    // had before this call.
    return bind(parent);
  }

  @NonNull
  public static PlayerEndViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.continue_card_view;
      CardView continueCardView = ViewBindings.findChildViewById(rootView, id);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.cover_rl;
      RelativeLayout coverRl = ViewBindings.findChildViewById(rootView, id);
      if (coverRl == null) {
        break missingId;
      }

      id = R.id.earn_tv;
      TextView earnTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTv == null) {
        break missingId;
      }

      // No cast is applied here, so any View passed to bind is accepted as the root.
      return new PlayerEndViewBinding(rootView, continueCardView, coverRl, earnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
