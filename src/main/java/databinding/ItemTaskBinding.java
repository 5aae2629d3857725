/*
 * Ties the item_task layout to typed fields: title, description, money and progress texts, a
 * button, a ProgressBar and two RelativeLayout groups. inflate builds the tree from
 * R.layout.item_task and hands the root to bind. bind resolves all nine children by id before it
 * constructs the binding. So a returned instance has no null fields. If any child is absent, bind
 * throws instead and reports which one is missing. The root must be a RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The button, title and description are AppCompatTextView. The views under their ids must be
     * that class or a subclass, or bind throws ClassCastException on assignment.
     */
    @NonNull
    public final AppCompatTextView itemTaskBtn;

    @NonNull
    public final AppCompatTextView itemTaskDescTv;

    @NonNull
    public final TextView itemTaskMoneyTv;

    @NonNull
    public final AppCompatTextView itemTaskTitleTv;

    /**
     * Typed as TextView, so the view under R.id.max_iv must be a TextView or subclass.
     */
    @NonNull
    public final TextView maxIv;

    @NonNull
    public final RelativeLayout taskCenterRl;

    @NonNull
    public final RelativeLayout taskLeftLl;

    /**
     * A ProgressBar looked up like the other children; its value and range come from the layout or
     * from callers, not from this binding.
     */
    @NonNull
    public final ProgressBar taskProgress;

    @NonNull
    public final TextView taskProgressTv;

    private ItemTaskBinding(@NonNull RelativeLayout rootView1, @NonNull AppCompatTextView itemTaskBtn,
            @NonNull AppCompatTextView itemTaskDescTv, @NonNull TextView itemTaskMoneyTv,
            @NonNull AppCompatTextView itemTaskTitleTv, @NonNull TextView maxIv,
            @NonNull RelativeLayout taskCenterRl, @NonNull RelativeLayout taskLeftLl,
            @NonNull ProgressBar taskProgress, @NonNull TextView taskProgressTv) {
        // The constructor parameter is named rootView1 and stored in rootView; no other field
        // refers to the root.
        this.rootView = rootView1;
        this.itemTaskBtn = itemTaskBtn;
        this.itemTaskDescTv = itemTaskDescTv;
        this.itemTaskMoneyTv = itemTaskMoneyTv;
        this.itemTaskTitleTv = itemTaskTitleTv;
        this.maxIv = maxIv;
        this.taskCenterRl = taskCenterRl;
        this.taskLeftLl = taskLeftLl;
        this.taskProgress = taskProgress;
        this.taskProgressTv = taskProgressTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it returns the inflated root instead of parent, which
        // is what bind needs. Passing parent still lets it build matching layout params.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before every search, so leaving the block by break keeps the id of the
        // first missing child. The order runs from item_task_btn to task_progress_tv: if
        // task_center_rl and task_progress are both absent, the error names task_center_rl.
        missingId: {
            id = R.id.item_task_btn;
            // findChildViewById searches the root's descendants. It returns null when no view has
            // the id, and its generic result is cast to the variable's type.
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
            TextView itemTaskMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskMoneyTv == null) {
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

            id = R.id.task_progress;
            ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
            if (taskProgress == null) {
                break missingId;
            }

            id = R.id.task_progress_tv;
            TextView taskProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (taskProgressTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ItemTaskBinding((RelativeLayout) rootView, itemTaskBtn, itemTaskDescTv, itemTaskMoneyTv,
                    itemTaskTitleTv, maxIv, taskCenterRl, taskLeftLl, taskProgress, taskProgressTv);
        }
        // Reached only after a break; getResourceName maps the integer id to its resource name so
        // the message is readable.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
