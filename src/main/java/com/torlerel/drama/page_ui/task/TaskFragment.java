/*
 * Runs the task page: it shows the cash balance, a seven-day sign-in grid and a task list, and
 * lets the user sign in or claim task rewards. requestTaskList fetches both lists and the sign
 * state (signStatus, signDay, doubleSign), which updateSignUi and onClick then read. A sign-in
 * goes through a plain request or a rewarded ad, depending on doubleSign. A claimable task goes
 * through a dialog that leads either to a direct claim or to a rewarded ad. Each successful reward
 * ends in showRewardAnimation, which either marks the day signed locally or fetches the list
 * again. onCreateView must inflate the binding before onViewCreated sets up the lists and loads
 * data.
 */
package com.torlerel.drama.page_ui.task;

import databinding.FragmentOldTaskBinding;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.HttpCallback;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.task.bean.CheckInBean;
import com.Free.Drama.page_ui.task.bean.TaskBean;
import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.Free.Drama.utils.TouchFeedback;
import com.Free.Drama.utils.CashRewardHelper;
import com.Free.Drama.utils.GuideUtils;
import com.Free.Drama.utils.JumpHelper;
import com.adkit.core.AdAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlerel.drama.page_ui.task.adapter.TaskSignAdapter;
import com.torlerel.drama.page_ui.task.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaskFragment extends BaseFragment implements View.OnClickListener, UserAccountManager.UserInfoListener {
    /**
     * Set in onCreateView; the network and animation callbacks read it, so they rely on the view
     * still existing when they run.
     */
    private FragmentOldTaskBinding binding;
    /**
     * Stored in onAttach and used for adapters, dialogs, toasts and string lookups.
     */
    private Context context;
    private TaskAdapter taskAdapter;
    private TaskSignAdapter signInAdapter;
    /**
     * Replaced by each server response; after a local sign-in, showRewardAnimation pushes this
     * same list back into the adapter.
     */
    private List<TaskBean.DataDTO.SignInListDTO> signInList = new ArrayList<>();
    private List<TaskBean.DataDTO.TaskListDTO> taskList = new ArrayList<>();
    /**
     * 1 means already signed today for both onClick and updateSignUi; any other value shows the
     * sign button.
     */
    private int signStatus = 0;
    /**
     * Signed-day count from the server, also incremented locally after a sign-in reward; 7 shows
     * the bottom text and suppresses the "signed" toast.
     */
    private int signDay = 0;
    /**
     * Chooses the sign path in onClick: 0 sends a plain sign request, any other value goes through
     * a rewarded ad and shows maxIv.
     */
    private int doubleSign = 0;
    /**
     * Set in onClick before an asynchronous sign-in starts and cleared in each result callback of
     * requestSignIn and signWithAd, so repeated taps send a single sign-in.
     */
    private boolean signing = false;

    @Override
    protected String getPageName() {
        return "p_task";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView; the account manager then calls
        // updateAccountInfo and addWxListener on balance changes.
        UserAccountManager.getInstance().addListener(this);
        binding = FragmentOldTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initViews() {
        // Four columns, with position 6 (the seventh day) spanning two. Positions 0-3 fill the
        // first row, and positions 4, 5 and 6 take 1 + 1 + 2 = 4 cells in the second.
        GridLayoutManager signLayoutManager = new GridLayoutManager(context, 4);
        signLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 第 7 天占两格
                return position == 6 ? 2 : 1;
            }
        });
        binding.signRecyclerView.setLayoutManager(signLayoutManager);
        // No item animator, so updateData and updateTasks rebind rows in place without change
        // animations.
        binding.signRecyclerView.setItemAnimator(null);
        TouchFeedback.applyPressFeedback(binding.checkCardLl);
        binding.checkCardLl.setOnClickListener(this);
        LinearLayoutManager taskLayoutManager = new LinearLayoutManager(context);
        binding.taskRecyclerView.setLayoutManager(taskLayoutManager);
        binding.taskRecyclerView.setItemAnimator(null);
        TouchFeedback.applyPressFeedback(binding.taskTopMoneyTv);
        binding.taskTopMoneyTv.setOnClickListener(this);

    }

    /**
     * Shows the locally held balance at once, then refreshes the sign and task data from the
     * server.
     */
    private void refreshData() {
        updateAccountInfo();
        requestTaskList();
    }

    @Override
    public void updateAccountInfo() {
        // Skips the update while no view binding exists, since the account manager may call this
        // at any time.
        if (binding != null) {
            double money = UserAccountManager.getInstance().getCashBalance();
            binding.taskTopMoneyTv.setText((FormatUtils.formatMoney(money)));
        }
    }

    private void requestTaskList() {
        // Both the sign-in grid and the task list come from this one response; errors are ignored
        // and the current UI stays as it is.
        RetrofitHttpManager.post(ApiConfig.renwxxUrl).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("requestServerData=onSuccess", s);
                if (s != null) {
                    TaskBean taskBean = GsonUtils.fromJson(s, new TypeToken<TaskBean>() {
                    }.getType());
                    // Only code 1 updates the page; any other code shows the server message
                    // instead.
                    if (taskBean.getCode() == 1) {
                        if (taskBean.getData() != null) {
                            // The three sign fields are stored before updateSignUi, because that
                            // method and later taps read them.
                            signStatus = taskBean.getData().getIsSignIn();
                            signDay = taskBean.getData().getSignInDays();
                            doubleSign = taskBean.getData().getAllSignInCount();
                            updateSignUi();
                            signInList = taskBean.getData().getSignInList();
                            if (signInList != null) {
                                // The adapter is created on the first response; later responses
                                // refresh its info first and then its rows.
                                if (signInAdapter == null) {
                                    signInAdapter = new TaskSignAdapter(context, signInList);
                                    signInAdapter.setSignInInfo(taskBean.getData());
                                    binding.signRecyclerView.setAdapter(signInAdapter);
                                } else {
                                    signInAdapter.setSignInInfo(taskBean.getData());
                                    signInAdapter.updateData(signInList);
                                }
                            }
                            taskList = taskBean.getData().getTaskList();
                            if (taskList != null) {
                                // Sorting happens before the list reaches the adapter, so the
                                // display order is the sort order.
                                sortTasks();
                                if (taskAdapter == null) {
                                    taskAdapter = new TaskAdapter(context, taskList);
                                    // Status 0 means the task can still be started, 1 means its
                                    // reward can be claimed, and any other value shows the
                                    // already-got toast.
                                    taskAdapter.setOnItemClickListener((position, task) -> {
                                        Integer status = task.getStatus();
                                        if (status == 0) {
                                            // An "ad" task is completed by watching an ad here;
                                            // any other task posts MessageEvent(3,
                                            // "key_home_page") on EventBus.
                                            if ("ad".equals(task.getTask())) {
                                                EventLogger.trackEvent("u_click_task_go_ad_btn", null);
                                                showMoneyAd();
                                            } else {
                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("task_id", String.valueOf(task.getId()));
                                                EventLogger.trackEvent("u_click_task_go_com_btn", map);
                                                EventBus.getDefault().post(new MessageEvent(3, "key_home_page"));
                                            }

                                        } else if (status == 1) {
                                            // The flag stops a second claim of the same task while
                                            // its ad or request is pending. A failed claim request,
                                            // ad or ad reward report clears it. A reloaded task
                                            // list brings new task objects.
                                            if (task.isClickBtn()) {
                                                return;
                                            }
                                            EventLogger.trackEvent("u_click_task_go_receive_btn", null);
                                            // The dialog's cancel button claims the plain reward
                                            // through claimTask; its confirm button goes through
                                            // watchAdForTask.
                                            DialogHelper.showTaskDoubleDialog(context, task.getTaskReward(), new DialogHelper.OnClickBtnListener() {
                                                @Override
                                                public void onCancel() {
                                                    task.setClickBtn(true);
                                                    claimTask(task);
                                                }

                                                @Override
                                                public void onConfirm() {
                                                    task.setClickBtn(true);
                                                    watchAdForTask(task);
                                                }
                                            });
                                        } else {
                                            ToastUtils.show(context, context.getResources().getString(R.string.task_got_tip), Toast.LENGTH_SHORT);
                                        }
                                    });
                                    binding.taskRecyclerView.setAdapter(taskAdapter);
                                } else {
                                    taskAdapter.updateTasks(taskList);
                                }
                            }
                        }
                    } else {
                        ToastUtils.show(getContext(), taskBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            // Failures leave the current lists and sign state untouched.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Runs after initViews, so the layout managers are in place before any adapter is set.
        refreshData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView, so a destroyed view's page is not kept.
        UserAccountManager.getInstance().removeListener(this);
    }

    private void showSignGuide() {
        // Passes no extra data; JumpHelper decides from its pending state what to show.
        JumpHelper.showRewardsIfPending(context, null);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as too quick for this view id are dropped.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        int id = v.getId();
        if (id == R.id.check_card_ll) {
            // If already signed, the toast appears only before day 7; at day 7 the tap does
            // nothing and the bottom text is shown instead.
            if (signStatus == 1) {
                if (signDay < 7) {
                    DialogHelper.showCenterToast(context.getString(R.string.signed));
                }
            } else {
                if (signing) {
                    return;
                }
                // Set before the request or ad starts, so a second tap during the wait returns at
                // the check above.
                signing = true;
                HashMap<String, String> map = new HashMap<>();
                // The day being signed is reported, e.g. signDay 2 gives 1 + 2 = 3, which becomes
                // "3".
                map.put("day_age", 1 + signDay + "");
                EventLogger.trackEvent("u_click_sign_can_btn", map);
                if (doubleSign == 0) {
                    requestSignIn("sign");
                } else {
                    signWithAd();
                }
            }
        } else if (id == R.id.task_top_money_tv) {
            // Tapping the balance opens the withdraw screen with argument 0.
            WithDrawActivity.startActivity(context, 0);
        }
    }

    private void updateSignUi() {
        // Signed state uses grey text on the tomorrow background; the bottom text shows only once
        // all 7 days are signed.
        if (signStatus == 1) {

            if (signDay == 7) {
                binding.checkCardTv.setText(context.getString(R.string.signed_old));
                binding.checkCardTv.setTextColor(Color.parseColor("#888888"));
                binding.checkCardLl.setBackgroundResource(R.drawable.dialog_tomorrow_btn_bg);
                binding.checkCardBottomTv.setVisibility(View.VISIBLE);
                binding.maxIv.setVisibility(View.GONE);
                binding.checkCardAdIv.setVisibility(View.GONE);
            } else {
                binding.checkCardTv.setText(context.getString(R.string.signed_old));
                binding.checkCardTv.setTextColor(Color.parseColor("#888888"));
                binding.checkCardLl.setBackgroundResource(R.drawable.dialog_tomorrow_btn_bg);
                binding.checkCardBottomTv.setVisibility(View.GONE);
                binding.maxIv.setVisibility(View.GONE);
                binding.checkCardAdIv.setVisibility(View.GONE);
            }
        } else {
            binding.checkCardTv.setText(context.getString(R.string.sign_old));
            binding.checkCardTv.setTextColor(Color.parseColor("#000000"));
            binding.checkCardLl.setBackgroundResource(R.drawable.dialog_btn_bg);
            // The ad icon shows only when the double-reward value is not "s0" and the task-reward
            // value is "s0"; every other combination hides it.
            if ("s0".equals(UserAccountManager.getInstance().getDoubleRewardTimesAb())) {
                binding.checkCardAdIv.setVisibility(View.GONE);
            } else if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
                binding.checkCardAdIv.setVisibility(View.VISIBLE);
            } else {
                binding.checkCardAdIv.setVisibility(View.GONE);
            }
            binding.checkCardBottomTv.setVisibility(View.GONE);
            // maxIv matches onClick's choice: it is visible exactly when signing will go through
            // an ad.
            if (doubleSign == 0) {
                binding.maxIv.setVisibility(View.GONE);
            } else {
                binding.maxIv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showMoneyAd() {
        // Reward for an "ad" task: after the ad pays out, the reward request carries no task id,
        // and type 3 makes the animation fetch the list again. Failures of the reward request are
        // ignored.
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter rewardAdHelper) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", "ad");
                EventLogger.trackEvent("b_finish_video", map);
                CashRewardHelper.requestReward(rewardAdHelper.getCachedAd(), "", "", "ad", 0, new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        CashRewardBean.DataDTO data = (CashRewardBean.DataDTO) o;
                        showRewardAnimation(data.getCashReward().intValue(), 3);
                    }

                });

            }

            @Override
            public void onError() {
                Toast.makeText(context, context.getString(R.string.watch_ad_error), Toast.LENGTH_LONG).show();
            }
        }, context.getString(R.string.money_toast), false);
    }

    private void sortTasks() {
        // Groups tasks by status priority 1 > 0 > 2 > anything else, e.g. statuses [2, 0, 1]
        // become [1, 0, 2].
        Collections.sort(taskList, new Comparator<TaskBean.DataDTO.TaskListDTO>() {
            // 获取 status 对应的排序值（数值越大越靠前）
            private int getStatusPriority(int status) {
                switch (status) {
                    case 1:
                        return 2;
                    case 0:
                        return 1;
                    case 2:
                        return 0;
                    default:
                        return -1; // 异常值归到最后
                }
            }

            // 计算 completionRate（任务进度），注意避免除零
            private float getCompletionRate(TaskBean.DataDTO.TaskListDTO task) {
                // A task count of 0 gives rate 0 rather than dividing by it.
                if (task.getTaskNum() == 0) {
                    return 0;
                }
                return task.getFinishedNum() / task.getTaskNum();
            }

            @Override
            public int compare(TaskBean.DataDTO.TaskListDTO o1, TaskBean.DataDTO.TaskListDTO o2) {
                // 1. 首先按 status 排序
                int p1 = getStatusPriority(o1.getStatus());
                int p2 = getStatusPriority(o2.getStatus());
                if (p1 != p2) {
                    // Priorities lie between -1 and 2, so the difference cannot overflow; a higher
                    // priority sorts first.
                    return p2 - p1; // 降序排序
                }

                // 2. 如果 status 相同，根据各自规则排序
                // 2.1 status == 0：completionRate 降序排序
                if (o1.getStatus() == 0) {
                    float rate1 = getCompletionRate(o1);
                    float rate2 = getCompletionRate(o2);
                    return Float.compare(rate2, rate1); // 降序
                }
                // 2.2 status == 1：id 升序排序
                else if (o1.getStatus() == 1) {
                    return Integer.compare(o1.getId(), o2.getId()); // 升序
                }
                // 2.3 status == 2：id 升序排序
                else if (o1.getStatus() == 2) {
                    return Integer.compare(o1.getId(), o2.getId()); // 升序
                }

                // Unknown statuses compare equal; Collections.sort is stable, so they keep their
                // server order at the end.
                return 0; // 异常状态视为相等
            }
        });
    }

    private void signWithAd() {
        // Ad-based sign-in: after the ad pays out, the reward is requested with type "sign". On
        // success, type 1 marks the day signed locally and the list is fetched again to pick up
        // the server's state. Every failure path clears signing.
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter rewardAdHelper) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", "sign");
                EventLogger.trackEvent("b_finish_video", map);
                CashRewardHelper.requestReward(rewardAdHelper.getCachedAd(), "", "", "sign", 0, new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        signing = false;
                    }

                    @Override
                    public void onSuccess(Object o) {
                        signing = false;
                        CashRewardBean.DataDTO data = (CashRewardBean.DataDTO) o;
                        showRewardAnimation(data.getCashReward().intValue(), 1);
                        requestTaskList();
                    }

                });
            }

            @Override
            public void onError() {
                signing = false;
                Toast.makeText(context, context.getString(R.string.watch_ad_error), Toast.LENGTH_LONG).show();
            }
        }, context.getString(R.string.sign_toast), false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void requestSignIn(String type) {
        // The body is {"check_type": type} serialized as JSON and sent as the business_data
        // parameter; onClick passes "sign".
        Map<String, Object> params = new HashMap<>();
        params.put("check_type", type);
        String json = new Gson().toJson(params);
        RetrofitHttpManager.post(ApiConfig.qiandUrl).params("business_data", json).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("requestSign=onSuccess", s);
                if (s != null) {
                    CheckInBean checkInBean = GsonUtils.fromJson(s, new TypeToken<CheckInBean>() {
                    }.getType());
                    // On success, the sign-in and bubble balance are stored in the account manager
                    // before the reward animation, which marks the day signed locally.
                    if (checkInBean.getCode() == 1) {
                        UserAccountManager.getInstance().setSignIn(checkInBean.getData().getSign_in());
                        UserAccountManager.getInstance().setBubbleBalance(checkInBean.getData().getBubble_balance());
                        showRewardAnimation(checkInBean.getData().getReward(), 1);
                    } else {
                        ToastUtils.show(getContext(), checkInBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
                // Cleared after either branch, so a rejected sign-in can be retried.
                signing = false;
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                LogUtils.log("requestSign=onError=", apiException.getMessage());
                signing = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting so the guide is shown once; posting defers it until
        // the sign grid has been laid out.
        if (TaskGuideHelper.needShow) {
            TaskGuideHelper.needShow = false;
            binding.signRecyclerView.post(this::showTaskGuide);
        }
        // The list is fetched again on every resume, so progress made on other pages shows up on
        // return.
        requestTaskList();
        // A pending action containing "reward" opens the reward prompt 100 ms after resume.
        if (binding != null && context != null && JumpHelper.pendingRewardAction.contains("reward")) {
            binding.getRoot().postDelayed(this::showSignGuide, 100);
        }
    }

    private void watchAdForTask(TaskBean.DataDTO.TaskListDTO task) {
        // The id is taken before the ad so the reward request can name the task.
        String taskId = String.valueOf(task.getId());
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter rewardAdHelper) {
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", "task");
                EventLogger.trackEvent("b_finish_video", map);
                CashRewardHelper.requestReward(rewardAdHelper.getCachedAd(), taskId, "", "task", 0, new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        // Only failures clear the click flag; on success, the list fetched after
                        // the animation brings new task objects.
                        task.setClickBtn(false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        CashRewardBean.DataDTO data = (CashRewardBean.DataDTO) o;
                        // The task point count from the reward response is saved before the type 2
                        // animation, which fetches the list again.
                        UserAccountManager.getInstance().setTaskPointNum(data.getTask_point_num());
                        showRewardAnimation(data.getCashReward().intValue(), 2);
                    }

                });
            }

            @Override
            public void onError() {
                task.setClickBtn(false);
                Toast.makeText(context, context.getString(R.string.watch_ad_error), Toast.LENGTH_LONG).show();
            }
        }, context.getString(R.string.double_toast), false);
    }


    private void claimTask(TaskBean.DataDTO.TaskListDTO task) {

        String taskId = String.valueOf(task.getId());
        Map<String, Object> params = new HashMap<>();
        // The task id is sent as {"task_id": id}, serialized as JSON in business_data.
        params.put("task_id", taskId);
        String json = new Gson().toJson(params);
        RetrofitHttpManager.post(ApiConfig.renwjlUrl).params("business_data", json).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    LogUtils.log("requestServerData=onSuccess", s);
                    if (s != null) {
                        // optJSONObject gives null when "data" is absent; the flag is then cleared
                        // and the server message is shown. Missing numeric keys read as 0.
                        JSONObject data = new JSONObject(s).optJSONObject("data");
                        if (data == null) {
                            task.setClickBtn(false);
                            TaskBean bean = GsonUtils.fromJson(s, new TypeToken<TaskBean>() {
                            }.getType());
                            ToastUtils.show(getContext(), bean.getMessage(), Toast.LENGTH_SHORT);
                            return;
                        }
                        // The returned balances are stored first, then the reward animation runs
                        // with type 4, which fetches the list again.
                        UserAccountManager.getInstance().setBubbleBalance(data.optInt("bubble_balance"));
                        UserAccountManager.getInstance().setTaskPointNum(data.optInt("task_point_num"));
                        showRewardAnimation(data.optInt("reward"), 4);
                    }
                } catch (Exception e) {
                    // A parse failure clears the click flag so the task can be claimed again.
                    e.printStackTrace();
                    task.setClickBtn(false);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                task.setClickBtn(false);
            }
        });
    }

    // type 为 1 时表示签到奖励，其余情况刷新任务列表
    private void showRewardAnimation(double coins, int type) {
        // The toast text is "+" followed by the formatted amount.
        binding.rewardCashToast.tvToastCh.setText("+" + FormatUtils.formatMoney(coins));
        CashRewardHelper.showAndAutoHide(context, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
            @Override
            public void onStart() {
                // Types 2, 3 and 4 from the task, ad and claim paths all behave alike here.
                if (type == 1) {
                    // Marks today signed without waiting for the server, so the button and grid
                    // change as the animation starts.
                    signStatus = 1;
                    signDay++;
                    updateSignUi();
                    if (signInAdapter != null) {
                        signInAdapter.updateData(signInList);
                    }

                } else {
                    requestTaskList();
                }
                // Cash icons spawn from the toast's icon and fly into the balance text, animating
                // the given amount.
                CashRewardHelper.spawnCashIcons(context, binding.rewardCashToast.ivChIcon, binding.rlCashAnim, 1, 1, false);
                CashRewardHelper.flyCashFromView(context, binding.rlCashAnim, binding.taskTopMoneyTv, 1, 1, coins, 1, true);
            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Object o) {

            }

        });
    }

    @Override
    public void addWxListener(String cash, boolean isAnim) {
        // Reads the balance from the account manager and ignores the cash and isAnim arguments.
        double money = UserAccountManager.getInstance().getCashBalance();
        binding.taskTopMoneyTv.setText((FormatUtils.formatMoney(money)));
    }

    private void showTaskGuide() {
        // Hands the fragment and its binding to GuideUtils, which draws the guide over these
        // views.
        GuideUtils.showTaskGuide(context, this, binding);
    }
}
