/*
 * Binds the dialog_welcome layout to typed fields: a RelativeLayout root holding two card views, a
 * Lottie animation view, images and text views. Callers go through inflate, which inflates the
 * layout and then calls bind, or call bind on a root they already have. bind looks up nine
 * required views in declaration order and constructs the binding only after all are found.
 * Otherwise it throws, naming the first missing id. The private constructor is the only place the
 * fields are set, and bind is its only caller.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogWelcomeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every child field is found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final CardView centerCardView;

  @NonNull
  public final ImageView dialogUnlockLl;

  /**
   * Typed as the Lottie library's animation view, so callers get it from the binding without
   * casting.
   */
  @NonNull
  public final LottieAnimationView lotttieCaidai;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final ImageView unlockDialogIv;

  @NonNull
  public final TextView unlockDramaEpTv;

  @NonNull
  public final AppCompatTextView unlockDramaNameTv;

  private DialogWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull CardView btnCardView, @NonNull CardView centerCardView,
      @NonNull ImageView dialogUnlockLl, @NonNull LottieAnimationView lotttieCaidai,
      @NonNull TextView tvBtn, @NonNull ImageView unlockDialogIv, @NonNull TextView unlockDramaEpTv,
      @NonNull AppCompatTextView unlockDramaNameTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCardView = btnCardView;
    this.centerCardView = centerCardView;
    this.dialogUnlockLl = dialogUnlockLl;
    this.lotttieCaidai = lotttieCaidai;
    this.tvBtn = tvBtn;
    this.unlockDialogIv = unlockDialogIv;
    this.unlockDramaEpTv = unlockDramaEpTv;
    this.unlockDramaNameTv = unlockDramaNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as the layout root,
    // which bind needs. Attaching is done separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check exit with a single break to the shared throw, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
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
      ImageView dialogUnlockLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnlockLl == null) {
        break missingId;
      }

      id = R.id.lotttie_caidai;
      // findChildViewById is generic, so the type comes from this local. A view with this id but
      // of another class fails with a ClassCastException here rather than at the null check.
      LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, id);
      if (lotttieCaidai == null) {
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

      id = R.id.unlock_drama_ep_tv;
      TextView unlockDramaEpTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockDramaEpTv == null) {
        break missingId;
      }

      id = R.id.unlock_drama_name_tv;
      AppCompatTextView unlockDramaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockDramaNameTv == null) {
        break missingId;
      }

      return new DialogWelcomeBinding((RelativeLayout) rootView, btnCancel, btnCardView,
          centerCardView, dialogUnlockLl, lotttieCaidai, tvBtn, unlockDialogIv, unlockDramaEpTv,
          unlockDramaNameTv);
    }
    // Builds the message from the full resource name of the failed id, so the exception identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
