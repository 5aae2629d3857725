/*
 * Binds the item_task_old_sign_7 layout: a root RelativeLayout with two inner RelativeLayouts,
 * three ImageViews and two TextViews. inflate always inflates detached and attaches only on
 * request, then calls bind. bind finds the seven children in declaration order and builds the
 * holder only when all are present. Any missing child stops the process with a
 * NullPointerException naming its id.
 */
package binding;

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

/**
 * Final references to the root and its seven required children, filled once by the private
 * constructor.
 */
public final class ItemTaskOldSign7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rightBottomIv;

  /**
   * Inner RelativeLayout found under sign_7_root_rl. It is a child, distinct from rootView, which
   * is returned by getRoot.
   */
  @NonNull
  public final RelativeLayout sign7RootRl;

  @NonNull
  public final ImageView signMoneyLight;

  /**
   * Inner RelativeLayout under sign_money_root; signMoneyLight and signMoneyTv are looked up
   * separately under the same root.
   */
  @NonNull
  public final RelativeLayout signMoneyRoot;

  @NonNull
  public final TextView signMoneyTv;

  @NonNull
  public final ImageView taskSignBoIv;

  @NonNull
  public final TextView taskTitleTv;

  private ItemTaskOldSign7Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rightBottomIv, @NonNull RelativeLayout sign7RootRl,
      @NonNull ImageView signMoneyLight, @NonNull RelativeLayout signMoneyRoot,
      @NonNull TextView signMoneyTv, @NonNull ImageView taskSignBoIv,
      @NonNull TextView taskTitleTv) {
    this.rootView = rootView;
    this.rightBottomIv = rightBottomIv;
    this.sign7RootRl = sign7RootRl;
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
  public static ItemTaskOldSign7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOldSign7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout root; a true flag
    // here would return the parent.
    View root = inflater.inflate(R.layout.item_task_old_sign_7, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskOldSign7Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Control leaves this block either by returning a finished binding or by breaking to the error
    // path with id naming the failed lookup.
    missingId: {
      id = R.id.right_bottom_iv;
      ImageView rightBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomIv == null) {
        break missingId;
      }

      // Looked up from the root like every other child. findChildViewById searches under rootView,
      // not rootView itself, so this id must belong to a descendant.
      id = R.id.sign_7_root_rl;
      RelativeLayout sign7RootRl = ViewBindings.findChildViewById(rootView, id);
      if (sign7RootRl == null) {
        break missingId;
      }

      id = R.id.sign_money_light;
      ImageView signMoneyLight = ViewBindings.findChildViewById(rootView, id);
      if (signMoneyLight == null) {
        break missingId;
      }

      id = R.id.sign_money_root;
      RelativeLayout signMoneyRoot = ViewBindings.findChildViewById(rootView, id);
      if (signMoneyRoot == null) {
        break missingId;
      }

      id = R.id.sign_money_tv;
      TextView signMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (signMoneyTv == null) {
        break missingId;
      }

      id = R.id.task_sign_bo_iv;
      ImageView taskSignBoIv = ViewBindings.findChildViewById(rootView, id);
      if (taskSignBoIv == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException here
      // after every lookup has passed.
      return new ItemTaskOldSign7Binding((RelativeLayout) rootView, rightBottomIv, sign7RootRl,
          signMoneyLight, signMoneyRoot, signMoneyTv, taskSignBoIv, taskTitleTv);
    }
    // If sign_money_tv were absent, id would still hold that value here, so the message would name
    // sign_money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
