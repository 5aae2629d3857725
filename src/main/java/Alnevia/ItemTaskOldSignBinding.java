/*
 * Turns the item_task_old_sign_1 layout into an object holding its five named views as typed final
 * fields. inflate creates the view tree from that layout and passes its root to bind, which can
 * also be used on a tree inflated elsewhere. bind searches for each child by id in a fixed order,
 * throws on the first one that is absent, and otherwise builds the instance with all views
 * present.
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

public final class ItemTaskOldSignBinding implements ViewBinding {
  /**
   * Available through getRoot; bind casts the root to RelativeLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signMoneyLight;

  /**
   * A RelativeLayout found inside the root, separate from rootView itself; its lookup fails unless
   * a view with sign_money_root exists below the root.
   */
  @NonNull
  public final RelativeLayout signMoneyRoot;

  @NonNull
  public final TextView signMoneyTv;

  @NonNull
  public final ImageView taskSignBoIv;

  @NonNull
  public final TextView taskTitleTv;

  /**
   * Private so that every instance comes from bind with all five views already checked for null.
   */
  private ItemTaskOldSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView signMoneyLight, @NonNull RelativeLayout signMoneyRoot,
      @NonNull TextView signMoneyTv, @NonNull ImageView taskSignBoIv,
      @NonNull TextView taskTitleTv) {
    this.rootView = rootView;
    this.signMoneyLight = signMoneyLight;
    this.signMoneyRoot = signMoneyRoot;
    this.signMoneyTv = signMoneyTv;
    this.taskSignBoIv = taskSignBoIv;
    this.taskTitleTv = taskTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskOldSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container until it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOldSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attachment happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_old_sign_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskOldSignBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, for the error message.
    int id = R.id.sign_money_light;
    // Every lookup records its id before searching, so a break out of this block leaves id set to
    // the view that was missing.
    missingId: {
      ImageView signMoneyLight = ViewBindings.findChildViewById(rootView, R.id.sign_money_light);
      if (signMoneyLight == null) {
        break missingId;
      }

      id = R.id.sign_money_root;
      RelativeLayout signMoneyRoot = ViewBindings.findChildViewById(rootView, R.id.sign_money_root);
      if (signMoneyRoot == null) {
        break missingId;
      }

      id = R.id.sign_money_tv;
      TextView signMoneyTv = ViewBindings.findChildViewById(rootView, R.id.sign_money_tv);
      if (signMoneyTv == null) {
        break missingId;
      }

      id = R.id.task_sign_bo_iv;
      ImageView taskSignBoIv = ViewBindings.findChildViewById(rootView, R.id.task_sign_bo_iv);
      if (taskSignBoIv == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = ViewBindings.findChildViewById(rootView, R.id.task_title_tv);
      if (taskTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemTaskOldSignBinding((RelativeLayout) rootView, signMoneyLight, signMoneyRoot,
          signMoneyTv, taskSignBoIv, taskTitleTv);
    }
    // If sign_money_light is missing, id still holds its starting value and the message ends with
    // "<package>:id/sign_money_light", whatever else is also absent.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
