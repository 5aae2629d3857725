/*
 * Holds typed references to the four child views of the dialog_rating_bar layout, which has a
 * RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks
 * the children up by id in a fixed order. It either returns a binding whose fields are all
 * non-null or throws on the first id it cannot find.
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

import per.wsj.library.AndRatingBar;

public final class DialogRatingBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarTv;

  private DialogRatingBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTv,
      @NonNull ImageView closeIv, @NonNull AndRatingBar ratingBar,
      @NonNull TextView ratingBarTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.closeIv = closeIv;
    this.ratingBar = ratingBar;
    this.ratingBarTv = ratingBarTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The view
    // is added by hand below, which means attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.dialog_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_bar_tv;
      TextView ratingBarTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogRatingBarBinding((RelativeLayout) rootView, btnTv, closeIv, ratingBar,
          ratingBarTv);
    }
    // For example, if btn_tv is found but close_iv is absent, id holds R.id.close_iv when the
    // block breaks, and the message ends with the resource name of close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
