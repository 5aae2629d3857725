/*
 * Shows a task page with a daily sign-in strip, a task list and the user's cash balance, where the
 * strip and the list both come from one server request. fetchTaskData posts to the task-info
 * endpoint, and TaskDataCallback parses the reply into taskBean, copies the sign state into
 * fields, filters the task list and builds or updates the two adapters. A tap on the sign card
 * either signs in directly or plays a rewarded ad first. A task tap is routed by task type to an
 * ad, a rating flow, EventBus navigation or a claim dialog. Every granted reward ends in
 * showRewardDialog, whose onStart either advances the local sign state or refetches the task data.
 * The signing flag and each task's clickBtn flag block repeat requests while one is pending.
 */
package com.Free.Drama.page_ui.task;

import Alnevia.FragmentTaskBinding;
import callback.HttpCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.GlobalConfig;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.task.adapter.SignInAdapter;
import com.Free.Drama.page_ui.task.adapter.TaskAdapter;
import com.Free.Drama.page_ui.task.bean.CheckInBean;
import com.Free.Drama.page_ui.task.bean.TaskBean;
import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.Free.Drama.utils.GuideAnimations;
import com.Free.Drama.utils.JumpHelper;
import com.Free.Drama.utils.CashRewardHelper;
import com.Free.Drama.utils.TouchFeedback;
import com.adkit.core.AdAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlerel.drama.utils.ReviewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens to UserAccountManager from onCreateView and to EventBus from onViewCreated, and drops
 * both in onDestroyView, so callbacks only arrive while a view exists.
 */
public class TaskFragment extends BaseFragment implements View.OnClickListener, UserAccountManager.UserInfoListener {
    /**
     * Created in onCreateView; updateAccountInfo and onResume check it for null before touching
     * views.
     */
    private FragmentTaskBinding binding;
    /**
     * Captured in onAttach and used for strings, toasts, dialogs and the cast to Activity in the
     * rating flow.
     */
    private Context context;
    private SignInAdapter signAdapter;
    /**
     * Replaced wholesale by the list from each successful task reply, so this empty list only
     * matters before the first reply.
     */
    private List<TaskBean.DataDTO.SignInListDTO> signInList = new ArrayList<>();
    private TaskAdapter taskListAdapter;
    /**
     * Replaced by each reply's task list and then filtered in place by filterTaskList.
     */
    private List<TaskBean.DataDTO.TaskListDTO> taskList = new ArrayList<>();
    private TaskBean taskBean;
    /**
     * 1 means already signed today, as read by updateSignState and onClick; copied from isSignIn
     * in every task reply.
     */
    private int signStatus; // 签到状态
    /**
     * Compared with 7 to pick the fully signed look, and incremented locally after a sign reward.
     */
    private int signDays; // 签到天数
    /**
     * Zero makes the sign card sign in without an ad and hides its ad icon; any other value routes
     * through watchAdForSign.
     */
    private int allSignInCount;
    /**
     * Parsed once in initViews and only used to fill the hint under the sign card.
     */
    private int signLimit;

    /**
     * Set just before a sign request or sign ad starts and cleared on every success and error path
     * of signIn and watchAdForSign, so taps in between are ignored.
     */
    private boolean signing;

    @Override
    public void addWxListener(String cashReward, boolean isAdd) {
        double totalAmount = UserAccountManager.getInstance().getCashBalance();
        binding.taskTopMoneyTv.setText(FormatUtils.formatMoney(totalAmount));
    }

    private void initViews() {
        // Fifteen spans let all seven sign days share one row: positions 0 to 5 take 2 spans each,
        // which is 12, and position 6 takes 3, which makes exactly 15.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 15);
        // 设置SpanSizeLookup
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 位置6的item占3个span，其余item占2个span
                if (position == 6) {
                    return 3;
                }
                return 2;
            }
        });
        binding.signRecyclerView.setLayoutManager(layoutManager);
        // No item animator, so adapter refreshes redraw the cells in place instead of running
        // change animations.
        binding.signRecyclerView.setItemAnimator(null);
        TouchFeedback.applyPressFeedback(binding.checkCardLl);
        binding.checkCardLl.setOnClickListener(this);

        LinearLayoutManager mgr = new LinearLayoutManager(context);
        binding.taskRecyclerView.setLayoutManager(mgr);
        binding.taskRecyclerView.setItemAnimator(null);
        TouchFeedback.applyPressFeedback(binding.taskTopMoneyTv);
        binding.taskTopMoneyTv.setOnClickListener(this);
        // The parameter is parsed as a double and cast, which drops any fraction, so "3.0" becomes
        // 3.
        signLimit = (int) Double.parseDouble(UserAccountManager.getInstance().getParameterValue("sign_limit"));
        // signLimit is turned into a string before being handed to the sign_tip format string.
        binding.checkCardBottomTv.setText(String.format(context.getString(R.string.sign_tip),signLimit+""));
    }

    @Override
    protected String getPageName() {
        return "p_task";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the MessageEvent subscription
        // lives exactly as long as the view.
        EventBus.getDefault().register(this);
        initTitleBar(context, view);
        // Layout managers must be set before initData, because the task reply attaches adapters to
        // these RecyclerViews.
        initViews();
        initData();
    }

    private static boolean isStarTask(TaskBean.DataDTO.TaskListDTO task) {
        // Matches any star task regardless of status, while isStarDone also requires status 2.
        return "star".equals(task.getTask());
    }

    private void initData() {
        // The balance comes from cached account data right away, while the sign strip and task
        // list fill in only when the request returns.
        updateAccountInfo();
        fetchTaskData();
    }

    private static boolean isNoticeDone(TaskBean.DataDTO.TaskListDTO task) {
        // Status 2 is the state handleTaskClick treats as already received, so finished notice
        // tasks are dropped from the list.
        return "notice".equals(task.getTask()) && task.getStatus() == 2;
    }

    private static boolean isStarDone(TaskBean.DataDTO.TaskListDTO task) {
        return "star".equals(task.getTask()) && task.getStatus() == 2;
    }

    @Override
    public void onClick(View v) {
        // The fast-click check is keyed by view id, so a quick double tap on the same view only
        // acts once.
        if(ClickUtils.isFastClick(v.getId()))return;
        switch (v.getId()) {
            case R.id.check_card_ll:// 签到
                GuideAnimations.hideGone(binding.handGuideIv);
                // Once signed, a tap only shows the signed toast while signDays is under 7; at 7
                // the tap does nothing beyond hiding the hand guide.
                if (signStatus == 1) {
                    if(signDays<7){
                        DialogHelper.showCenterToast(context.getString(R.string.signed));
                    }
                } else {
                    if (signing) return;
                    signing = true;
                    HashMap<String, String> params = new HashMap<>();
                    // Integer addition happens before concatenation, so signDays 2 logs day_age
                    // "3".
                    params.put("day_age", signDays+1 + "");
                    EventLogger.trackEvent("u_click_sign_can_btn", params);
                    // Matches the ad icon shown by updateSignState: with a zero count the request
                    // goes straight out as check_type "sign".
                    if (allSignInCount == 0)
                        signIn("sign");
                    else
                        watchAdForSign();
                }
                break;
            case R.id.task_top_money_tv:
                // Opens the withdraw screen, passing 0 as its second argument.
                WithDrawActivity.startActivity(context,0);
                break;
        }
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with removeListener in onDestroyView; the binding is inflated without attaching
        // to the container.
        UserAccountManager.getInstance().addListener(this);
        binding = FragmentTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        UserAccountManager.getInstance().removeListener(this);
        // Nulling the adapters makes the next task reply after a new view is created build fresh
        // adapters for the new RecyclerViews.
        signAdapter = null;
        taskListAdapter = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent messageEvent) {
        // Only code 11 is handled, and it reloads the task data; all other codes are ignored here.
        switch (messageEvent.messageCode) {
            case 11:
                fetchTaskData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Task data is reloaded on each resume, so progress made on other screens shows up when
        // the user returns.
        fetchTaskData();
        if (binding != null && context != null && JumpHelper.pendingRewardAction.contains("reward")) {
            // When a pending reward action contains "reward", showing it is delayed 100 ms by
            // posting on the root view.
            binding.getRoot().postDelayed(() -> refreshAfterDelay(), 100);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
    private void refreshAfterDelay() {
        // Passes null as the second argument to the pending-reward helper.
        JumpHelper.showRewardsIfPending(context, null);
    }
    /**
     * Signed state dims the card to half alpha, stops the hand guide and hides the max badge; only
     * at 7 days is the check icon shown. Unsigned state restores full alpha, plays the breathing
     * hand guide, and shows the ad icon only when allSignInCount is nonzero.
     */
    private void updateSignState() {
        if (signStatus == 1) {
            GuideAnimations.hideGone(binding.handGuideIv);
            binding.checkCardLl.setAlpha(0.5f);
            binding.maxIv.setVisibility(View.GONE);
            if (signDays == 7) {
                binding.checkCardTv.setText(context.getString(R.string.signed));
                binding.taskCheckIv.setVisibility(View.VISIBLE);
                binding.checkCardAdIv.setVisibility(View.GONE);
            } else {
                binding.checkCardTv.setText(context.getString(R.string.signed));
                binding.taskCheckIv.setVisibility(View.GONE);
                binding.checkCardAdIv.setVisibility(View.GONE);
            }
        } else {
            GuideAnimations.playBreathe(binding.handGuideIv, false);
            binding.checkCardTv.setText(context.getString(R.string.sign_old));
            binding.checkCardLl.setAlpha(1f);
            binding.taskCheckIv.setVisibility(View.GONE);
            if (allSignInCount == 0)
                binding.checkCardAdIv.setVisibility(View.GONE);
            else
                binding.checkCardAdIv.setVisibility(View.VISIBLE);

            // The max badge shows only when the double-reward flag is not "s0" and the task-reward
            // flag is "s0"; every other combination hides it.
            if ("s0".equals(UserAccountManager.getInstance().getDoubleRewardTimesAb())) {
                binding.maxIv.setVisibility(View.GONE);
            } else if ("s0".equals(UserAccountManager.getInstance().getTaskRewardAb())) {
                binding.maxIv.setVisibility(View.VISIBLE);
            } else {
                binding.maxIv.setVisibility(View.GONE);
            }
        }
    }

    private void fetchTaskData() {
        // The request carries no body parameters, and its reply is handled entirely by
        // TaskDataCallback.
        RetrofitHttpManager.post(ApiConfig.renwxxUrl)
                .execute(new TaskDataCallback());
    }

    /**
     * Sends business_data as JSON such as {"check_type":"sign"}. On code 1 it stores the new
     * sign-in and bubble balance and shows the reward with type 1, which updates the sign state
     * locally rather than refetching.
     */
    private void signIn(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("check_type", key);
        String json = new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post(ApiConfig.qiandUrl)
                .params("business_data", json))
                .execute(new HttpCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        LogUtils.log("requestSign=onSuccess", response);
                        // A null response parses nothing, yet signing is still cleared below so
                        // the card can be tapped again.
                        if (response != null) {
                            CheckInBean checkInBean =
                                    GsonUtils.fromJson(response, new TypeToken<CheckInBean>() {
                                            }.getType()
                                    );

                            if (checkInBean.getCode() == 1) {
                                UserAccountManager.getInstance().setSignIn(checkInBean.getData().getSign_in());
                                UserAccountManager.getInstance().setBubbleBalance(checkInBean.getData().getBubble_balance());
                                showRewardDialog(checkInBean.getData().getReward(), 1);
                            } else {
                                ToastUtils.show(getContext(), checkInBean.getMessage(), 0);
                            }
                        }
                        // Cleared after the dialog is started, so a tap during the reward
                        // animation can start another sign only once signStatus is already 1.
                        signing = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtils.log("requestSign" + "=onError=", e.getMessage());
                        signing = false;
                    }
                });
    }

    /**
     * Builds JSON such as {"task_id":"12","index_id":"2"} for a task with id 12 and receive count
     * "2"; index_id is left out when the receive count is empty.
     */
    private void reportTaskToServer(TaskBean.DataDTO.TaskListDTO taskList) {
        String taskId = String.valueOf(taskList.getId());
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        if (!TextUtils.isEmpty(taskList.getReceive_count()))
            map.put("index_id", taskList.getReceive_count());
        String json = new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post(ApiConfig.renwjlUrl)
                .params("business_data", json))
                .execute(new HttpCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            LogUtils.log("requestServerData=onSuccess", response);
                            if (response != null) {
                                JSONObject j = new JSONObject(response);
                                JSONObject data = j.optJSONObject("data");
                                // A reply without a data object counts as a refusal: the task's
                                // clickBtn is cleared so it can be claimed again, and the server
                                // message is shown.
                                if (data == null) {
                                    taskList.setClickBtn(false);
                                    ToastUtils.show(context, j.optString("message"), 0);
                                    return;
                                }
                                // The reward is read with optInt and passed on as a double, and
                                // type 4 makes the dialog refetch the task list when it starts.
                                long reward = data.optInt("reward");
                                UserAccountManager.getInstance().setBubbleBalance(data.optInt("bubble_balance"));
                                UserAccountManager.getInstance().setTaskPointNum(data.optInt("task_point_num"));
                                showRewardDialog(reward,4);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that fails to parse also clears clickBtn so the claim can
                            // be retried.
                            taskList.setClickBtn(false);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A network or API error only clears the flag; no message is shown.
                        taskList.setClickBtn(false);
                    }
                });
    }

    /**
     * After the ad pays out, it logs the finished video and asks for the reward with type "sign".
     * Success goes through handleAdSuccess with type 1, while a failed reward request only clears
     * signing and leaves the sign state unchanged.
     */
    private void watchAdForSign() {
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter adapter) {

                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", "sign");
                EventLogger.trackEvent("b_finish_video", params);

                CashRewardHelper.requestReward(adapter.getCachedAd(), "", "", "sign", 0, new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        signing = false;
                    }

                    @Override
                    public void onSuccess(Object data) {
                        signing = false;
                        handleAdSuccess((CashRewardBean.DataDTO) data, 1);
                    }
                });
            }

            @Override
            public void onError() {
                signing = false;
                // A failed or unavailable ad clears signing first, so the card works again after
                // the toast.
                Toast.makeText(context, context.getString(R.string.watch_ad_error), Toast.LENGTH_LONG).show();
            }
        }, context.getString(R.string.sign_toast), false);
    }
    /**
     * Reward flow for the plain "ad" task; type 3 makes the dialog refetch tasks. No guard flag is
     * involved, and a failed reward request is silently ignored.
     */
    private void watchAd() {
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter adapter) {

                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type","ad");
                EventLogger.trackEvent("b_finish_video", params);

                CashRewardHelper.requestReward(adapter.getCachedAd(), "", "", "ad", 0, new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        handleAdSuccess((CashRewardBean.DataDTO) data, 3);
                    }
                });
            }

            @Override
            public void onError() {
                Toast.makeText(context, context.getString(R.string.watch_ad_error), Toast.LENGTH_LONG).show();
            }
        }, context.getString(R.string.money_toast), false);
    }

    /**
     * Passes the task id and receive count with the reward request. On success the flag stays set,
     * but the dialog then refetches, which replaces the task objects. Errors from either the ad or
     * the reward request clear the flag.
     */
    private void watchAdForTask(TaskBean.DataDTO.TaskListDTO task) {
        String taskId = String.valueOf(task.getId());
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter adapter) {

                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type","task");
                EventLogger.trackEvent("b_finish_video",map);

                CashRewardHelper.requestReward(adapter.getCachedAd(), taskId, task.getReceive_count(), "task", 0, new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        task.setClickBtn(false);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        CashRewardBean.DataDTO result = (CashRewardBean.DataDTO) data;
                        UserAccountManager.getInstance().setTaskPointNum(result.getTask_point_num());
                        // intValue drops the fraction of the cash reward, so 1.75 is shown as 1.
                        showRewardDialog(result.getCashReward().intValue(), 2);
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
    /**
     * Returns the formatted amount of the entry exactly one day past the current count while today
     * is unsigned; with signInDays 3 and isSignIn 0 it picks the day-4 entry. It returns "" when
     * already signed or when no entry matches.
     */
    private String getNextSignReward() {
        TaskBean.DataDTO dataDTO = taskBean.getData();
        for (int i = 0; i < signInList.size(); i++) {
            TaskBean.DataDTO.SignInListDTO signInListDTO = signInList.get(i);
            if (signInListDTO.getSignInDays() - dataDTO.getSignInDays() == 1 && dataDTO.getIsSignIn() == 0)
                return FormatUtils.formatMoney(signInListDTO.getAmount());
        }
        return "";
    }

    /**
     * posterId is the amount shown as "+" plus the formatted money. The side effects wait for
     * onStart, so the sign strip or list changes as the toast appears, followed by the cash icons
     * flying to the balance view.
     */
    private void showRewardDialog(double posterId,int type){
        binding.rewardCashToast.tvToastCh.setText("+" + FormatUtils.formatMoney(posterId));
        binding.rewardCashToast.goldLl.setVisibility(View.GONE);
        CashRewardHelper.showAndAutoHide(context, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onStart() {
                // Type 1 updates sign state locally instead of refetching: signDays 6 becomes 7,
                // and updateSignState then shows the check icon.
                if(type==1){
                    signStatus = 1;
                    signDays++;
                    updateSignState();
                    if (signAdapter != null) {
                        signAdapter.onSignInSuccess(signInList);
                    }
                }else {
                    // Every non-sign type reloads the task list from the server so statuses and
                    // rewards match the claim.
                    fetchTaskData();
                }
                CashRewardHelper.spawnCashIcons(context,binding.rewardCashToast.ivChIcon,binding.rlCashAnim,1,1,false);
                CashRewardHelper.flyCashFromView(context,binding.rlCashAnim,binding.taskTopMoneyTv,1,1,posterId,1,true);
            }
        });
    }

    private void handleAdSuccess(CashRewardBean.DataDTO result, int type) {
        // The cash reward is truncated to an int before display, the same way watchAdForTask does
        // it.
        showRewardDialog(result.getCashReward().intValue(), type);
    }

    @Override
    public void updateAccountInfo() {
        // The null check covers account updates that arrive when no view is bound.
        if (binding != null) {
            // 更新金额
            double totalAmount = UserAccountManager.getInstance().getCashBalance();
            binding.taskTopMoneyTv.setText(FormatUtils.formatMoney(totalAmount));
        }
    }

    /**
     * An inner, non-static class, so its callbacks write straight into the fragment's fields and
     * use its binding.
     */
    public class TaskDataCallback extends HttpCallback<String> {
        @Override
        public void onSuccess(String data) {
            super.onSuccess(data);
            LogUtils.log("requestServerData=onSuccess", data);
            if (data != null) {
                taskBean =
                        GsonUtils.fromJson(data, new TypeToken<TaskBean>() {
                                }.getType()
                        );
                // Code 1 means success; any other code shows the server message and leaves the
                // current UI as it was.
                if (taskBean.getCode() == 1) {
                    if (taskBean.getData() != null) {
                        // The three state fields must be set before updateSignState reads them.
                        signStatus = taskBean.getData().getIsSignIn();
                        signDays = taskBean.getData().getSignInDays();
                        allSignInCount = taskBean.getData().getAllSignInCount();
                        updateSignState();
                        signInList = taskBean.getData().getSignInList();
                        if (signInList != null) {
                            // The first reply creates and attaches the adapter, and later replies
                            // push the new day list and task data into it.
                            if (signAdapter == null) {
                                signAdapter = new SignInAdapter(context, signInList);
                                signAdapter.setTaskData(taskBean.getData());
                                binding.signRecyclerView.setAdapter(signAdapter);
                            } else {
                                signAdapter.setTaskData(taskBean.getData());
                                signAdapter.updateSignInList(signInList);
                            }
                        }
                        taskList = taskBean.getData().getTaskList();
                        // Filtering runs before the adapter is created or updated, so hidden tasks
                        // never reach the list.
                        filterTaskList();
                        if (taskList != null) {
                            if (taskListAdapter == null) {
                                taskListAdapter = new TaskAdapter(context, taskList);
                                // The lambda's taskList parameter is the clicked item, not the
                                // field, and it is passed straight to handleTaskClick.
                                taskListAdapter.setOnTaskClickListener((position, taskList) -> {
                                    handleTaskClick(taskList);
                                });
                                binding.taskRecyclerView.setAdapter(taskListAdapter);
                            } else {
                                taskListAdapter.setData(taskList);
                            }
                        }
                    }
                } else {
                    ToastUtils.show(getContext(), taskBean.getMessage(), 0);
                }
            }
        }

        @Override
        public void onError(ApiException e) {

        }

        /**
         * Outside review mode with a play count of 5 or more, only a finished star task is
         * removed. Otherwise every star task is removed, so with a play count of 3 a pending star
         * task is hidden too. Finished notice tasks are always removed.
         */
        private void filterTaskList() {
            if (taskList == null) {
                return;
            }
            if (!GlobalConfig.isReviewMode && UserAccountManager.getInstance().getPlayCount() >= 5) {
                taskList.removeIf(taskListDTO -> isStarDone(taskListDTO));
            } else {
                taskList.removeIf(taskListDTO -> isStarTask(taskListDTO));
            }
            taskList.removeIf(taskListDTO -> isNoticeDone(taskListDTO));
        }
        private void handleTaskClick(TaskBean.DataDTO.TaskListDTO taskList) {
            // The "ad" and "star" tasks are handled by type alone, and only other tasks are routed
            // by their status.
            if ("ad".equals(taskList.getTask())) {
                EventLogger.trackEvent("u_click_task_go_ad_btn", null);
                watchAd();
            } else if ("star".equals(taskList.getTask())) {
                // Only a rating of 4 or more opens the in-app review, and the task is reported
                // only when that review flow finishes successfully. Lower ratings do nothing.
                DialogHelper.showRatingDialog(context, rating -> {
                    if (rating >= 4) {
                        ReviewUtils.launchReviewFlow((Activity) context, task -> {
                            if (task.isSuccessful()) {
                                reportTaskToServer(taskList);
                            }
                        });
                    }
                });
            } else {
                // Status 0 means go do the task, 1 means ready to claim, and anything else shows
                // the already-received tip.
                switch (taskList.getStatus()) {
                    case 0:
                        HashMap<String, String> params = new HashMap<>();
                        params.put("task_id", String.valueOf(taskList.getId()));
                        EventLogger.trackEvent("u_click_task_go_com_btn", params);
                        if ("notice".equals(taskList.getTask())) {
                            // Notice tasks post event code 10, and every other task posts code 3
                            // with "key_explore_page"; the subscribers that act on these are
                            // outside this fragment.
                            EventBus.getDefault().post(new MessageEvent(10));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(3, "key_explore_page"));
                        }
                        break;
                    case 1:
                        // clickBtn blocks a second claim while its ad or request is pending. The
                        // error paths clear it again.
                        if (taskList.isClickBtn()) return;
                        EventLogger.trackEvent("u_click_task_go_receive_btn", null);
                        // The dialog shows the task reward truncated to an int, and the user's
                        // choice goes to ReceiveCallback.
                        DialogHelper.showTaskDoubleDialog(context, taskList.getTaskReward().intValue(), new ReceiveCallback(taskList));
                        break;
                    default:
                        ToastUtils.show(context, context.getResources().getString(R.string.task_got_tip), 0);
                        break;
                }
            }
        }
        /**
         * Both buttons set clickBtn before starting work, which closes the window for a second
         * claim. Confirm plays a rewarded ad through watchAdForTask, and cancel claims directly
         * through reportTaskToServer.
         */
        private class ReceiveCallback implements DialogHelper.OnClickBtnListener {
            private final TaskBean.DataDTO.TaskListDTO task;

            public ReceiveCallback(TaskBean.DataDTO.TaskListDTO task) {
                this.task = task;
            }
            @Override
            public void onConfirm() {
                task.setClickBtn(true);
                watchAdForTask(task);
            }

            @Override
            public void onCancel() {
                task.setClickBtn(true);
                reportTaskToServer(task);
            }
        }

    }
}
