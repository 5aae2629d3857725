/*
 * Binds the dialog_net_work layout: inflate builds the view tree from the resource, optionally
 * attaches it, and passes the root to bind. bind resolves five required children in a fixed order:
 * two ImageViews, an inner RelativeLayout and two TextViews. If any lookup returns null, bind
 * stops there and throws a NullPointerException carrying that id's resource name, so a partly
 * built binding never escapes. The root must be a RelativeLayout for the final cast to succeed.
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

public final class DialogNetWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView setUpIdTv;

  @NonNull
  public final TextView tvTry;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private DialogNetWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSound, @NonNull RelativeLayout lay, @NonNull TextView setUpIdTv,
      @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSound = ivSound;
    this.lay = lay;
    this.setUpIdTv = setUpIdTv;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below rather than to the inflater, so one code path serves
    // both the detached and the attached case.
    View root = inflater.inflate(R.layout.dialog_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.lay;
      // lay is a RelativeLayout distinct from rootView; the lookup searches only the root's
      // children, so the root's own id would not match.
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.set_up_id_tv;
      TextView setUpIdTv = ViewBindings.findChildViewById(rootView, id);
      if (setUpIdTv == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      return new DialogNetWorkBinding((RelativeLayout) rootView, ivClose, ivSound, lay, setUpIdTv, tvTry);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
