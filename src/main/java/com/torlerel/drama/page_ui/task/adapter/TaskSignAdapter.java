/*
 * Renders a row of daily sign-in reward cells from a list of day entries plus the user's overall
 * sign-in state. The last list position uses its own layout and holder (view type 1), and every
 * earlier position uses the ordinary day layout (type 0). Each bind compares the entry's day
 * number with the user's signed-in day count and today's sign-in flag. From that it picks one of
 * three looks: already signed, next to sign (highlighted, with a rotating light), or still ahead.
 * Callers supply the state through setSignInInfo, then swap the list and rebind every row through
 * signInSuccess or updateData.
 */
package com.torlerel.drama.page_ui.task.adapter;

import Alnevia.ItemTaskOldSignBinding;
import binding.ItemTaskOldSign7Binding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.page_ui.task.bean.TaskBean;
import com.Free.Drama.utils.GuideAnimations;

import java.util.List;

public class TaskSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Day entries shown in order; the adapter keeps the caller's list reference rather than
     * building its own.
     */
    private List<TaskBean.DataDTO.SignInListDTO> dataList;
    private Context context;
    /**
     * Shared sign-in state read on every bind; signInSuccess changes it in place.
     */
    private TaskBean.DataDTO signInInfo;


    public TaskSignAdapter(Context mContext, List<TaskBean.DataDTO.SignInListDTO> mDatas) {
        this.context = mContext;
        this.dataList =mDatas;
    }

    /**
     * Storing the state does not refresh rows, and onBindViewHolder skips binding while this is
     * null, so a later notify (for example through updateData) is needed before rows show it.
     */
    public void setSignInInfo(TaskBean.DataDTO cBean) {
        this.signInInfo = cBean;
    }


    /**
     * Expects setSignInInfo to have been called first. Example: the count goes from 2 to 3 and
     * isSignIn becomes 1, so the day-3 entry now passes 3 >= 3 and shows as signed. The day-4
     * entry is one ahead, but because isSignIn is 1 it shows as a future day, not as next.
     */
    public void signInSuccess(List<TaskBean.DataDTO.SignInListDTO> mDatas) {
        this.signInInfo.setSignInDays(this.signInInfo.getSignInDays()+1);
        this.signInInfo.setIsSignIn(1);
        this.dataList =mDatas;
        // The new list may be longer or shorter, so every row is rebound.
        notifyDataSetChanged();
    }


    public void updateData(List<TaskBean.DataDTO.SignInListDTO> mDatas) {
        this.dataList =mDatas;
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView asks for no views.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position gets type 1; with 7 entries, position 6 is the last-day cell and
        // positions 0 to 5 are ordinary days.
        if(position == dataList.size()-1){
            return 1;//最后一个
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without sign-in state, the recycled view keeps whatever it showed before.
        if(signInInfo == null ) return;
        int type = getItemViewType(position);

        TaskBean.DataDTO.SignInListDTO cBean = dataList.get(position);
        if (type == 0) {//普通天数
            SignDayViewHolder viewHolder = (SignDayViewHolder) holder;
            // Holders are recycled, so a view that last showed the next-to-sign cell would keep
            // rotating unless its animation is cleared first.
            viewHolder.binding.signMoneyLight.clearAnimation();

            viewHolder.binding.taskTitleTv.setText(context.getString(R.string.task_day_num,""+cBean.getSignInDays()));

            // The amount appears only when the reward AB value equals "s0"; otherwise "???" is
            // shown. Calling equals on the literal also handles a null AB value.
            if("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())){
                viewHolder.binding.signMoneyTv.setText(FormatUtils.formatMoney(cBean.getAmount()));
            }else{
                viewHolder.binding.signMoneyTv.setText("???");
            }

            //已签到or未签到
            if (signInInfo.getSignInDays() >= cBean.getSignInDays()) {
                // Signed: the entry's day is within the user's count. With a count of 3, days 1 to
                // 3 hide the amount and show taskSignBoIv at full opacity.
                viewHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                viewHolder.binding.signMoneyTv.setVisibility(View.GONE);
                viewHolder.binding.taskSignBoIv.setVisibility(View.VISIBLE);
                viewHolder.binding.getRoot().setAlpha(1);
                viewHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_nomal_old_bg);
                viewHolder.binding.taskTitleTv.setTextColor(Color.parseColor("#66636B"));

            }else{
                //如果是下一个要签到的
                if(cBean.getSignInDays() - signInInfo.getSignInDays() == 1 && signInInfo.getIsSignIn() == 0){

                    // Next to sign: exactly one day past the count and not yet signed today. With
                    // a count of 3 and isSignIn 0, the day-4 cell is highlighted and its light
                    // starts rotating.
                    viewHolder.binding.signMoneyLight.setVisibility(View.VISIBLE);
                    viewHolder.binding.signMoneyTv.setVisibility(View.VISIBLE);
                    viewHolder.binding.signMoneyTv.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                    viewHolder.binding.getRoot().setAlpha(1);
                    viewHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_old_select_bg);
                    GuideAnimations.startXmlRotation(context,viewHolder.binding.signMoneyLight);
                    viewHolder.binding.taskTitleTv.setTextColor(Color.parseColor("#FFFFFF"));
                }else{

                    // Any other future day: the amount stays visible, the check is hidden, and the
                    // cell is dimmed to 0.8 alpha.
                    viewHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                    viewHolder.binding.signMoneyTv.setVisibility(View.VISIBLE);
                    viewHolder.binding.signMoneyTv.setTextColor(Color.parseColor("#FCEB34"));
                    viewHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                    viewHolder.binding.getRoot().setAlpha(0.8f);
                    viewHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_nomal_old_bg);
                    viewHolder.binding.taskTitleTv.setTextColor(Color.parseColor("#66636B"));
                }
            }
        }else{//最后一天
            // The last cell follows the same three-state rules, but it sets backgrounds on
            // sign7RootRl instead of the root and uses sign_7_old_select_bg when it is next to
            // sign.
            SignLastViewHolder viewHolder = (SignLastViewHolder) holder;
            viewHolder.binding.signMoneyLight.clearAnimation();
            viewHolder.binding.taskTitleTv.setText(context.getString(R.string.task_day_num,""+cBean.getSignInDays()));

            if("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())){
                viewHolder.binding.signMoneyTv.setText(FormatUtils.formatMoney(cBean.getAmount()));
            }else{
                viewHolder.binding.signMoneyTv.setText("???");
            }

            if (signInInfo.getSignInDays() >= cBean.getSignInDays()) {
                viewHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                viewHolder.binding.signMoneyTv.setVisibility(View.GONE);
                viewHolder.binding.taskSignBoIv.setVisibility(View.VISIBLE);
                viewHolder.binding.getRoot().setAlpha(1);
                viewHolder.binding.sign7RootRl.setBackgroundResource(R.drawable.sign_1_nomal_old_bg);
                viewHolder.binding.taskTitleTv.setTextColor(Color.parseColor("#66636B"));

            }else{
                //如果是下一个要签到的
                if(cBean.getSignInDays() - signInInfo.getSignInDays() == 1 && signInInfo.getIsSignIn() == 0){

                    viewHolder.binding.signMoneyLight.setVisibility(View.VISIBLE);
                    viewHolder.binding.signMoneyTv.setVisibility(View.VISIBLE);
                    viewHolder.binding.signMoneyTv.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                    viewHolder.binding.getRoot().setAlpha(1);
                    viewHolder.binding.sign7RootRl.setBackgroundResource(R.drawable.sign_7_old_select_bg);
                    GuideAnimations.startXmlRotation(context,viewHolder.binding.signMoneyLight);
                    viewHolder.binding.taskTitleTv.setTextColor(Color.parseColor("#FFFFFF"));

                }else{

                    viewHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                    viewHolder.binding.signMoneyTv.setVisibility(View.VISIBLE);
                    viewHolder.binding.signMoneyTv.setTextColor(Color.parseColor("#FCEB34"));
                    viewHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                    viewHolder.binding.getRoot().setAlpha(0.8f);
                    viewHolder.binding.sign7RootRl.setBackgroundResource(R.drawable.sign_1_nomal_old_bg);
                    viewHolder.binding.taskTitleTv.setTextColor(Color.parseColor("#66636B"));
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor was given none, because later
        // string and animation calls need one.
        if(context == null) context = parent.getContext();

        // The type-to-holder pairing must match getItemViewType, because onBindViewHolder casts
        // the holder by that same type.
        if (viewType == 0) {
            ItemTaskOldSignBinding itemBinding = ItemTaskOldSignBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SignDayViewHolder(itemBinding.getRoot(),itemBinding);
        }else{
            ItemTaskOldSign7Binding itemBinding = ItemTaskOldSign7Binding.inflate(LayoutInflater.from(context), parent, false);
            return new SignLastViewHolder(itemBinding.getRoot(),itemBinding);
        }
    }

    /**
     * Holds the generated binding so bind code reaches child views without lookups.
     */
    class SignDayViewHolder extends RecyclerView.ViewHolder {

        ItemTaskOldSignBinding binding;

        public SignDayViewHolder(View itemView, ItemTaskOldSignBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    class SignLastViewHolder extends RecyclerView.ViewHolder {

        ItemTaskOldSign7Binding binding;
        public SignLastViewHolder(View itemView, ItemTaskOldSign7Binding binding) {
            super(itemView);
            this.binding = binding;
        }
    }


}
