/*
 * Binds the views of the dialog_force_temp layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up seven required child views in a fixed order and builds the instance only when all of them are
 * found. The first absent view stops the search and raises an exception naming it. The fields are
 * final and set once in the private constructor, so a binding always refers to the views it was
 * built from.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class DialogForceTempBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout,
   * so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final ImageView dialogLightIv;

  @NonNull
  public final RelativeLayout taskDialogLightRl;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreTxt;

  private DialogForceTempBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnConfirm, @NonNull ImageView dialogLightIv,
      @NonNull RelativeLayout taskDialogLightRl, @NonNull AppCompatTextView tvBtn,
      @NonNull TextView tvMoney, @NonNull TextView tvMoreTxt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogLightIv = dialogLightIv;
    this.taskDialogLightRl = taskDialogLightRl;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
    this.tvMoreTxt = tvMoreTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so the parent supplies layout params, then
    // attaches by hand below only when asked; either way bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_force_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceTempBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break out of this labeled
    // block leaves id naming the first absent view. For example, if btn_cancel is found but
    // btn_confirm is not, id is R.id.btn_confirm and the later views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      LinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_light_iv;
      ImageView dialogLightIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightIv == null) {
        break missingId;
      }

      id = R.id.task_dialog_light_rl;
      RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, id);
      if (taskDialogLightRl == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_txt;
      TextView tvMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTxt == null) {
        break missingId;
      }

      return new DialogForceTempBinding((LinearLayout) rootView, btnCancel, btnConfirm, dialogLightIv,
          taskDialogLightRl, tvBtn, tvMoney, tvMoreTxt);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
