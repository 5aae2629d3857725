/*
 * Gives typed access to the views of the dialog_withdraw layout. Both inflate overloads create the
 * view tree and pass it to bind. bind looks up seventeen descendants by id and wraps them, with
 * the root, in one object whose fields never change. Any lookup that fails stops bind at once with
 * a NullPointerException naming that id, so callers either get a complete binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

/**
 * Holds references to the views in R.layout.dialog_withdraw. Every field is non-null because bind
 * builds an instance only when all seventeen views are found.
 */
public final class DialogWithdrawBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot, with RelativeLayout as the declared type
   * because bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerFirstRl;

  @NonNull
  public final TextView centerMoneyTv;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView descIv1;

  @NonNull
  public final ImageView descIv2;

  @NonNull
  public final ImageView descIv3;

  @NonNull
  public final LinearLayout descLl1;

  @NonNull
  public final LinearLayout descLl2;

  @NonNull
  public final LinearLayout descLl3;

  @NonNull
  public final ImageView firstIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineView1;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final TextView wdProgressTv3;

  @NonNull
  public final AppCompatTextView wdTitleTv;

  @NonNull
  public final TextView wdTxt3;

  @NonNull
  public final TextView withdrawTxt2;

  /**
   * Private, so the only caller is bind, and bind reaches it only after all seventeen lookups have
   * returned non-null views.
   */
  private DialogWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centerFirstRl, @NonNull TextView centerMoneyTv,
      @NonNull RelativeLayout centerRl, @NonNull ImageView descIv1, @NonNull ImageView descIv2,
      @NonNull ImageView descIv3, @NonNull LinearLayout descLl1, @NonNull LinearLayout descLl2,
      @NonNull LinearLayout descLl3, @NonNull ImageView firstIv, @NonNull ImageView ivClose,
      @NonNull View lineView1,
      @NonNull LinearLayout progressLl, @NonNull TextView wdProgressTv3,
      @NonNull AppCompatTextView wdTitleTv, @NonNull TextView wdTxt3,
      @NonNull TextView withdrawTxt2) {
    this.rootView = rootView;
    this.centerFirstRl = centerFirstRl;
    this.centerMoneyTv = centerMoneyTv;
    this.centerRl = centerRl;
    this.descIv1 = descIv1;
    this.descIv2 = descIv2;
    this.descIv3 = descIv3;
    this.descLl1 = descLl1;
    this.descLl2 = descLl2;
    this.descLl3 = descLl3;
    this.firstIv = firstIv;
    this.ivClose = ivClose;
    this.lineView1 = lineView1;
    this.progressLl = progressLl;
    this.wdProgressTv3 = wdProgressTv3;
    this.wdTitleTv = wdTitleTv;
    this.wdTxt3 = wdTxt3;
    this.withdrawTxt2 = withdrawTxt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater builds no LayoutParams for the root, so its layout_* sizes are
    // ignored until a container adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root; with true it
    // would return the parent instead. When attachToParent is true, the root is added by hand,
    // which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below. At that point id still holds
    // the failing view's id. Lookups go in alphabetical id order, so if desc_iv2 and progress_ll
    // are both missing, only desc_iv2 is reported.
    missingId: {
      id = R.id.center_first_rl;
      LinearLayout centerFirstRl = ViewBindings.findChildViewById(rootView, id);
      if (centerFirstRl == null) {
        break missingId;
      }

      id = R.id.center_money_tv;
      TextView centerMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (centerMoneyTv == null) {
        break missingId;
      }

      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.desc_iv1;
      ImageView descIv1 = ViewBindings.findChildViewById(rootView, id);
      if (descIv1 == null) {
        break missingId;
      }

      id = R.id.desc_iv2;
      ImageView descIv2 = ViewBindings.findChildViewById(rootView, id);
      if (descIv2 == null) {
        break missingId;
      }

      id = R.id.desc_iv3;
      ImageView descIv3 = ViewBindings.findChildViewById(rootView, id);
      if (descIv3 == null) {
        break missingId;
      }

      id = R.id.desc_ll1;
      LinearLayout descLl1 = ViewBindings.findChildViewById(rootView, id);
      if (descLl1 == null) {
        break missingId;
      }

      id = R.id.desc_ll2;
      LinearLayout descLl2 = ViewBindings.findChildViewById(rootView, id);
      if (descLl2 == null) {
        break missingId;
      }

      id = R.id.desc_ll3;
      LinearLayout descLl3 = ViewBindings.findChildViewById(rootView, id);
      if (descLl3 == null) {
        break missingId;
      }

      id = R.id.first_iv;
      ImageView firstIv = ViewBindings.findChildViewById(rootView, id);
      if (firstIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any class with this id is accepted here.
      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.wd_progress_tv3;
      TextView wdProgressTv3 = ViewBindings.findChildViewById(rootView, id);
      if (wdProgressTv3 == null) {
        break missingId;
      }

      id = R.id.wd_title_tv;
      // findChildViewById is generic and takes its return type from this declaration. If a view
      // with this id exists but is not an AppCompatTextView, the assignment throws
      // ClassCastException instead of the missing-view message.
      AppCompatTextView wdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wdTitleTv == null) {
        break missingId;
      }

      id = R.id.wd_txt3;
      TextView wdTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (wdTxt3 == null) {
        break missingId;
      }

      id = R.id.withdraw_txt2;
      TextView withdrawTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTxt2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // of the bound tree is not a RelativeLayout.
      return new DialogWithdrawBinding((RelativeLayout) rootView, centerFirstRl, centerMoneyTv,
          centerRl, descIv1, descIv2, descIv3, descLl1, descLl2, descLl3, firstIv, ivClose, lineView1,
          progressLl, wdProgressTv3, wdTitleTv, wdTxt3, withdrawTxt2);
    }
    // Runs only after a break above. The int id is converted to its package:type/entry resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
