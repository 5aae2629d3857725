/*
 * Renders one row per sign-in day from signInList, giving the final row its own layout and
 * view-holder type. Each row is styled by comparing its own day number with the signed-day count
 * and today's flag held in taskData. The caller supplies the list through the constructor or
 * updateSignInList, and the progress through setTaskData. Until taskData is set, onBindViewHolder
 * leaves rows as inflated. onSignInSuccess advances that shared progress locally and swaps in a
 * new list, and every change goes out through notifyDataSetChanged so all rows are rebound.
 */
package com.Free.Drama.page_ui.task.adapter;

import databinding.ItemTaskSign7Binding;
import Alnevia.ItemTaskSignBinding;

import android.content.Context;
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

public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for every row except the final one; it inflates ItemTaskSignBinding.
     */
    private static final int TYPE_NORMAL = 0;

    /**
     * View type for the final row only; it inflates ItemTaskSign7Binding and uses sign_7_select_bg
     * when that row is the day to sign.
     */
    private static final int TYPE_LAST = 1;

    /**
     * Sign-in progress shared by all rows: getSignInDays is the count of days already signed, and
     * getIsSignIn is 0 until today's sign-in is done. Both are mutated in onSignInSuccess.
     */
    private TaskBean.DataDTO taskData;

    private List<TaskBean.DataDTO.SignInListDTO> signInList;

    /**
     * May be null at construction; onCreateViewHolder then takes the parent's context, which later
     * binds also use to start the rotation animation.
     */
    private Context context;

    // 构造函数
    public SignInAdapter(Context context, List<TaskBean.DataDTO.SignInListDTO> signInList) {
        this.context = context;
        this.signInList = signInList;
    }

    // 设置taskData的方法
    public void setTaskData(TaskBean.DataDTO taskData) {
        this.taskData = taskData;
    }

    /**
     * Requires setTaskData to have been called first, since taskData is dereferenced without a
     * check. With 2 days signed, the count becomes 3 and the flag 1, so the day-3 row turns signed
     * and no row matches the day-to-sign branch any more.
     */
    public void onSignInSuccess(List<TaskBean.DataDTO.SignInListDTO> signInListDTOList) {
        taskData.setSignInDays(taskData.getSignInDays() + 1);
        taskData.setIsSignIn(1);

        signInList = signInListDTOList;
        // The new list may be longer or shorter, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Replaces only the list; taskData is left as it was, so row states still come from the last
     * progress that was set.
     */
    public void updateSignInList(List<TaskBean.DataDTO.SignInListDTO> newSignInList) {
        this.signInList = newSignInList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data arrives.
        return signInList == null ? 0 : signInList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index gets TYPE_LAST: with 7 items, position 6 does. In a one-item list,
        // the only row takes the last-row type.
        return position == signInList.size() - 1 ? TYPE_LAST : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Without progress no row state can be chosen, so binding is skipped and the row keeps its
        // inflated look.
        if (taskData == null) {
            return;
        }
        int itemType = getItemViewType(position);
        TaskBean.DataDTO.SignInListDTO item = signInList.get(position);
        if (itemType == TYPE_NORMAL) {
            SignInViewHolder normalHolder = (SignInViewHolder) holder;
            // Holders are recycled, so a rotation started for an earlier row is cleared before
            // this row's state is chosen.
            normalHolder.binding.signMoneyLight.clearAnimation();
            // The amount is shown only when the reward variant from UserAccountManager is "s0";
            // any other value, null included, shows "???".
            if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
                normalHolder.binding.signMoneyTv.setText("+" +  FormatUtils.formatMoney(item.getAmount()));
            } else {
                normalHolder.binding.signMoneyTv.setText("???");
            }
            //已签到的天
            if (taskData.getSignInDays() >= item.getSignInDays()) {
                normalHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                normalHolder.binding.taskSignBoIv.setVisibility(View.VISIBLE);
                normalHolder.binding.getRoot().setAlpha(0.7f);
                normalHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_normal_bg);
            } else if (item.getSignInDays() - taskData.getSignInDays() == 1 && taskData.getIsSignIn() == 0){// 当前应该签到的那天
                normalHolder.binding.signMoneyLight.setVisibility(View.VISIBLE);
                normalHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                normalHolder.binding.getRoot().setAlpha(1f);
                normalHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_select_bg);
                GuideAnimations.startXmlRotation(context, normalHolder.binding.signMoneyLight);
            } else {//签到之后没签到
                normalHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                normalHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                normalHolder.binding.getRoot().setAlpha(1f);
                normalHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_normal_bg);
            }
        } else {
            // The final row repeats the same three-way check; only the layout binding and the
            // day-to-sign background differ.
            SignInLastViewHolder lastHolder = (SignInLastViewHolder) holder;
            lastHolder.binding.signMoneyLight.clearAnimation();
            if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
                lastHolder.binding.signMoneyTv.setText("+" +  FormatUtils.formatMoney(item.getAmount()));
            } else {
                lastHolder.binding.signMoneyTv.setText("???");
            }
            //已签到的天
            if (taskData.getSignInDays() >= item.getSignInDays()) {
                lastHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                lastHolder.binding.taskSignBoIv.setVisibility(View.VISIBLE);
                lastHolder.binding.getRoot().setAlpha(0.7f);
                lastHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_normal_bg);
            } else if (item.getSignInDays() - taskData.getSignInDays() == 1 && taskData.getIsSignIn() == 0){// 当前应该签到的那天
                lastHolder.binding.signMoneyLight.setVisibility(View.VISIBLE);
                lastHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                lastHolder.binding.getRoot().setAlpha(1f);
                // The only use of sign_7_select_bg, so the final day gets its own highlight.
                lastHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_7_select_bg);
                GuideAnimations.startXmlRotation(context, lastHolder.binding.signMoneyLight);
            } else {//签到之后没签到
                lastHolder.binding.signMoneyLight.setVisibility(View.INVISIBLE);
                lastHolder.binding.taskSignBoIv.setVisibility(View.GONE);
                lastHolder.binding.getRoot().setAlpha(1f);
                lastHolder.binding.getRoot().setBackgroundResource(R.drawable.sign_1_normal_bg);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fallback for a null constructor context, so both inflation and later animations have a
        // context.
        if (context == null) {
            context = parent.getContext();
        }

        // viewType comes from getItemViewType, so only the last position reaches the else branch.
        if (viewType == TYPE_NORMAL) {
            ItemTaskSignBinding normalBinding = ItemTaskSignBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SignInViewHolder(normalBinding.getRoot(), normalBinding);
        } else {
            ItemTaskSign7Binding lastBinding = ItemTaskSign7Binding.inflate(LayoutInflater.from(context), parent, false);
            return new SignInLastViewHolder(lastBinding.getRoot(),lastBinding);
        }

    }

    /**
     * Keeps the regular row's binding so onBindViewHolder reaches its views directly after the
     * cast.
     */
    class SignInViewHolder extends RecyclerView.ViewHolder {

        ItemTaskSignBinding binding;

        public SignInViewHolder(View itemView,ItemTaskSignBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Same role for the final row's ItemTaskSign7Binding; onBindViewHolder casts to it only for
     * TYPE_LAST.
     */
    class SignInLastViewHolder extends RecyclerView.ViewHolder {

        ItemTaskSign7Binding binding;

        public SignInLastViewHolder(View itemView,ItemTaskSign7Binding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
