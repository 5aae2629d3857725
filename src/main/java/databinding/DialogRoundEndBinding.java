/*
 * Wraps the dialog_round_end layout so callers reach its thirteen child views through typed final
 * fields instead of repeated lookups. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or call bind directly on a root they already hold. bind looks up each
 * id under the root in a fixed order. The private constructor runs only after every lookup has
 * returned a view, so a built binding never holds a null field. The root must be a RelativeLayout,
 * and a missing child ends in a NullPointerException that names its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogRoundEndBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it stays private and is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout btnGrayLl;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final ImageView dialogLightIv;

  @NonNull
  public final ImageView dialogRoundEndTitle;

  @NonNull
  public final LottieAnimationView lotttieCaidai;

  @NonNull
  public final TextView meyTv;

  @NonNull
  public final RelativeLayout taskDialogLightRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final ProgressBar wdProgress;

  @NonNull
  public final TextView wdTopTv;

  /**
   * Private so that bind is the only way to build an instance; it just stores views that bind has
   * already found to be non-null.
   */
  private DialogRoundEndBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout btnGrayLl, @NonNull LinearLayout btnLl,
      @NonNull ImageView dialogLightIv, @NonNull ImageView dialogRoundEndTitle,
      @NonNull LottieAnimationView lotttieCaidai, @NonNull TextView meyTv,
      @NonNull RelativeLayout taskDialogLightRl, @NonNull TextView timeTv,
      @NonNull AppCompatTextView tvBtn, @NonNull TextView tvReceive, @NonNull ProgressBar wdProgress,
      @NonNull TextView wdTopTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnGrayLl = btnGrayLl;
    this.btnLl = btnLl;
    this.dialogLightIv = dialogLightIv;
    this.dialogRoundEndTitle = dialogRoundEndTitle;
    this.lotttieCaidai = lotttieCaidai;
    this.meyTv = meyTv;
    this.taskDialogLightRl = taskDialogLightRl;
    this.timeTv = timeTv;
    this.tvBtn = tvBtn;
    this.tvReceive = tvReceive;
    this.wdProgress = wdProgress;
    this.wdTopTv = wdTopTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogRoundEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can derive layout params from parent
    // without attaching the root; attaching is left to addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_round_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id. For example, if bottom_ll exists but btn_gray_ll does not, id
   * still holds R.id.btn_gray_ll when the break happens, and the ids after it are never looked up.
   */
  @NonNull
  public static DialogRoundEndBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_gray_ll;
      LinearLayout btnGrayLl = ViewBindings.findChildViewById(rootView, id);
      if (btnGrayLl == null) {
        break missingId;
      }

      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.dialog_light_iv;
      ImageView dialogLightIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightIv == null) {
        break missingId;
      }

      id = R.id.dialog_round_end_title;
      ImageView dialogRoundEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoundEndTitle == null) {
        break missingId;
      }

      id = R.id.lotttie_caidai;
      LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, id);
      if (lotttieCaidai == null) {
        break missingId;
      }

      id = R.id.mey_tv;
      TextView meyTv = ViewBindings.findChildViewById(rootView, id);
      if (meyTv == null) {
        break missingId;
      }

      id = R.id.task_dialog_light_rl;
      RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, id);
      if (taskDialogLightRl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.wd_progress;
      ProgressBar wdProgress = ViewBindings.findChildViewById(rootView, id);
      if (wdProgress == null) {
        break missingId;
      }

      id = R.id.wd_top_tv;
      TextView wdTopTv = ViewBindings.findChildViewById(rootView, id);
      if (wdTopTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even after
      // every child has been found.
      return new DialogRoundEndBinding((RelativeLayout) rootView, bottomLl, btnGrayLl, btnLl, dialogLightIv,
          dialogRoundEndTitle, lotttieCaidai, meyTv, taskDialogLightRl, timeTv, tvBtn, tvReceive,
          wdProgress, wdTopTv);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so the message ends in id/ followed by the entry, such as btn_gray_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
