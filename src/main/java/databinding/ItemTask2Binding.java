/*
 * Binds the ten required child views of the item_task2 layout to final typed fields. inflate
 * creates the view tree and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks the ids in a fixed order and throws NullPointerException naming
 * the first missing one. The root must be a RelativeLayout, because bind casts it to that type.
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
import com.torlerel.drama.view.TimeRangePicker;

/**
 * Immutable after construction; once bind returns, no field can be null.
 */
public final class ItemTask2Binding implements ViewBinding {
  /**
   * The root passed to bind, already cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemTaskBtn;

  @NonNull
  public final AppCompatTextView itemTaskDescTv;

  @NonNull
  public final AppCompatTextView itemTaskMoneyTv;

  @NonNull
  public final RelativeLayout itemTaskRl;

  @NonNull
  public final AppCompatTextView itemTaskTitleTv;

  /**
   * Typed TextView, so the max_iv element must be a TextView or a subclass for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final TextView maxIv;

  @NonNull
  public final TextView qipaoTv;

  @NonNull
  public final RelativeLayout taskCenterRl;

  /**
   * Typed RelativeLayout, so the task_left_ll element must be a RelativeLayout or a subclass, else
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout taskLeftLl;

  /**
   * Custom TimeRangePicker child; bind only finds it and sets no state on it.
   */
  @NonNull
  public final TimeRangePicker timeRangePicker;

  private ItemTask2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemTaskBtn, @NonNull AppCompatTextView itemTaskDescTv,
      @NonNull AppCompatTextView itemTaskMoneyTv, @NonNull RelativeLayout itemTaskRl,
      @NonNull AppCompatTextView itemTaskTitleTv, @NonNull TextView maxIv,
      @NonNull TextView qipaoTv, @NonNull RelativeLayout taskCenterRl,
      @NonNull RelativeLayout taskLeftLl, @NonNull TimeRangePicker timeRangePicker) {
    this.rootView = rootView;
    this.itemTaskBtn = itemTaskBtn;
    this.itemTaskDescTv = itemTaskDescTv;
    this.itemTaskMoneyTv = itemTaskMoneyTv;
    this.itemTaskRl = itemTaskRl;
    this.itemTaskTitleTv = itemTaskTitleTv;
    this.maxIv = maxIv;
    this.qipaoTv = qipaoTv;
    this.taskCenterRl = taskCenterRl;
    this.taskLeftLl = taskLeftLl;
    this.timeRangePicker = timeRangePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes parent.addView throw
   * NullPointerException; passing false allows a null parent.
   */
  @NonNull
  public static ItemTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own view, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_task2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing id, checked in the order below, ends the lookup and is reported by resource name.
   */
  @NonNull
  public static ItemTask2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor, so the code after it runs only when some
    // view is missing, with id holding the first missing one.
    missingId: {
      id = R.id.item_task_btn;
      AppCompatTextView itemTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskBtn == null) {
        break missingId;
      }

      id = R.id.item_task_desc_tv;
      AppCompatTextView itemTaskDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskDescTv == null) {
        break missingId;
      }

      id = R.id.item_task_money_tv;
      AppCompatTextView itemTaskMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskMoneyTv == null) {
        break missingId;
      }

      id = R.id.item_task_rl;
      RelativeLayout itemTaskRl = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskRl == null) {
        break missingId;
      }

      id = R.id.item_task_title_tv;
      AppCompatTextView itemTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.max_iv;
      TextView maxIv = ViewBindings.findChildViewById(rootView, id);
      if (maxIv == null) {
        break missingId;
      }

      id = R.id.qipao_tv;
      TextView qipaoTv = ViewBindings.findChildViewById(rootView, id);
      if (qipaoTv == null) {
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

      id = R.id.time_range_picker;
      TimeRangePicker timeRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (timeRangePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTask2Binding((RelativeLayout) rootView, itemTaskBtn, itemTaskDescTv,
          itemTaskMoneyTv, itemTaskRl, itemTaskTitleTv, maxIv, qipaoTv, taskCenterRl, taskLeftLl,
          timeRangePicker);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
