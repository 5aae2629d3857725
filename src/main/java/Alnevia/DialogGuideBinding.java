/*
 * Binds the dialog_guide layout to typed references. inflate builds the view tree from that layout
 * and hands it to bind, which looks up ten child views by id and throws a NullPointerException
 * naming the first id it cannot find. The found views, plus the root cast to RelativeLayout, go
 * into the private constructor, so every public field is non-null on any instance. Callers either
 * inflate from scratch or call bind on a view tree they already hold.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogLightIv;

  @NonNull
  public final ImageView dialogRoundEndGuideTitle;

  @NonNull
  public final ImageView handGuideIv;

  @NonNull
  public final LinearLayout lottieLl;

  @NonNull
  public final LottieAnimationView lotttieCaidai;

  @NonNull
  public final SVGAImageView svgaGuideView1;

  @NonNull
  public final SVGAImageView svgaGuideView2;

  @NonNull
  public final RelativeLayout taskDialogLightRl;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private DialogGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogLightIv,
      @NonNull ImageView dialogRoundEndGuideTitle, @NonNull ImageView handGuideIv,
      @NonNull LinearLayout lottieLl, @NonNull LottieAnimationView lotttieCaidai,
      @NonNull SVGAImageView svgaGuideView1, @NonNull SVGAImageView svgaGuideView2,
      @NonNull RelativeLayout taskDialogLightRl, @NonNull TextView tvBtn,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.dialogLightIv = dialogLightIv;
    this.dialogRoundEndGuideTitle = dialogRoundEndGuideTitle;
    this.handGuideIv = handGuideIv;
    this.lottieLl = lottieLl;
    this.lotttieCaidai = lotttieCaidai;
    this.svgaGuideView1 = svgaGuideView1;
    this.svgaGuideView2 = svgaGuideView2;
    this.taskDialogLightRl = taskDialogLightRl;
    this.tvBtn = tvBtn;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent,
    // while parent still supplies layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Views are checked in this fixed order; on the first null, id still holds that view's id as
    // control leaves the block, so the message names exactly one view even when several are
    // missing.
    missingId: {
      id = R.id.dialog_light_iv;
      ImageView dialogLightIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightIv == null) {
        break missingId;
      }

      id = R.id.dialog_round_end_guide_title;
      ImageView dialogRoundEndGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoundEndGuideTitle == null) {
        break missingId;
      }

      id = R.id.hand_guide_iv;
      ImageView handGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (handGuideIv == null) {
        break missingId;
      }

      id = R.id.lottie_ll;
      LinearLayout lottieLl = ViewBindings.findChildViewById(rootView, id);
      if (lottieLl == null) {
        break missingId;
      }

      id = R.id.lotttie_caidai;
      LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, id);
      if (lotttieCaidai == null) {
        break missingId;
      }

      id = R.id.svga_guide_view1;
      SVGAImageView svgaGuideView1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaGuideView1 == null) {
        break missingId;
      }

      id = R.id.svga_guide_view2;
      SVGAImageView svgaGuideView2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaGuideView2 == null) {
        break missingId;
      }

      id = R.id.task_dialog_light_rl;
      RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, id);
      if (taskDialogLightRl == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogGuideBinding((RelativeLayout) rootView, dialogLightIv,
          dialogRoundEndGuideTitle, handGuideIv, lottieLl, lotttieCaidai, svgaGuideView1,
          svgaGuideView2, taskDialogLightRl, tvBtn, tvMoney);
    }
    // getResourceName turns the numeric id into a package:id/name string; for example, if only
    // tv_money is absent, every earlier lookup succeeds and the message ends with id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
