/*
 * Shows a paged ranking list with two sub-tabs, "today" and "week", backed by one shared list that
 * RankingAdapter renders. Every load goes through loadData, which asks
 * SkitUtils.requestChoiceSkits for one page of the current subType and hands the answer to
 * onSuccess, which appends it and updates the loading and footer views. A first-page load starts
 * from view creation, a sub-tab switch or pull-to-refresh, each of which clears the list and
 * resets page first. Later pages come from a debounced scroll listener near the bottom, and
 * requestSeq discards replies to requests that have since been superseded.
 */
package com.torlerel.drama.page_ui.home.tab;

import binding.FragmentTopTab2Binding;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.adapter.RankingAdapter;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ViewStateHelper;
import com.Free.Drama.utils.ResumeTaskUtils;
import com.torlerel.drama.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Top榜单Tab页面
 */
public class TopTabFragment extends BaseFragment implements SkitUtils.ChoiceSkitsCallback {

    // 子类型常量
    public static final String TODAY = "today";
    public static final String WEEK = "week";
    private static final String TAG_TITLE = "tag_title";
    private static final String TAG_REQUEST_KEY = "tag_request_key";
    /**
     * Default request key; loadData also falls back to it when requestKey is empty.
     */
    public static final String TOP_TAB2 = "top_tab2";

    private String tagTitle = "";
    private String requestKey = TOP_TAB2;
    private FragmentTopTab2Binding binding;
    private RankingAdapter listAdapter;
    private Context context;

    // 子Tab类型：today/week
    private String subType = TODAY;

    // 分页相关
    private int page = 0;
    /**
     * Highest page index reported by the server; loadNextPage keeps requesting while page is below
     * it, so with totalPage 2 the pages 0, 1 and 2 are fetched.
     */
    private int totalPage = 0;
    /**
     * Set for the whole time a request is outstanding so that scroll events do not schedule
     * another page on top of it.
     */
    private boolean isLoading = false;
    // Increases with every page request; only the answer to the latest request is applied.
    private int requestSeq = 0;
    private final Handler mHandler = new Handler();
    /**
     * The pending debounced loadNextPage call; it is cancelled on every scroll event and in
     * onDestroyView.
     */
    private Runnable mRunnable;

    private final ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> list = new ArrayList<>();

    public TopTabFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields so that a fragment recreated through
     * the empty constructor still finds them in onCreate.
     */
    public TopTabFragment(String tagTitle, String requestKey) {
        Bundle args = new Bundle();
        args.putString(TAG_TITLE, tagTitle);
        args.putString(TAG_REQUEST_KEY, requestKey);
        setArguments(args);
    }

    @Override
    protected String getPageName() {
        return "p_home_tab";
    }

    @Override
    protected HashMap<String, String> getPageParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(TAG_TITLE, tagTitle);
        params.put(TAG_REQUEST_KEY, requestKey);
        params.put("sub_type", subType);
        return params;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Passing the field as the default keeps the initial value when the key is missing.
            tagTitle = getArguments().getString(TAG_TITLE, tagTitle);
            requestKey = getArguments().getString(TAG_REQUEST_KEY, requestKey);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTopTab2Binding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadIfEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending task is posted 100 ms later on the root view instead of running inline
        // during onResume.
        if (binding != null && context != null && ResumeTaskUtils.hasPendingTask()) {
            binding.getRoot().postDelayed(this::prefetchOnResume, 100);
        }
    }

    private void prefetchOnResume() {
        ResumeTaskUtils.runPendingTask(context);
    }

    private void loadIfEmpty() {
        // onDestroyView empties the list, so every new view starts a fresh first-page load;
        // loading is skipped only when entries are still present.
        if (list.isEmpty()) {
            page = 0;
            binding.lotttieLoading.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    private void initViews() {
        binding.subTabTodayTv.setText(UserAccountManager.getInstance().getParameterValueFromText("hotrank_today_title"));
        binding.subTabWeekTv.setText(UserAccountManager.getInstance().getParameterValueFromText("hotrank_week_title"));
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        binding.subTabTodayTv.setOnClickListener(this::onTodayClick);
        binding.subTabWeekTv.setOnClickListener(this::onWeekClick);

        refreshTabStyles();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.topChartsDramaRv.setLayoutManager(layoutManager);
        // Paging is driven by the NestedScrollView listener registered below, not by the
        // RecyclerView's own scrolling.
        binding.topChartsDramaRv.setNestedScrollingEnabled(false);
        listAdapter = new RankingAdapter(context, list);
        binding.topChartsDramaRv.setAdapter(listAdapter);

        binding.nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
    }

    private void onTodayClick(View v) {
        selectSubType(TODAY);
    }

    private void onWeekClick(View v) {
        selectSubType(WEEK);
    }

    private void selectSubType(String type) {
        boolean same = TextUtils.equals(subType, type);
        // Tapping the tab that is already active does nothing, so it does not reload or clear the
        // list.
        if (same) {
            return;
        }
        subType = type;
        refreshTabStyles();
        // Old rows are removed before page is reset and the new sub-type is requested, so rankings
        // from the two tabs never mix.
        clearData();
        page = 0;
        binding.lotttieLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    private void refreshTabStyles() {
        if (binding == null) return;
        updateTabStyle(binding.subTabTodayTv, TODAY.equals(subType));
        updateTabStyle(binding.subTabWeekTv, WEEK.equals(subType));
    }

    private void updateTabStyle(TextView tabView, boolean selected) {
        if (selected) {
            tabView.setBackgroundResource(R.drawable.home_sub_tab_selected_bg);
            tabView.setTextColor(Color.parseColor("#181818"));
        } else {
            tabView.setBackground(null);
            tabView.setTextColor(Color.WHITE);
        }
        tabView.setTextSize(14);
    }

    private void clearData() {
        // The size is read before clear because notifyItemRangeRemoved needs the old count; with
        // an empty list no notification is sent.
        int size = list.size();
        list.clear();
        if (listAdapter != null && size > 0) {
            listAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Debounce: each scroll event cancels the previous scheduled load, so only a pause of 100
        // ms near the bottom triggers loadNextPage.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        int lastHeight = 0;
        if (binding.nestedScrollView.getChildCount() > 0) {
            lastHeight = binding.nestedScrollView.getChildAt(0).getHeight();
        }
        int scrollViewHeight = binding.nestedScrollView.getHeight();
        // Fires within 20 px of the end; with content 2000 px tall in an 800 px viewport, any
        // scrollY of 1180 or more qualifies.
        if (lastHeight > 0 && scrollY >= lastHeight - scrollViewHeight - 20) {
            if (isLoading) {
                return;
            }
            mRunnable = this::loadNextPage;
            mHandler.postDelayed(mRunnable, 100);
        }
    }

    private void loadNextPage() {
        // With totalPage 3 and page 3 already loaded, no request is made and the footer is
        // switched to the same state used for an empty response.
        if (page < totalPage) {
            page++;
            loadData();
        } else {
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
        }
    }

    private void onRefresh() {
        // Pull-to-refresh scrolls back to the top, vibrates for 100 ms, then reloads page 0 of the
        // current sub-tab.
        binding.nestedScrollView.smoothScrollTo(0, 0);
        ViewUtils.vibrate(context, 100);
        clearData();
        page = 0;
        binding.lotttieLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        ViewStateHelper.updateVisibility(binding.itemFooterInclude, 1);
        isLoading = true;
        String key = TextUtils.isEmpty(requestKey) ? TOP_TAB2 : requestKey;
        // If "today" sends seq 1 and a switch to "week" sends seq 2, the late reply to seq 1 fails
        // the check and is dropped.
        final int seq = ++requestSeq;
        SkitUtils.requestChoiceSkits(context, false, page, false, key, subType, data -> {
            if (seq == requestSeq) onSuccess(data);
        });
    }

    private void setStateNormal() {
        if (binding != null) {
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 0);
        }
    }

    @Override
    public void onSuccess(ItemImageBean.DataDTO data) {
        if (binding == null) return;
        binding.lotttieLoading.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        binding.itemFooterInclude.getRoot().setVisibility(View.VISIBLE);

        // A null or empty page ends loading and shows footer state 2 without touching the list or
        // totalPage.
        if (data != null && data.getChoiceSkits() != null && !data.getChoiceSkits().isEmpty()) {
            // A missing total keeps the previously known value.
            if (data.getTotalPage() != null) {
                totalPage = data.getTotalPage();
            }
            // Rows are appended, not replaced; with 20 rows present and 10 new ones, positions 20
            // to 29 are reported as inserted.
            int start = list.size();
            list.addAll(data.getChoiceSkits());
            if (listAdapter != null) {
                listAdapter.notifyItemRangeInserted(start, data.getChoiceSkits().size());
            }
            // The footer returns to state 0 only after 100 ms; setStateNormal re-checks binding
            // because the view may be gone by then.
            binding.getRoot().postDelayed(this::setStateNormal, 100);
            isLoading = false;
            // A first page, whether from a tab switch or a refresh, is shown from the top.
            if (page == 0) {
                binding.nestedScrollView.scrollTo(0, 0);
            }
        } else {
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
            isLoading = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the scroll runnable and nulling binding make late callbacks return early in
        // onSuccess and setStateNormal instead of touching a dead view.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        clearData();
        binding = null;
    }
}
