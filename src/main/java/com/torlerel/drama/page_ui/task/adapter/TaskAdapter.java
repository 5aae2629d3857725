/*
 * Renders task rows, each with a reward amount, a progress bar with a count, a title and
 * description, and an action button. onBindViewHolder styles a row by its numeric status (0, 1 or
 * 2) and picks texts by its task kind ("ad", "episode", "unlock" or "drama"). Button taps are
 * throttled through ClickUtils and passed to the registered listener along with the position and
 * the task at that position. The list is held by reference and replaced through updateTasks.
 */
package com.torlerel.drama.page_ui.task.adapter;

import databinding.ItemTaskBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.page_ui.task.bean.TaskBean;
import com.Free.Drama.utils.TouchFeedback;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This may be null at construction; onCreateViewHolder then takes it from the parent.
     */
    private Context context;
    private List<TaskBean.DataDTO.TaskListDTO> tasks;


    public TaskAdapter(Context mContext, List<TaskBean.DataDTO.TaskListDTO> mDatas) {
        this.context = mContext;
        this.tasks = mDatas;
    }


    /**
     * Holders read this field when a tap happens, so a listener set after rows exist still
     * receives their taps.
     */
    public void setOnItemClickListener(OnItemClickListener onClickItemListener) {
        itemClickListener = onClickItemListener;
    }

    /**
     * The list is kept by reference, not copied. Its size may differ from the one shown, so the
     * whole list is marked changed.
     */
    public void updateTasks(List<TaskBean.DataDTO.TaskListDTO> mDatas) {
        this.tasks = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets type 1 and every other row type 0; with 5 tasks, only position 4 is
        // type 1. onCreateViewHolder inflates the same layout whatever the type.
        if (position == tasks.size() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskBean.DataDTO.TaskListDTO myTask = tasks.get(position);

        TaskAdapter.TaskViewHolder viewHolder = (TaskAdapter.TaskViewHolder) holder;

        // The reward text depends on the account value: "s0" shows the reward's int value
        // formatted as coins, and anything else shows a placeholder.
        if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
            viewHolder.binding.itemTaskMoneyTv.setText(FormatUtils.formatCoin(myTask.getTaskReward().intValue()));
        } else {
            viewHolder.binding.itemTaskMoneyTv.setText("???");
        }

        Integer status = myTask.getStatus();
        String task = myTask.getTask();

        // Status 0 shows live progress, with the target count as the bar maximum and the finished
        // count, cast to int, as its progress. With 3 of 5 done, the bar fills to 3 of 5 and the
        // text reads "3/5". A status other than 0, 1 or 2 changes none of these views.
        if (status == 0) {
            viewHolder.binding.taskProgress.setAlpha(1f);
            viewHolder.binding.taskProgress.setMax(myTask.getTaskNum());
            viewHolder.binding.taskProgress.setProgress((int) myTask.getFinishedNum());
            viewHolder.binding.taskProgressTv.setText(myTask.getFinishedNum() + "/" + myTask.getTaskNum());
            viewHolder.binding.taskProgressTv.setTextColor(0xFFFFFFFF);

            // "episode", "unlock" and "drama" share one button label. Any other kind leaves the
            // label as it was last bound.
            if ("ad".equals(task)) {
                viewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_ad_old));
            } else if ("episode".equals(task)) {
                viewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_go_old));
            } else if ("unlock".equals(task)) {
                viewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_go_old));
            } else if ("drama".equals(task)) {
                viewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_go_old));
            }

            viewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_1);
            viewHolder.binding.itemTaskBtn.setTextColor(Color.BLACK);

        } else if (status == 1) {
            viewHolder.binding.taskProgress.setAlpha(1f);
            viewHolder.binding.taskProgress.setMax(myTask.getTaskNum());
            viewHolder.binding.taskProgress.setProgress(myTask.getTaskNum());
            viewHolder.binding.taskProgressTv.setText(context.getString(R.string.progress_done_old));
            viewHolder.binding.taskProgressTv.setTextColor(0xFFFFFFFF);

            viewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_ok));
            viewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_2);
            viewHolder.binding.itemTaskBtn.setTextColor(Color.BLACK);

        } else if (status == 2) {
            viewHolder.binding.taskProgress.setAlpha(0.8f);
            viewHolder.binding.taskProgress.setMax(myTask.getTaskNum());
            viewHolder.binding.taskProgress.setProgress(myTask.getTaskNum());
            viewHolder.binding.taskProgressTv.setText(context.getString(R.string.task_done_old));
            viewHolder.binding.taskProgressTv.setTextColor(Color.parseColor("#123B84"));

            viewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_done_old));
            viewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_3);
            viewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#888888"));
        }

        // Counts are passed to the format strings as text; a target of 10 becomes "10". Only "ad"
        // and "episode" also set a description, which takes the finished and target counts.
        if ("ad".equals(task)) {
            viewHolder.binding.itemTaskTitleTv.setText(context.getResources().getString(R.string.task_ad_title_old, myTask.getTaskNum() + ""));
            viewHolder.binding.itemTaskDescTv.setText(context.getResources().getString(R.string.task_ad_desc_old, (int) myTask.getFinishedNum() + "", myTask.getTaskNum() + ""));
        } else if ("episode".equals(task)) {
            viewHolder.binding.itemTaskTitleTv.setText(context.getResources().getString(R.string.task_episode_title_old, myTask.getTaskNum() + ""));
            viewHolder.binding.itemTaskDescTv.setText(context.getResources().getString(R.string.task_episode_desc_old, (int) myTask.getFinishedNum() + "", myTask.getTaskNum() + ""));
        } else if ("unlock".equals(task)) {
            viewHolder.binding.itemTaskTitleTv.setText(context.getResources().getString(R.string.task_unlock_once, myTask.getTaskNum() + ""));
        } else if ("drama".equals(task)) {
            viewHolder.binding.itemTaskTitleTv.setText(context.getResources().getString(R.string.task_drama_once, myTask.getTaskNum() + ""));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Covers the case where the constructor received no context.
        if (context == null) {
            context = parent.getContext();
        }
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches rows itself.
        ItemTaskBinding binding = ItemTaskBinding.inflate(LayoutInflater.from(context), parent, false);
        return new TaskViewHolder(binding.getRoot(), binding);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, TaskBean.DataDTO.TaskListDTO taskList);
    }

    private OnItemClickListener itemClickListener;


    /**
     * As an inner class, the holder reads the adapter's current list and listener at tap time
     * rather than values copied when it was created.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        ItemTaskBinding binding;

        public TaskViewHolder(View itemView, ItemTaskBinding binding) {
            super(itemView);
            this.binding = binding;

            // Set once per holder, so recycled rows do not add the feedback again on every bind.
            TouchFeedback.applyPressFeedback(binding.itemTaskBtn);

            // A negative 1 dp bottom margin, converted to pixels, is set on the progress text once
            // per holder because the layout params persist across binds.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.taskProgressTv.getLayoutParams();
            layoutParams.bottomMargin = -DensityUtils.dp2px(1.0f);
            binding.itemTaskBtn.setOnClickListener(v -> {
                // A quick repeat tap on a view with the same id is dropped.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }

                // The position can be -1 or outside the current list while rows change, so it is
                // checked against the list before use.
                int position = getBindingAdapterPosition();
                if (position < 0 || position >= tasks.size()) {
                    return;
                }

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, tasks.get(position));
                }
            });

            // Decided once per holder: the left block shows only when the hide value is not "s0"
            // and the reward value is "s0". Otherwise it is hidden.
            if ("s0".equals(UserAccountManager.getInstance().getHideTaskRewardAb())) {
                binding.taskLeftLl.setVisibility(View.GONE);
            } else {
                if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
                    binding.taskLeftLl.setVisibility(View.VISIBLE);
                } else {
                    binding.taskLeftLl.setVisibility(View.GONE);
                }
            }

        }
    }

}
