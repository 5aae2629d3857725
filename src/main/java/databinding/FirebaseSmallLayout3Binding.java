/*
 * Binds the firebase_small_layout3 layout, whose root LinearLayout also serves as the lay_home
 * view. The inflate methods build the tree, and bind looks up five child views by id before
 * constructing the binding. bind throws a NullPointerException naming the first absent id, so a
 * returned binding has no null field.
 */
package databinding;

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

public final class FirebaseSmallLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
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

  private FirebaseSmallLayout3Binding(@NonNull LinearLayout rootView,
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
  public static FirebaseSmallLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirebaseSmallLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens separately below, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.firebase_small_layout3, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebaseSmallLayout3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // lay_home is not looked up by id: the root itself is taken as that view. If the root is not
      // a LinearLayout, this cast throws ClassCastException before any missing-id check runs.
      LinearLayout layHome = (LinearLayout) rootView;

      // If left_iv and tv_title are both missing, the break happens while id equals R.id.left_iv,
      // so only left_iv is reported.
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

      // rootView is cast a second time for the root parameter, so both of the first two arguments
      // refer to the same view.
      return new FirebaseSmallLayout3Binding((LinearLayout) rootView, layHome, leftIv, noticeTv,
          tvBtn, tvDesc, tvTitle);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
