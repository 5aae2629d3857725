/*
 * Binds the firebase_big_layout3 layout, a LinearLayout root with an image and four text views, to
 * typed fields. inflate creates the view tree and passes its root to bind, which can also be
 * called directly on an existing root. bind reuses the root as layHome and then looks up the five
 * remaining views in order. If any of them is absent, it throws with that view's resource name.
 * Both rootView and layHome end up referring to the same LinearLayout instance.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class FirebaseBigLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layHome;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FirebaseBigLayout3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layHome, @NonNull ImageView leftIv, @NonNull TextView noticeTv,
      @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layHome = layHome;
    this.leftIv = leftIv;
    this.noticeTv = noticeTv;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirebaseBigLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirebaseBigLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind; the addView call below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.firebase_big_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebaseBigLayout3Binding bind(@NonNull View rootView) {
    int id;
    // No lookup is done for layHome, so id is first assigned at the left_iv lookup and the throw
    // below never names the root.
    missingId: {
      // The root layout itself doubles as the layHome view.
      LinearLayout layHome = (LinearLayout) rootView;

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FirebaseBigLayout3Binding((LinearLayout) rootView, layHome, leftIv, noticeTv,
          tvBtn, tvDesc, tvTitle);
    }
    // Reached only by a break, and each break follows an assignment to id, so id names the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
