/*
 * Binds the reward_more_xj_toast layout, whose root is a LinearLayout, to four typed child views.
 * inflate builds the tree and passes it to bind, which looks up each id in turn and throws a
 * NullPointerException naming the first missing one. The private constructor runs only when all
 * four are found.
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

public final class RewardMoreXjToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogLightIv;

  @NonNull
  public final ImageView ivChIcon;

  @NonNull
  public final RelativeLayout taskDialogLightRl;

  @NonNull
  public final TextView tvToastCh;

  private RewardMoreXjToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogLightIv, @NonNull ImageView ivChIcon,
      @NonNull RelativeLayout taskDialogLightRl, @NonNull TextView tvToastCh) {
    // Only bind calls this constructor, so each stored reference has already passed a null check.
    this.rootView = rootView;
    this.dialogLightIv = dialogLightIv;
    this.ivChIcon = ivChIcon;
    this.taskDialogLightRl = taskDialogLightRl;
    this.tvToastCh = tvToastCh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardMoreXjToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardMoreXjToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root itself; parent, which must be non-null when
    // attachToParent is true, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.reward_more_xj_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardMoreXjToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checked in order from dialog_light_iv to tv_toast_ch; the first null stops the search with
    // id naming that view.
    missingId: {
      id = R.id.dialog_light_iv;
      ImageView dialogLightIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLightIv == null) {
        break missingId;
      }

      id = R.id.iv_ch_icon;
      ImageView ivChIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChIcon == null) {
        break missingId;
      }

      id = R.id.task_dialog_light_rl;
      RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, id);
      if (taskDialogLightRl == null) {
        break missingId;
      }

      id = R.id.tv_toast_ch;
      TextView tvToastCh = ViewBindings.findChildViewById(rootView, id);
      if (tvToastCh == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, the type getRoot returns; any other root
      // throws ClassCastException.
      return new RewardMoreXjToastBinding((LinearLayout) rootView, dialogLightIv, ivChIcon,
          taskDialogLightRl, tvToastCh);
    }
    // If, say, only iv_ch_icon is absent, dialog_light_iv is found first, the search stops at
    // iv_ch_icon, and the message ends with id/iv_ch_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
