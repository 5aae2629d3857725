/*
 * Renders the task list. Position 0 is a header card; every later position is a task row whose
 * title, description, button style and progress picker depend on the task kind and status. Reward
 * amounts and each card's side panel are shown or masked by string flags read from
 * UserAccountManager. For the "minute" and "episode" kinds, getTaskWindow picks six consecutive
 * thresholds around the finished amount, and findStartIndex locates that window in the full list
 * so the claimed count can be made relative to it. Button taps on either card type are forwarded,
 * with position and item, to one optional listener.
 */
package com.Free.Drama.page_ui.task.adapter;

import databinding.ItemTask2Binding;
import databinding.ItemTask1Binding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.page_ui.task.bean.TaskBean;
import com.Free.Drama.utils.TouchFeedback;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the adapter position and its item; position 0 is the header row.
     */
    public interface OnTaskClickListener {
        void onTaskClick(int pos, TaskBean.DataDTO.TaskListDTO data);
    }

    private Context context;
    /**
     * Holds the caller's list without copying; click handlers read it by the holder's current
     * position.
     */
    private List<TaskBean.DataDTO.TaskListDTO> dataList;

    private OnTaskClickListener listener;

    public TaskAdapter(Context mContext, List<TaskBean.DataDTO.TaskListDTO> mDatas) {
        context = mContext;
        dataList = mDatas;
    }

    public void setOnTaskClickListener(OnTaskClickListener onClickItemListener) {
        this.listener = onClickItemListener;
    }

    /**
     * Picks six consecutive thresholds from list for the progress picker and always returns a new
     * list. The list needs at least six entries, and at least seven once the middle branch is
     * reached. Below the sixth threshold it returns the first six; at or above the second-to-last
     * it returns the last six. Otherwise the start index is (userCount-10)/10 for type 1 or
     * (userCount-3)/5 for any other type, truncated, then moved back by four and clamped.
     */
    public static List<Integer> getTaskWindow(float userCount, List<Integer> list, int type) {
        if(userCount<list.get(5)){
            return new ArrayList<>(list.subList(0,6));
        }else if(userCount>=list.get(list.size()-2)){
            return new ArrayList<>(list.subList(list.size() - 6, list.size()));
        }
        List<Integer> subList;
        int num;
        if(type==1){
            // Worked example for type 1 with list 10,20,...,100: userCount 75 passes both guards
            // (60 ≤ 75 < 90). Then t = 6.5, num = 6, and 6-4 = 2, so the window is 30..80.
            float t=(userCount-10f)/10f;
            num=(int)t;
        }else{
            float t=(userCount-3f)/5f;
            num=(int)t;
        }
        num=num-4;
        // These two clamps keep num between 0 and size-6, so subList(num, num+6) cannot go out of
        // range.
        num=Math.max(0,num);
        if(num+6>list.size()){
            num=list.size()-6;
        }

        subList=new ArrayList<>(list.subList(num, num + 6));
        float first = list.get(5);
        // When userCount equals the sixth threshold exactly, the window is forced to indices 1..6
        // whatever num was.
        if(userCount==first){
            subList=new ArrayList<>(list.subList(1, 7));
        }
        return subList;
    }


    /**
     * Returns the index of the first element of list equal in value to the window's first entry,
     * or 0 when none matches. receivedList must be non-empty.
     */
    private Integer findStartIndex(List<Integer> list,List<Integer> receivedList) {
        Integer itemNum = receivedList.get(0);
        for(int index = 0; index < list.size(); index++){
            if(list.get(index).equals(itemNum)){
                return index;
            }
        }
        return 0;
    }


    /**
     * Keeps the caller's list without copying. Its size may differ from the one shown, so every
     * row is re-bound.
     */
    public void setData(List<TaskBean.DataDTO.TaskListDTO> mDatas) {
        dataList = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0 is the header (type 1), whose only bound content is the title with the reward; all
        // other rows are task items.
        int itemType = getItemViewType(position);
        TaskBean.DataDTO.TaskListDTO mData = dataList.get(position);
        if (itemType == 1) {
            TaskHeaderViewHolder headerViewHolder = (TaskHeaderViewHolder) holder;
            // The reward amount is shown only when the flag equals "s0". Any other value,
            // including null, shows "???" in its place.
            if("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())){
                headerViewHolder.binding.itemTaskTitleTv.setText(String.format(context.getString(R.string.task_ad_title),FormatUtils.formatCoin(mData.getTaskReward().intValue())));
            }else{
                headerViewHolder.binding.itemTaskTitleTv.setText(String.format(context.getString(R.string.task_ad_title),"???"));
            }
        } else {
            TaskItemViewHolder itemViewHolder = (TaskItemViewHolder) holder;
            if("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())){
                itemViewHolder.binding.itemTaskMoneyTv.setText(FormatUtils.formatCoin(mData.getTaskReward().intValue()));
            }else{
                itemViewHolder.binding.itemTaskMoneyTv.setText("???");
            }
            String task = mData.getTask();
            // status is unboxed by the == comparisons below, so it must be non-null for the
            // notice, minute and episode kinds. The star kind ignores it.
            Integer status = mData.getStatus();

            // Only the task strings star, notice, minute and episode set the title, description
            // and button; any other value updates only the reward text above.
            if ("star".equals(task)) {
                itemViewHolder.binding.itemTaskTitleTv.setText(context.getString(R.string.task_star_title));
                itemViewHolder.binding.itemTaskDescTv.setText(context.getString(R.string.task_star_desc));
                itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_star));
                itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_1);
                itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#FF5A00"));
                itemViewHolder.binding.timeRangePicker.setVisibility(View.GONE);
                itemViewHolder.binding.qipaoTv.setVisibility(View.GONE);
            } else if ("notice".equals(task)) {
                itemViewHolder.binding.itemTaskTitleTv.setText(context.getString(R.string.task_notice_title));
                itemViewHolder.binding.itemTaskDescTv.setText(context.getString(R.string.task_notice_desc));
                if (status == 0) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_1);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_notice));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#FF5A00"));
                } else if (status == 1) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_2);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_ok));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#000000"));
                }
                itemViewHolder.binding.timeRangePicker.setVisibility(View.GONE);
                itemViewHolder.binding.qipaoTv.setVisibility(View.GONE);
            } else if ("minute".equals(task)) {
                itemViewHolder.binding.itemTaskTitleTv.setText(context.getString(R.string.task_time_title));
                itemViewHolder.binding.itemTaskDescTv.setText(context.getString(R.string.task_time_done));
                // Status 1 shows the qipao bubble with point_num; statuses 0 and 2 hide it. Any
                // other status changes neither the button nor the bubble.
                if (status == 0) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_1);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_go));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#FF5A00"));
                    itemViewHolder.binding.qipaoTv.setVisibility(View.GONE);
                } else if (status == 1) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_2);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_ok));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#FF5A00"));
                    itemViewHolder.binding.qipaoTv.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.qipaoTv.setText(String.valueOf(mData.getPoint_num()));
                } else if (status == 2) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_3);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_done));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#888888"));
                    itemViewHolder.binding.qipaoTv.setVisibility(View.GONE);
                }
                // Shows the gap to the first threshold above the finished amount, with one
                // decimal. If every threshold is already reached, the task_time_done description
                // set above stays.
                for(int a=0;a<mData.getTask_list().size();a++){
                    Integer needTimeSave=mData.getTask_list().get(a);
                    if(needTimeSave>mData.getFinishedNum()){
                        itemViewHolder.binding.itemTaskDescTv.setText(String.format(context.getString(R.string.task_time_desc),String.format("%.1f",Double.valueOf(needTimeSave-mData.getFinishedNum()))));
                        break;
                    }
                }

                itemViewHolder.binding.timeRangePicker.setVisibility(View.VISIBLE);
                List<Integer> itemNumList=getTaskWindow((float)mData.getFinishedNum(),mData.getTask_list(),1);
                // Progress inside the window in steps of 10, counting from 1. With finished 75 and
                // a window starting at 30, (75-30)/10+1 = 5.5; a negative result is raised to 0.
                float curRequiredTime = (float)((mData.getFinishedNum() - itemNumList.get(0)) / 10.0 + 1.0);
                float mCurRequiredTime = Math.max(0, curRequiredTime);
                int startNum= findStartIndex(mData.getTask_list(),itemNumList);
                // receive_count is a string parsed with Integer.parseInt, which throws on
                // non-numeric text. Subtracting the window's start index makes the claimed count
                // relative to the six thresholds shown; for example, 3 claimed with the window
                // starting at index 2 gives 1.
                int finishedNum = Integer.parseInt(mData.getReceive_count()) - startNum;
                itemViewHolder.binding.timeRangePicker.setTimeProgress(itemNumList, mCurRequiredTime
                        , 1  // 任务类型：按时间
                        ,finishedNum
                );

            } else if ("episode".equals(task)) {
                itemViewHolder.binding.itemTaskTitleTv.setText(context.getString(R.string.task_episode_title));
                itemViewHolder.binding.itemTaskDescTv.setText(context.getString(R.string.task_episode_done));
                if (status == 0) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_1);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_go));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#FF5A00"));
                    itemViewHolder.binding.qipaoTv.setVisibility(View.GONE);
                } else if (status == 1) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_2);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_ok));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#FF5A00"));
                    itemViewHolder.binding.qipaoTv.setVisibility(View.VISIBLE);
                    itemViewHolder.binding.qipaoTv.setText(String.valueOf(mData.getPoint_num()));
                } else if (status == 2) {
                    itemViewHolder.binding.itemTaskBtn.setBackgroundResource(R.drawable.item_task_3);
                    itemViewHolder.binding.itemTaskBtn.setText(context.getString(R.string.task_done));
                    itemViewHolder.binding.itemTaskBtn.setTextColor(Color.parseColor("#888888"));
                    itemViewHolder.binding.qipaoTv.setVisibility(View.GONE);
                }
                for(int a=0;a<mData.getTask_list().size();a++){
                    Integer needTimeData=mData.getTask_list().get(a);
                    if(needTimeData>mData.getFinishedNum()){
                        // Same gap search as the minute branch, but the difference is cast to int
                        // and shown as a whole number.
                        itemViewHolder.binding.itemTaskDescTv.setText(String.format(context.getString(R.string.task_episode_desc),""+(int)(needTimeData-mData.getFinishedNum())));
                        break;
                    }
                }
                itemViewHolder.binding.timeRangePicker.setVisibility(View.VISIBLE);
                List<Integer> itemNumList=getTaskWindow((float)mData.getFinishedNum(),mData.getTask_list(),2);
                // Same progress formula as the minute branch with a step of 5. Finished 42 and a
                // window starting at 25 give (42-25)/5+1 = 4.4.
                float curRequiredTimeInteger = (float)((mData.getFinishedNum() - itemNumList.get(0)) / 5.0 + 1.0);
                float mCurRequiredTimeInteger = Math.max(0, curRequiredTimeInteger);

                int startNum= findStartIndex(mData.getTask_list(),itemNumList);
                int finishedNumInteger = Integer.parseInt(mData.getReceive_count())-startNum;
                itemViewHolder.binding.timeRangePicker.setEpisodeProgress(itemNumList, mCurRequiredTimeInteger
                        ,2
                        ,finishedNumInteger
                );
            }

        }
    }

    /**
     * Header card, created only for viewType 1; its button and side panel follow the same rules as
     * a task row's.
     */
    class TaskHeaderViewHolder extends RecyclerView.ViewHolder {

        public TaskHeaderViewHolder(View itemView, ItemTask1Binding binding) {
            super(itemView);
            this.binding = binding;
            TouchFeedback.applyPressFeedback(binding.itemTaskBtn);
            binding.itemTaskBtn.setOnClickListener(view -> {
                if (ClickUtils.isFastClick(view.getId())) return;
                // The position is read at click time and bounds-checked, so a tap during a removal
                // (NO_POSITION, -1) is ignored instead of reporting a wrong item.
                int pos = getBindingAdapterPosition();
                if (pos < 0 || pos >= dataList.size()) return;
                TaskBean.DataDTO.TaskListDTO data = dataList.get(pos);
                if (listener != null) {
                    listener.onTaskClick(pos,data);
                }
            });
            // The side panel's visibility is decided once, when the holder is created, not at
            // bind. A hide flag of "s0" hides it; otherwise it shows only when the reward flag is
            // "s0". Holders created before a flag changes keep their earlier visibility.
            if("s0".equals(UserAccountManager.getInstance().getHideTaskRewardAb())){
                binding.taskLeftLl.setVisibility(View.GONE);
            }else {
                if("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())){
                    binding.taskLeftLl.setVisibility(View.VISIBLE);
                }else{
                    binding.taskLeftLl.setVisibility(View.GONE);
                }
            }

        }

        ItemTask1Binding binding;
    }

    /**
     * Task row holder; its button click and side-panel rules match the header's.
     */
    class TaskItemViewHolder extends RecyclerView.ViewHolder {

        public TaskItemViewHolder(View itemView, ItemTask2Binding binding) {
            super(itemView);
            this.binding = binding;
            TouchFeedback.applyPressFeedback(binding.itemTaskBtn);
            binding.itemTaskBtn.setOnClickListener(view -> {
                if (ClickUtils.isFastClick(view.getId())) return;
                int pos = getBindingAdapterPosition();
                if (pos < 0 || pos >= dataList.size()) return;
                TaskBean.DataDTO.TaskListDTO data = dataList.get(pos);
                if (listener != null) {
                    listener.onTaskClick(pos,data);
                }
            });
            if("s0".equals(UserAccountManager.getInstance().getHideTaskRewardAb())){
                binding.taskLeftLl.setVisibility(View.GONE);
            }else {
                if("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())){
                    binding.taskLeftLl.setVisibility(View.VISIBLE);
                }else{
                    binding.taskLeftLl.setVisibility(View.GONE);
                }
            }

        }

        ItemTask2Binding binding;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context is taken from the parent when none was passed, before any bind or click can use
        // it.
        if (context == null) context = parent.getContext();
        if (viewType == 1) {
            ItemTask1Binding binding = ItemTask1Binding.inflate(LayoutInflater.from(context), parent, false);
            return new TaskHeaderViewHolder(binding.getRoot(), binding);
        } else {
            ItemTask2Binding binding = ItemTask2Binding.inflate(LayoutInflater.from(context), parent, false);
            return new TaskItemViewHolder(binding.getRoot(), binding);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 1. onCreateViewHolder and onBindViewHolder both rely on this
        // mapping when they create and cast holders.
        return position == 0 ? 1 : 0;
    }

}
