/*
 * Binds the dialog_unlock layout to eleven typed fields covering image, card, text and plain
 * views. inflate builds the tree and passes its root to bind. bind finds each child in declaration
 * order and only then calls the private constructor, so no field is ever null. A missing child
 * raises a NullPointerException naming its id, and the root must be a RelativeLayout.
 */
package databinding;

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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its btn prefix this is an ImageView. This class attaches no listeners to it or to any
   * other field.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final CardView centerCardView;

  @NonNull
  public final LinearLayout dialogUnlockLl;

  @NonNull
  public final TextView earnTv;

  /**
   * Shares the tv_btn id with ActivityWithdrawBinding.tvBtn. R ids are app-wide, but each binding
   * searches only beneath its own root, so the two never resolve to each other's view.
   */
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final ImageView unlockDialogIv;

  @NonNull
  public final AppCompatTextView unlockDramaNameTv;

  @NonNull
  public final TextView unlockDramaTv;

  /**
   * Both line fields are plain Views, so any view class placed under unlock_title_br_line or
   * unlock_title_id_line passes bind.
   */
  @NonNull
  public final View unlockTitleBrLine;

  @NonNull
  public final View unlockTitleIdLine;

  /**
   * Private, so instances come only from bind after all eleven null checks pass.
   */
  private DialogUnlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull CardView btnCardView, @NonNull CardView centerCardView,
      @NonNull LinearLayout dialogUnlockLl, @NonNull TextView earnTv, @NonNull TextView tvBtn,
      @NonNull ImageView unlockDialogIv, @NonNull AppCompatTextView unlockDramaNameTv,
      @NonNull TextView unlockDramaTv, @NonNull View unlockTitleBrLine,
      @NonNull View unlockTitleIdLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCardView = btnCardView;
    this.centerCardView = centerCardView;
    this.dialogUnlockLl = dialogUnlockLl;
    this.earnTv = earnTv;
    this.tvBtn = tvBtn;
    this.unlockDialogIv = unlockDialogIv;
    this.unlockDramaNameTv = unlockDramaNameTv;
    this.unlockDramaTv = unlockDramaTv;
    this.unlockTitleBrLine = unlockTitleBrLine;
    this.unlockTitleIdLine = unlockTitleIdLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the dialog root gets no LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so on a break it names the failing child. For
    // example, if only earn_tv is missing, the first four lookups pass and the message names
    // earn_tv.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_card_view;
      CardView btnCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardView == null) {
        break missingId;
      }

      id = R.id.center_card_view;
      CardView centerCardView = ViewBindings.findChildViewById(rootView, id);
      if (centerCardView == null) {
        break missingId;
      }

      id = R.id.dialog_unlock_ll;
      LinearLayout dialogUnlockLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnlockLl == null) {
        break missingId;
      }

      id = R.id.earn_tv;
      TextView earnTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.unlock_dialog_iv;
      ImageView unlockDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (unlockDialogIv == null) {
        break missingId;
      }

      id = R.id.unlock_drama_name_tv;
      AppCompatTextView unlockDramaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockDramaNameTv == null) {
        break missingId;
      }

      id = R.id.unlock_drama_tv;
      TextView unlockDramaTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockDramaTv == null) {
        break missingId;
      }

      id = R.id.unlock_title_br_line;
      View unlockTitleBrLine = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitleBrLine == null) {
        break missingId;
      }

      id = R.id.unlock_title_id_line;
      View unlockTitleIdLine = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitleIdLine == null) {
        break missingId;
      }

      // Both CardView parameters share a type, as do both View parameters, so swapping either pair
      // would compile and go unnoticed.
      return new DialogUnlockBinding((RelativeLayout) rootView, btnCancel, btnCardView,
          centerCardView, dialogUnlockLl, earnTv, tvBtn, unlockDialogIv, unlockDramaNameTv,
          unlockDramaTv, unlockTitleBrLine, unlockTitleIdLine);
    }
    // The reported name is the full package:id/entry form, taken from the resources of rootView's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
