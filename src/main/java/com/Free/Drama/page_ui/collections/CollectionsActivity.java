/*
 * Shows the user's collected dramas from CollectionDao or, when none are stored, a paged
 * recommendation list fetched through SkitUtils. Each onResume reloads the collection, and
 * changeContent decides which of the two views is visible. Before handing the list to
 * CollectionAdapter, it stamps each item with a date label, its last-watched episode from
 * HistoryDao and a selected flag. Scrolling near the end of the recommendation list posts a
 * delayed runnable that requests the next page. onSuccess appends that page and clears isLoading,
 * the flag that keeps requests from overlapping. ReportExposureUtil is flushed on every pause.
 */
package com.Free.Drama.page_ui.collections;

import binding.ActivityCollectionBinding;
import dao.CollectionDao;
import dao.HistoryDao;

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
import com.Free.Drama.common.Utils.TimeUtils;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.collections.adapter.CollectionAdapter;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.adapter.RankingAdapter;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ViewStateHelper;
import com.Free.Drama.utils.TouchFeedback;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.utils.ReportExposureUtil;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.ArrayList;
import java.util.List;

public class CollectionsActivity extends BaseActivity implements View.OnClickListener, SkitUtils.ChoiceSkitsCallback {

    private ActivityCollectionBinding binding;
    private Context mContext;
    private CollectionAdapter collectionAdapter;
    private RankingAdapter topChartsAdapter;
    private ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> topChartsList = new ArrayList<>();
    /**
     * Page index sent to requestVideoList. The first request from changeContent uses 0, and each
     * scroll-triggered load increments it before requesting, but only while it is below totalPage.
     */
    private int page = 0;

    /**
     * Taken from the latest non-empty response. While it is still 0, the scroll check page <
     * totalPage fails (0 < 0), so the end-of-list footer is shown instead of a new request.
     */
    private int totalPage = 0;

    /**
     * Set when a request is sent and cleared in onSuccess. While it is set, neither the scroll
     * listener nor changeContent starts another load.
     */
    private boolean isLoading = false;

    private Handler mHandler = new Handler();
    /**
     * Last posted load runnable. Every scroll event removes it first, so a load runs only when 100
     * ms pass with no further scroll event.
     */
    private Runnable loadMoreRunnable;

    /**
     * Replaced from CollectionDao on every resume, so it always mirrors the store at that
     * moment.
     */
    private List<CollectionDao.CollectionItem> mCollectList = new ArrayList<>();


    public static void startActivity(Context activity) {
        activity.startActivity(new Intent(activity, CollectionsActivity.class));
    }

    @Override
    protected String getPageId() {
        return "p_my_collection";
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViewMargin();
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means collect or uncollect changes made while
        // another screen was in front show up on return.
        initData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        ReportExposureUtil.flush();
    }

    private void initData() {
        mCollectList = CollectionDao.getAll();
        changeContent();
    }

    private void initViews() {
        TouchFeedback.applyPressFeedback(binding.ivBack);
        binding.ivBack.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvHistory.setLayoutManager(linearLayoutManager);
        // Without an item animator, the notifyItemChanged call from the collect toggle swaps the
        // icon in place instead of cross-fading the row.
        binding.rvHistory.setItemAnimator(null);

        initTopChartsView();
    }

    private void initTopChartsView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.includeOtherDrama.topChartsDramaRv.setLayoutManager(linearLayoutManager);
        // The NestedScrollView does the scrolling, and the load-more check lives in its listener,
        // so the inner list must not scroll on its own.
        binding.includeOtherDrama.topChartsDramaRv.setNestedScrollingEnabled(false);
        topChartsAdapter = new RankingAdapter(mContext, topChartsList);
        binding.includeOtherDrama.topChartsDramaRv.setAdapter(topChartsAdapter);

        // 添加滚动监听
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (loadMoreRunnable != null) {
                    mHandler.removeCallbacks(loadMoreRunnable);
                }
                int scrollRange = binding.includeOtherDrama.topChartsDramaRv.computeVerticalScrollRange();
                int scrollHeight = binding.nestedScrollView.getHeight();
                // Worked example: with a list content range of 2000 px and a scroll view 800 px
                // tall, this fires once scrollY reaches 1180, i.e. within 20 px of the bottom.
                if (scrollY >= scrollRange - scrollHeight - 20) {
                    if (!isLoading) {
                        loadMoreRunnable = () -> {
                            if (page < totalPage) {
                                page = page + 1;
                                loadMoreTopChartsData();
                            } else {
                                // 加载完所有分页后设置提示
                                ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
                            }
                        };
                        mHandler.postDelayed(loadMoreRunnable, 100);
                    }
                }
            }
        });
    }

    private void loadMoreTopChartsData() {
        // Footer state 1 is set while a request is outstanding. onSuccess later sets 0, and 2 is
        // used once no more data is available.
        ViewStateHelper.updateVisibility(binding.itemFooterInclude, 1);
        isLoading = true;
        // The activity is the callback, so results arrive in onSuccess and are appended to
        // topChartsList.
        SkitUtils.requestVideoList(mContext, false, page, false, "", this);
    }

    private void changeContent() {
        if (mCollectList == null || mCollectList.isEmpty()) {
            binding.rvHistory.setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            // The empty state fetches recommendations once; later pages load on scroll.
            if (topChartsList.isEmpty() && !isLoading) {
                loadMoreTopChartsData();
            }
        } else {
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.VISIBLE);

            // Only an item with no earlier item holding the same label gets a date label; later
            // items with that label keep whatever dateLabel they already hold.
            for (int i = 0; i < mCollectList.size(); i++) {
                boolean isShow = false;
                String currentDate = TimeUtils.getTimeAgoText(mContext, mCollectList.get(i).timestamp);

                // 检查前面是否已有带标题的项
                for (int j = 0; j < i; j++) {
                    if (TextUtils.equals(currentDate, mCollectList.get(j).extra)) {
                        isShow = true;
                        break;
                    }
                }

                CollectionDao.CollectionItem itemInfoBean = mCollectList.get(i);
                ShortPlay shortPlay = itemInfoBean.shortPlay;

                // When progress exists, the row shows its videoIndex. Otherwise index keeps
                // whatever value the stored item already had.
                HistoryDao.Progress history = HistoryDao.getProgress(shortPlay.id, 0, 0);
                if (history != null) {
                    itemInfoBean.index = history.videoIndex;
                }

                // Every item read from the store is collected, so rows start with the filled icon.
                // The adapter flips this flag when the icon is tapped.
                itemInfoBean.selected = true;
                if (!isShow) {
                    itemInfoBean.extra = currentDate;
                }
            }

            // The adapter is built once. On later resumes it receives the freshly loaded list, so
            // the click lambda, which reads the mCollectList field at click time, indexes the same
            // list the adapter shows.
            if (collectionAdapter == null) {
                collectionAdapter = new CollectionAdapter(mContext, mCollectList);
                binding.rvHistory.setAdapter(collectionAdapter);
                collectionAdapter.setOnItemClickListener((position, view) -> {
                    PlayNavigator.startFromCollection(mContext, mCollectList.get(position), 0, view, "collection");
                });
            } else {
                collectionAdapter.setCollectList(mCollectList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the ClickUtils window are dropped.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(ItemImageBean.DataDTO cBean) {
        // A null or empty page ends paging. The footer moves to its end state, isLoading is
        // released, and the list stays unchanged.
        if (cBean == null || cBean.getChoiceSkits() == null || cBean.getChoiceSkits().isEmpty()) {
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
            isLoading = false;
            return;
        }

        totalPage = cBean.getTotalPage();
        topChartsList.addAll(cBean.getChoiceSkits());
        if (topChartsAdapter!= null) {
            // Insert start is the new size minus the added count. For example, with 20 existing
            // rows and 10 added, the size is 30, so 10 rows are inserted at 20.
            topChartsAdapter.notifyItemRangeInserted(topChartsList.size() - cBean.getChoiceSkits().size(), cBean.getChoiceSkits().size());
        }

        // The footer is reset on the root view's queue after 100 ms, and isLoading is cleared
        // immediately below.
        binding.getRoot().postDelayed(() -> ViewStateHelper.updateVisibility(binding.itemFooterInclude, 0), 100);

        isLoading = false;
    }


}
