/*
 * Binds the reward_cash_toast layout to six typed child views under a RelativeLayout root. It can
 * be inflated on its own. The fragment bindings that include this layout also call its bind
 * directly on the included view. A missing child here therefore aborts their binding as well, with
 * this layout's missing id in the message. Lookups run in a fixed order and stop at the first id
 * that does not resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class RewardCashToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout goldLl;

  @NonNull
  public final ImageView ivChIcon;

  @NonNull
  public final ImageView ivGoldIcon;

  /**
   * Typed LinearLayout although the name starts with rl. Its id is rl_wx_, with a trailing
   * underscore.
   */
  @NonNull
  public final LinearLayout rlWx;

  @NonNull
  public final TextView tvToastCh;

  @NonNull
  public final TextView tvToastGold;

  private RewardCashToastBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout goldLl,
      @NonNull ImageView ivChIcon, @NonNull ImageView ivGoldIcon, @NonNull LinearLayout rlWx,
      @NonNull TextView tvToastCh, @NonNull TextView tvToastGold) {
    this.rootView = rootView;
    this.goldLl = goldLl;
    this.ivChIcon = ivChIcon;
    this.ivGoldIcon = ivGoldIcon;
    this.rlWx = rlWx;
    this.tvToastCh = tvToastCh;
    this.tvToastGold = tvToastGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. attachToParent true then
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_cash_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCashToastBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.gold_ll;
      LinearLayout goldLl = ViewBindings.findChildViewById(rootView, id);
      if (goldLl == null) {
        break missingId;
      }

      id = R.id.iv_ch_icon;
      ImageView ivChIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChIcon == null) {
        break missingId;
      }

      id = R.id.iv_gold_icon;
      ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      // The id is rl_wx_ with a trailing underscore; the lookup must use exactly this name to
      // match the layout.
      id = R.id.rl_wx_;
      LinearLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_toast_ch;
      TextView tvToastCh = ViewBindings.findChildViewById(rootView, id);
      if (tvToastCh == null) {
        break missingId;
      }

      id = R.id.tv_toast_gold;
      TextView tvToastGold = ViewBindings.findChildViewById(rootView, id);
      if (tvToastGold == null) {
        break missingId;
      }

      // The cast requires the toast layout's root to be a RelativeLayout, including when it is
      // reached through an include in another layout.
      return new RewardCashToastBinding((RelativeLayout) rootView, goldLl, ivChIcon, ivGoldIcon,
          rlWx, tvToastCh, tvToastGold);
    }
    // For example, if gold_ll and both icons are found but rl_wx_ is missing, id holds R.id.rl_wx_
    // at the break, and tv_toast_ch and tv_toast_gold are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
