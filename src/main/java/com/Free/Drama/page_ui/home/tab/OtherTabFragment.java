/*
 * Shows a paged grid of short plays for one tag id. onCreate reads the tag id and the isMore flag
 * from the arguments. onViewCreated registers on EventBus, empties the list, builds the grid and
 * swaps in the default category when the tag is -100. A request goes out only when the list is
 * empty, and each result is appended by onFeedLoaded. Scrolling to the bottom asks for the next
 * page. Pull-to-refresh and event code 13 (only when isMore is set) clear the list and start again
 * from page 1. The items list is the same instance the adapter reads, so every change to it is
 * followed by a notify call.
 */
package com.Free.Drama.page_ui.home.tab;

import binding.FragmentTopTab2Binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.tab.adapter.ShortPlayAdapter;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ResumeTaskUtils;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.utils.ViewUtils;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one tag's short plays in a grid, loaded page by page. Each page request gets its own PSSDK
 * listener, so only the latest request's results are applied.
 */
public class OtherTabFragment extends BaseFragment {
    private static final String FRAGMENT_TAG = "OtherTabFragment";

    /**
     * Argument keys written by the two-argument constructor and read back in onCreate. Keeping the
     * values in the Bundle lets them survive when the framework recreates the fragment through the
     * no-argument constructor.
     */
    private static final String KEY_TAG_ID = "tag_id";
    private static final String KEY_TAG_IS_MORE = "tag_is_more";

    /**
     * Needed so the framework can recreate the fragment. The values then come back from the
     * restored arguments rather than from constructor parameters.
     */
    public OtherTabFragment() {
    }

    public OtherTabFragment(long tagId, boolean isMore) {
        Bundle args = new Bundle();
        args.putLong(KEY_TAG_ID, tagId);
        args.putBoolean(KEY_TAG_IS_MORE, isMore);
        setArguments(args);
    }

    private FragmentTopTab2Binding binding;
    private Context context;
    /**
     * When false, tag-change events with code 13 are ignored.
     */
    private boolean isMore = false;
    /**
     * -100 asks for the default category; resolveDefaultTag replaces it when one is available.
     */
    private long tagId = 0;
    /**
     * 1-based page number. It is incremented before a scroll request, decremented on failure and
     * reset to 1 by resetList.
     */
    private int page = 1;
    /**
     * Each request asks for 21 items.
     */
    private final int pageSize = 21;
    private ShortPlayAdapter adapter;
    private boolean loading = false;
    // Increases with every page request; only the answer to the latest request is applied.
    private int requestSeq = 0;
    /**
     * Passed by reference to ShortPlayAdapter in setupRecycler. It must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<ShortPlay> items = new ArrayList<>();
    /**
     * Set from the last result. resetList leaves it alone, so after a reload it only changes when
     * the next result arrives.
     */
    private boolean hasMore = true;

    @Override
    protected String getPageName() {
        return "p_home_tab";
    }

    @Override
    protected HashMap<String, String> getPageParams() {
        // Reads tagId at call time, so it reports whichever tag is current, including one changed
        // by an event.
        HashMap<String, String> params = new HashMap<>();
        params.put("tag_id", String.valueOf(tagId));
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
        // Arguments are null when the empty constructor is used directly; tagId then stays 0 and
        // isMore stays false.
        if (getArguments() != null) {
            tagId = getArguments().getLong(KEY_TAG_ID, tagId);
            isMore = getArguments().getBoolean(KEY_TAG_IS_MORE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopTab2Binding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the items while the adapter still exists, so removals are notified before the
        // binding is dropped. Unregistering here pairs with the register in onViewCreated, so each
        // view lifetime registers only once.
        resetList();
        binding = null;
        EventBus.getDefault().unregister(this);

        ImmersionBar.destroy(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void onMessageEvent(final MessageEvent event) {
        // Code 13 carries the new tag id as text in vaule. Long.parseLong throws
        // NumberFormatException if that text is not a number.
        switch (event.messageCode) {
            case 13:
                if (!isMore) {
                    return;
                }
                changeTag(Long.parseLong(event.vaule));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending task runs 100 ms after resume, and only while the view and the context both
        // exist.
        if (binding != null && context != null && ResumeTaskUtils.hasPendingTask()) {
            binding.getRoot().postDelayed(() -> {
                onDelayedResume();
            }, 100);
        }
        // Broadcasts the current tag id as event code 7 on every resume, even when no pending task
        // exists.
        postTagEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Resets page to 1 and empties items so a recreated view does not show rows from the
        // previous one.
        resetList();
        setupRecycler();
        resolveDefaultTag();
        // If no default category was available and the tag is still -100, nothing is requested.
        if (tagId != -100) {
            loadIfEmpty();
        }
    }

    private void loadPage() {
        // 更改Footer状态
        adapter.setFooterState(1);
        // Blocks the scroll listener from requesting another page. onFeedLoaded or onLoadFailed clears it.
        loading = true;
        // Example: request 3 is in flight when a reload starts request 4. When 3 answers, seq 3 no
        // longer equals requestSeq 4, so its result is dropped.
        final int seq = ++requestSeq;
        SkitUtils.requestFeedByTag(tagId, page, pageSize, new PSSDK.FeedListResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
                // Both callbacks go through SkitUtils.runOnUi with the current activity, and the
                // sequence check happens inside the posted block.
                SkitUtils.runOnUi(getActivity(), () -> {
                    if (seq == requestSeq) {
                        onLoadFailed();
                    }
                });
            }

            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feedListLoadResult) {
                SkitUtils.runOnUi(getActivity(), () -> {
                    if (seq == requestSeq) {
                        onFeedLoaded(feedListLoadResult);
                    }
                });
            }
        });
    }

    /**
     * Loads only into an empty list. After resetList this is page 1, with the loading animation
     * shown until a result or failure hides it.
     */
    private void loadIfEmpty() {
        if (items.isEmpty()) {
            binding.lotttieLoading.setVisibility(View.VISIBLE);
            loadPage();
        }
    }

    private void onDelayedResume() {
        ResumeTaskUtils.runPendingTask(context);
    }

    private void onLoadFailed() {
        loading = false;
        // The failed page is asked for again on the next scroll.
        if (page > 1) page--;
        // The counters are already restored above, so a failure that arrives after the view is
        // gone still leaves paging consistent.
        if (binding == null) {
            return;
        }
        binding.swipeRefresh.setRefreshing(false);
        binding.lotttieLoading.setVisibility(View.GONE);
        // 更改Footer状态
        adapter.setFooterState(2);
    }

    /**
     * Uses reload(false), so a tag switch scrolls to the top and reloads without vibrating.
     */
    private void changeTag(long newTagId) {
        tagId = newTagId;
        reload(false);
    }

    /**
     * The position indexes items directly. Null entries are skipped, and playback starts at index
     * 0 with the source "list".
     */
    private void onItemClick(int position, View view) {
        if (items == null || items.isEmpty() || position < 0) {
            return;
        }
        ShortPlay item = items.get(position);
        if (item == null) {
            return;
        }
        PlayNavigator.startShortPlay(context, item, 0, view, "list");
    }

    /**
     * The removal is notified before clear() because items.size() must still give the old count.
     * For example, 42 rows give notifyItemRangeRemoved(0, 42).
     */
    private void resetList() {
        page = 1;
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(0, items.size());
        }
        items.clear();
    }

    private void postTagEvent() {
        MessageEvent messageEvent = new MessageEvent(7);
        messageEvent.tagId = tagId;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * showToast is true only from pull-to-refresh, which vibrates for 100 ms. The list then
     * scrolls to the top, is cleared and page 1 is requested.
     */
    private void reload(boolean showToast) {
        binding.topChartsDramaRv.smoothScrollToPosition(0);
        if (showToast) {
            ViewUtils.vibrate(context, 100);
        }
        resetList();
        loadIfEmpty();
    }

    // -100 表示使用默认分类
    private void resolveDefaultTag() {
        // Only replaces -100 when SkitUtils.category is set; otherwise the tag stays -100 and
        // onViewCreated skips loading.
        if (tagId == -100 && SkitUtils.category != null) {
            tagId =  SkitUtils.category.id;
        }
    }

    public void setupRecycler() {
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        final int span;
        // Example: when the account info equals "s0" the grid has 2 columns; any other value,
        // including null, gives 3.
        if (!"s0".equals(UserAccountManager.getInstance().getQiwiInfo())) {
            span = 3;
        } else {
            span = 2;
        }
        final GridLayoutManager manager = new GridLayoutManager(context, span);
        // View type 0 rows take one column. Any other type spans the full row, and type 1 is also
        // forced to start at column 0.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanIndex(int position, int spanCount) {
                return (adapter.getItemViewType(position) == 1) ? 0 : super.getSpanIndex(position, spanCount);
            }

            @Override
            public int getSpanSize(int position) {
                return (adapter.getItemViewType(position) == 0) ? 1 : span;
            }
        });
        binding.topChartsDramaRv.setLayoutManager(manager);
        binding.topChartsDramaRv.setItemAnimator(null);
        adapter = new ShortPlayAdapter(context, items);
        adapter.setOnItemClickListener((pos, view) -> onItemClick(pos, view));
        binding.topChartsDramaRv.setAdapter(adapter);
        binding.topChartsDramaRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 检测是否滑动到了底部
                if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    // 检测是否处于静止状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        // A page is requested only when the last row is fully visible, scrolling
                        // has stopped and no request is pending. When hasMore is false the footer
                        // is set to state 2 instead.
                        if (hasMore) {
                            page++;
                            loadPage();
                        } else {
                            adapter.setFooterState(2);
                        }

                    }
                }
            }
        });
    }

    /**
     * Runs only for the latest request. An empty or null result ends paging and leaves page
     * unchanged.
     */
    private void onFeedLoaded(PSSDK.FeedListLoadResult result) {
        if (binding == null) {
            return;
        }
        binding.lotttieLoading.setVisibility(View.GONE);

        binding.swipeRefresh.setRefreshing(false);
        if (result == null || result.dataList == null || result.dataList.isEmpty()) {
            adapter.setFooterState(2);
            hasMore = false;
            loading = false;
            return;
        }
        // 更新hasMore状态
        hasMore = result.hasMore;
        // On page 1 the list was empty before addAll, so shuffling it reorders only this page
        // before anything is notified.
        items.addAll(result.dataList);
        if (page == 1) {
            Collections.shuffle(items);
        }
        if (adapter != null) {
            // Example: page 1 with 21 rows notifies (0, 21); page 2 with 21 more notifies (21,
            // 21).
            adapter.notifyItemRangeInserted(items.size() - result.dataList.size(), result.dataList.size());
        }
        if (page == 1) {
            binding.topChartsDramaRv.scrollToPosition(0);
        }
        loading = false;
        // The footer update waits 100 ms, so it follows the inserted rows.
        binding.getRoot().postDelayed(() -> {
            updateFooter();
        }, 100);
    }

    /**
     * Footer state 0 means more pages remain and 2 means none; loadPage sets 1 while a request is
     * pending.
     */
    private void updateFooter() {
        if (hasMore) {
            adapter.setFooterState(0);
        } else {
            adapter.setFooterState(2);
        }
    }

    private void onRefresh() {
        reload(true);
    }
}
