/*
 * Wraps a layout whose LinearLayout root doubles as the layHome field, with one ImageView and four
 * TextViews beneath it. Both inflate overloads end in bind. bind casts the root first, then finds
 * each child by id in a fixed order, and throws a NullPointerException naming the first id it
 * cannot find. The result is a holder whose fields all point into one view tree.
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

public final class FirebaseBigLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and layHome can be used interchangeably.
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

  private FirebaseBigLayout2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layHome,
      @NonNull ImageView leftIv, @NonNull TextView noticeTv, @NonNull TextView tvBtn,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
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
  public static FirebaseBigLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirebaseBigLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. Passing parent here only shapes the layout
    // params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.firebase_big_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebaseBigLayout2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast, not by id lookup, because the child search only covers views
      // below the root. Since this cast runs before any lookup, a root that is not a LinearLayout
      // throws ClassCastException before any id is checked.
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
      // Each lookup is typed by the variable it is assigned to. A view with this id that is not a
      // TextView fails with ClassCastException rather than returning null.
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

      return new FirebaseBigLayout2Binding((LinearLayout) rootView, layHome, leftIv, noticeTv,
          tvBtn, tvDesc, tvTitle);
    }
    // Resources.getResourceName turns the int id into its full name of the form package:id/entry.
    // For example, a missing tv_desc is reported by that name even if tv_title is also missing,
    // because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
