/*
 * Shows the user's watch history and, when the history is empty, a paged ranking list in its
 * place. onCreate builds the views once, while onResume calls initData on every return to the
 * page, reloading the whole history from HistoryDao and passing it to changeContent, which either
 * labels and shows the history list or reveals the ranking section. Ranking pages come from
 * SkitUtils.requestVideoList and arrive in onSuccess, which appends to topChartsList. The
 * isLoading flag is set before each request and cleared in onSuccess, and both the first load and
 * scroll-triggered loads check it so a new request is not started while one is pending.
 */
package com.Free.Drama.page_ui.history;

import dao.HistoryDao;
import dao.CollectionDao;

import databinding.ActivityWatchHistoryBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.TimeUtils;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.history.adapter.HistoryListAdapter;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.adapter.RankingAdapter;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ViewStateHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.utils.ReportExposureUtil;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity implements View.OnClickListener, SkitUtils.ChoiceSkitsCallback {
    private Context mContext;
    private ActivityWatchHistoryBinding binding;
    private HistoryListAdapter history2Adapter;
    private ArrayList<HistoryDao.HistoryItem> mHistoryList = new ArrayList<>();

    private ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> topChartsList = new ArrayList<>();
    private RankingAdapter topChartsAdapter;
    /**
     * Index of the last ranking page requested; it starts at 0, so the first request asks for page
     * 0, and it is incremented before each later request.
     */
    private int page = 0;
    /**
     * Taken from the last non-empty response; while it is still 0, reaching the bottom never
     * requests another page.
     */
    private int totalPage = 0;
    private boolean isLoading = false;//是否正在加载数据
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run on the UI thread.
     */
    private Handler mHandler = new Handler();//加载更多延迟处理
    @Override
    protected String getPageId(){
        return "p_history";
    }

    @Override
    public void onClick(View v) {
        // Drops a repeated tap on the same view that ClickUtils judges too soon after the previous
        // one.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 开启界面
     */
    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, HistoryActivity.class);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityWatchHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViewMargin();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so history or collection changes made on
        // another screen show up when the user comes back.
        initData();
    }

    @Override
    protected void onPause(){
        super.onPause();
        ReportExposureUtil.flush();
    }


    private void initViews() {
        ImmersionBar.setTitleBar(this, binding.ivBack);
        binding.ivBack.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvHistory.setLayoutManager(mLayoutManager);
        binding.rvHistory.setItemAnimator(null);
        initTopChartsView();
    }

    private void initData() {
        // Replaces the list reference; the item click listener reads mHistoryList at click time,
        // so positions are looked up in the latest list.
        mHistoryList = HistoryDao.getAll();
        changeContent();
    }

    private void changeContent() {
        // Empty history shows the ranking section instead; its first page is fetched only when
        // nothing is loaded yet and no request is pending, so repeated resumes do not append
        // duplicate entries.
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            binding.rvHistory.setVisibility(View.GONE);
            if (topChartsList.isEmpty() && !isLoading) {
                loadMoreTopChartsData();
            }
        } else {
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);
            String dateDesc = "";
            for (int i = 0; i < mHistoryList.size(); i++) {
                // An item gets a date label only when no earlier item already holds the same
                // label. Item 0 has no earlier items, so it is always labelled. Later items with
                // the same label are skipped and keep whatever dateDesc they already had.
                boolean isRepetition = false;
                boolean isCollect;
                dateDesc = TimeUtils.getTimeAgoText(mContext, mHistoryList.get(i).timestamp);
                // Example: if items 0 and 1 both produce the same label L, item 0 gets L and item
                // 1 finds L in item 0's extra, so only the first of a run of items with the same
                // label carries it.
                for (int j = 0; j < i; j++) {
                    if (TextUtils.equals(dateDesc, mHistoryList.get(j).extra)) {
                        isRepetition = true;
                        break;
                    }
                }
                // Looked up by skit id on every refresh, so the selected flag follows the current
                // collection state.
                isCollect = CollectionDao.find(mHistoryList.get(i).shortPlay.id) != null;
                HistoryDao.HistoryItem item = mHistoryList.get(i);
                item.selected = isCollect;
                if (!isRepetition) {
                    item.extra = dateDesc;
                }
            }
            // The adapter is created once; later refreshes pass the new list to updateItems
            // instead of replacing the adapter.
            if (history2Adapter == null) {
                history2Adapter = new HistoryListAdapter(mContext, mHistoryList);
                binding.rvHistory.setAdapter(history2Adapter);
                history2Adapter.setItemListener(new HistoryListAdapter.ItemListener() {
                    @Override
                    public void onItemClick(int position,View view) {
                        PlayNavigator.startFromHistory(mContext, mHistoryList.get(position), 0, view,"history");
                    }

                    @Override
                    public void onItemRemoved(int position) {
                    }
                });
            } else {
                history2Adapter.updateItems(mHistoryList);
            }
        }
    }

    private Runnable loadMoreRunnable;
    private void initTopChartsView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.includeOtherDrama.topChartsDramaRv.setLayoutManager(mLayoutManager);
        // 设置 RecyclerView 不可滚动
        binding.includeOtherDrama.topChartsDramaRv.setNestedScrollingEnabled(false);
        topChartsAdapter = new RankingAdapter(mContext, topChartsList);
        binding.includeOtherDrama.topChartsDramaRv.setAdapter(topChartsAdapter);

        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // Every scroll event cancels the pending load, so a load runs only when no further
            // scroll event arrives within 100 ms.
            if (loadMoreRunnable != null) {
                mHandler.removeCallbacks(loadMoreRunnable);
            }
            // 检查是否滚动到底部
            // scrollY: 当前滚动的距离
            // topChartsScroll.getHeight(): 可见区域的高度
            // computeVerticalScrollRange(): RecyclerView 的总高度
            if (scrollY >= (binding.includeOtherDrama.topChartsDramaRv.computeVerticalScrollRange() - binding.nestedScrollView.getHeight()) - 20) {
                // 底部加载更多的逻辑
                if (!isLoading) {
                    // Reached when scrollY is within 20 px of the ranking list's full height minus
                    // the scroll view's height; for example, a range of 3000 and a viewport of
                    // 1800 trigger at scrollY 1180 or more.
                    loadMoreRunnable = () -> {
                        // 加载更多数据
                        if (page < totalPage) {
                            page++;
                            loadMoreTopChartsData();
                        } else {
                            // All known pages are loaded, so the footer gets state 2, the same
                            // state used when a response comes back empty.
                            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
                        }
                    };
                    mHandler.postDelayed(loadMoreRunnable, 100);
                }
            }

        });
    }

    private void loadMoreTopChartsData() {
        // isLoading is set before the request is sent, so scroll events and changeContent skip
        // starting another request until onSuccess clears it.
        ViewStateHelper.updateVisibility(binding.itemFooterInclude, 1);
        isLoading = true;
        SkitUtils.requestVideoList(mContext, false, page, false, "", this);
    }


    @Override
    public void onSuccess(ItemImageBean.DataDTO bean) {
        if (bean != null && bean.getChoiceSkits() != null && !bean.getChoiceSkits().isEmpty()) {
            // totalPage is refreshed only from non-empty responses.
            totalPage = bean.getTotalPage();
            topChartsList.addAll(bean.getChoiceSkits());
            if (topChartsAdapter != null) {
                // Notifies only the appended range: with 20 items already shown and 10 received,
                // the list grows to 30 and positions 20 to 29 are inserted.
                topChartsAdapter.notifyItemRangeInserted(topChartsList.size() - bean.getChoiceSkits().size(), bean.getChoiceSkits().size());
            }
            // The footer goes to state 0 after a 100 ms delay posted on the root view, while
            // isLoading is cleared at once.
            binding.getRoot().postDelayed(() -> ViewStateHelper.updateVisibility(binding.itemFooterInclude, 0), 100);
            isLoading = false;
        } else {
            // A null or empty response leaves totalPage and the list untouched and sets the footer
            // to state 2.
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
            isLoading = false;
        }
    }
}
