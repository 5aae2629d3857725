/*
 * Binds the item_task1 layout: a RelativeLayout root containing two AppCompatTextViews, a TextView
 * and two RelativeLayouts. Both inflate overloads lead to bind, which resolves the five children
 * by ID in declaration order, builds the binding when all are found and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemTask1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with this ID must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView itemTaskBtn;

  @NonNull
  public final AppCompatTextView itemTaskTitleTv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final RelativeLayout taskCenterRl;

  /**
   * Typed as RelativeLayout despite its name; the field type, not the name, is what the layout's
   * view must match.
   */
  @NonNull
  public final RelativeLayout taskLeftLl;

  private ItemTask1Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView itemTaskBtn,
      @NonNull AppCompatTextView itemTaskTitleTv, @NonNull TextView maxTv,
      @NonNull RelativeLayout taskCenterRl, @NonNull RelativeLayout taskLeftLl) {
    this.rootView = rootView;
    this.itemTaskBtn = itemTaskBtn;
    this.itemTaskTitleTv = itemTaskTitleTv;
    this.maxTv = maxTv;
    this.taskCenterRl = taskCenterRl;
    this.taskLeftLl = taskLeftLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTask1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTask1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task1, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTask1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If item_task_btn and item_task_title_tv are found but max_tv is not, id stays at R.id.max_tv
    // and that name is reported.
    missingId: {
      id = R.id.item_task_btn;
      AppCompatTextView itemTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskBtn == null) {
        break missingId;
      }

      id = R.id.item_task_title_tv;
      AppCompatTextView itemTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.max_tv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.task_center_rl;
      RelativeLayout taskCenterRl = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterRl == null) {
        break missingId;
      }

      id = R.id.task_left_ll;
      RelativeLayout taskLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (taskLeftLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTask1Binding((RelativeLayout) rootView, itemTaskBtn, itemTaskTitleTv, maxTv,
          taskCenterRl, taskLeftLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
