/*
 * Binds the dialog_privacy layout, whose root is a RelativeLayout, to eight typed child-view
 * fields. Both inflate overloads inflate the layout and pass the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind searches for each required id in turn and builds
 * the binding only if every view is present. Otherwise it throws with the name of the first
 * missing id. Fields are final and assigned once in the private constructor.
 */
package Alnevia;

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

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogTopRl;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rlLevelProRl;

  @NonNull
  public final TextView tvBtnDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogTopRl, @NonNull ImageView ivBtn, @NonNull RelativeLayout lay,
      @NonNull RelativeLayout rlLevelProRl, @NonNull TextView tvBtnDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvEnd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogTopRl = dialogTopRl;
    this.ivBtn = ivBtn;
    this.lay = lay;
    this.rlLevelProRl = rlLevelProRl;
    this.tvBtnDesc = tvBtnDesc;
    this.tvDesc2 = tvDesc2;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, and the root is added with
    // addView afterwards. In both cases the binding is built on the layout root itself rather than
    // on parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor call and lands at the throw below, with id
    // still set to the id that failed. The order of lookups decides which name is reported when
    // several views are missing.
    missingId: {
      id = R.id.dialog_top_rl;
      RelativeLayout dialogTopRl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopRl == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.rl_level_pro_rl;
      RelativeLayout rlLevelProRl = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelProRl == null) {
        break missingId;
      }

      id = R.id.tv_btn_desc;
      TextView tvBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a RelativeLayout, even when
      // every child was found.
      return new DialogPrivacyBinding((RelativeLayout) rootView, dialogTopRl, ivBtn, lay,
          rlLevelProRl, tvBtnDesc, tvDesc2, tvEnd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
