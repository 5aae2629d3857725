/*
 * Turns the dialog_confirm_with_info layout into one object whose fields hold its views with their
 * proper types. The inflate overloads build the view tree from the layout and pass its root to
 * bind. bind looks up each required child by id and hands them all to the private constructor, and
 * it can also be called alone on a tree inflated elsewhere. After that, callers read views through
 * the final fields and use getRoot as the content to show or attach.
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

public final class DialogConfirmWithInfoBinding implements ViewBinding {
  /**
   * Private because the ViewBinding interface exposes the root only through getRoot; its type is
   * fixed to RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRevise;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final RelativeLayout dialogTopRl;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ImageView whIv;

  /**
   * Only bind calls this constructor, and bind passes only views it has checked for null, so every
   * field is filled once an instance exists.
   */
  private DialogConfirmWithInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRevise, @NonNull LinearLayout containerLl,
      @NonNull RelativeLayout dialogTopRl, @NonNull ImageView itemIv, @NonNull ImageView ivClose,
      @NonNull RelativeLayout lay, @NonNull RelativeLayout rlWhite, @NonNull TextView tvBtn,
      @NonNull AppCompatTextView tvTitle, @NonNull ImageView whIv) {
    this.rootView = rootView;
    this.btnRevise = btnRevise;
    this.containerLl = containerLl;
    this.dialogTopRl = dialogTopRl;
    this.itemIv = itemIv;
    this.ivClose = ivClose;
    this.lay = lay;
    this.rlWhite = rlWhite;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
    this.whIv = whIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until someone adds it, so the
    // layout's own root width and height settings are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for that container type, and
    // attachToRoot false keeps the view detached, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_with_info, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so a parent can supply layout params
      // even when the view is not added to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, for the error message.
    int id = R.id.btn_revise;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor;
    // only when all ten lookups succeed does the return inside the block run.
    missingId: {
      ImageView btnRevise = ViewBindings.findChildViewById(rootView, R.id.btn_revise);
      if (btnRevise == null) {
        break missingId;
      }

      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, R.id.container_ll);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.dialog_top_rl;
      RelativeLayout dialogTopRl = ViewBindings.findChildViewById(rootView, R.id.dialog_top_rl);
      if (dialogTopRl == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, R.id.item_iv);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, R.id.lay);
      if (lay == null) {
        break missingId;
      }

      id = R.id.rl_white;
      RelativeLayout rlWhite = ViewBindings.findChildViewById(rootView, R.id.rl_white);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, R.id.tv_btn);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wh_iv;
      ImageView whIv = ViewBindings.findChildViewById(rootView, R.id.wh_iv);
      if (whIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new DialogConfirmWithInfoBinding((RelativeLayout) rootView, btnRevise, containerLl,
          dialogTopRl, itemIv, ivClose, lay, rlWhite, tvBtn, tvTitle, whIv);
    }
    // If btn_revise and container_ll are found but dialog_top_rl is not, id still holds
    // R.id.dialog_top_rl here, so the message reads "Missing required view with ID:
    // <package>:id/dialog_top_rl". Only the first missing view in lookup order is reported.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
