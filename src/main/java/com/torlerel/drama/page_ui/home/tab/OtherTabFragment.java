/*
 * Shows a paged grid of dramas for one tab and loads further pages as the user scrolls to the
 * bottom. onCreate restores the title and request key from the arguments. onViewCreated resets the
 * list, builds the grid, and calls checkEmpty, which starts loadData when the list is empty.
 * loadData asks SkitUtils for the current page and tags the request with a sequence number;
 * onSuccess then appends the rows to the items list it shares with SkitListAdapter and notifies
 * the adapter. Pull-to-refresh and setTitle both clear the list and start again from page 0.
 */
package com.torlerel.drama.page_ui.home.tab;

import binding.FragmentTopTab2Binding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ResumeTaskUtils;
import com.torlerel.drama.page_ui.home.tab.adapter.SkitListAdapter;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherTabFragment extends BaseFragment implements SkitUtils.ChoiceSkitsCallback {

    private static final String TAG_TITLE = "tag_title";
    private static final String TAG_REQUEST_KEY = "tag_request_key";

    private static final String FRAGMENT_TAG = "OtherTabUSFragment";

    private Context context;
    private String title = "";
    private String requestKey = "";
    private FragmentTopTab2Binding binding;
    private SkitListAdapter playAdapter;
    private int page = 0;
    private final int pageSize = 21;
    private boolean loading = false;
    // Increases with every page request; only the answer to the latest request is applied.
    private int requestSeq = 0;
    private ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> items = new ArrayList<>();
    private int totalPages = 0;

    public OtherTabFragment() {
    }

    /**
     * The values go into the arguments bundle rather than into fields, so a fragment recreated
     * through the empty constructor still gets them back in onCreate.
     */
    public OtherTabFragment(String title, String requestKey) {
        Bundle arguments = new Bundle();
        arguments.putString(TAG_TITLE, title);
        arguments.putString(TAG_REQUEST_KEY, requestKey);
        setArguments(arguments);
    }

    private void onRefresh() {
        refresh(true);
    }

    /**
     * Emptying the list and going back to page 0 makes checkEmpty start a fresh load from the
     * first page (not from the last page scrolled to).
     */
    private void refresh(boolean withVibration) {
        binding.topChartsDramaRv.smoothScrollToPosition(0);
        if (withVibration) ViewUtils.vibrate(context, 100);
        clearItems();
        page = 0;
        checkEmpty();
    }

    private void loadData() {
        playAdapter.setFooterState(1);
        loading = true;
        // Example: while the page 2 request (seq 3) is still pending, a refresh starts seq 4; when
        // the seq 3 answer arrives, 3 != 4, so it is dropped and stale rows never land in the
        // cleared list.
        final int seq = ++requestSeq;
        // The query uses requestKey when it is non-empty and falls back to title otherwise; for
        // example, an empty key with the title "Romance" sends "Romance".
        SkitUtils.requestVideoList(context, false, page, false, TextUtils.isEmpty(requestKey) ? title : requestKey, data -> {
            if (seq == requestSeq) onSuccess(data);
        });
    }

    private void resetFooter() {
        playAdapter.setFooterState(0);
    }

    private void onItemClick(int position, View view) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // items.get can still throw if position is outside the list; only an empty or null list is
        // guarded above.
        ItemImageBean.DataDTO.ChoiceSkitsDTO item = items.get(position);

        if (item == null) {
            return;
        }

        PlayNavigator.startChoiceSkit(context, item, 0, view, "list");
    }

    private void checkEmpty() {
        if (items.isEmpty()) {
            binding.lotttieLoading.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    private void replaceDefaultTitle(String s) {
        // The title changes only when it equals s and a category is set; otherwise it stays as it
        // was.
        if (title.equals(s)) {
            if (SkitUtils.category != null) {
                title = SkitUtils.category.name;
            }
        }
    }

    private void clearItems() {
        // The size is read before clear(), because afterwards it is 0 and the adapter would be
        // told that nothing was removed.
        int removedCount = items.size();
        items.clear();
        if (playAdapter != null) playAdapter.notifyItemRangeRemoved(0, removedCount);
    }

    private void onResumeDelayed() {
        ResumeTaskUtils.runPendingTask(context);
    }

    public void setupRecyclerView() {
        // two columns in mode "s0", three otherwise
        int spanCount = (!"s0".equals(UserAccountManager.getInstance().getLineAb())) ? 3 : 2;
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanIndex(int position, int spanCount) {
                // Items of view type 1 always start at column 0, whatever column the previous item
                // ended in.
                int viewType = playAdapter.getItemViewType(position);
                if (viewType == 1) {
                    return 0;
                }
                return super.getSpanIndex(position, spanCount);
            }

            @Override
            public int getSpanSize(int position) {
                // Type 0 items take one column; every other type takes two, out of a span count of
                // 2 or 3.
                int viewType = playAdapter.getItemViewType(position);
                if (viewType == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        binding.topChartsDramaRv.setLayoutManager(layoutManager);
        // With no item animator, the range inserts and removals show at once without animation.
        binding.topChartsDramaRv.setItemAnimator(null);
        playAdapter = new SkitListAdapter(context, items);
        playAdapter.setOnItemClickListener((position, view) -> onItemClick(position, view));
        binding.topChartsDramaRv.setAdapter(playAdapter);
        binding.topChartsDramaRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // A new page is requested only when the last adapter position is fully visible and
                // scrolling has stopped, so a fling past the end triggers a single request.
                if (lastItemPosition == layoutManager.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loading) {
                        // With totalPages 3 and page starting at 0, requests go out for pages 1, 2
                        // and 3; after that, reaching the bottom sets footer state 2 instead.
                        if (page < totalPages) {
                            page++;
                            loadData();
                        } else {
                            playAdapter.setFooterState(2);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "p_home_tab";
    }

    @Override
    protected HashMap<String, String> getPageParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(TAG_TITLE, title);
        params.put(TAG_REQUEST_KEY, requestKey);
        return params;
    }

    public void setTitle(String title) {
        this.title = title;
        refresh(false);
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
            title = getArguments().getString(TAG_TITLE, title);
            requestKey = getArguments().getString(TAG_REQUEST_KEY, requestKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTopTab2Binding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The items are cleared while playAdapter still exists. Setting binding to null afterwards
        // makes any late onSuccess return early.
        super.onDestroyView();
        clearItems();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delayed task is posted only when there is a view, a context and a pending task in
        // ResumeTaskUtils.
        if (binding == null || context == null || !ResumeTaskUtils.hasPendingTask()) return;
        binding.getRoot().postDelayed(this::onResumeDelayed, 100);
    }

    @Override
    public void onSuccess(ItemImageBean.DataDTO cBean) {

        if (binding == null) return;

        binding.lotttieLoading.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        // An empty or missing page ends loading but leaves totalPages and page as they were, so
        // scrolling to the bottom again can still trigger the next page.
        if (cBean == null || cBean.getChoiceSkits() == null || cBean.getChoiceSkits().isEmpty()) {
            playAdapter.setFooterState(2);
            loading = false;
            return;
        }
        totalPages = cBean.getTotalPage();
        items.addAll(cBean.getChoiceSkits());
        if (playAdapter != null) {
            // The insert starts after the rows already shown; for example, 21 old rows plus 21 new
            // ones give a size of 42, so the range is inserted at 21 with a count of 21.
            playAdapter.notifyItemRangeInserted(items.size() - cBean.getChoiceSkits().size(), cBean.getChoiceSkits().size());
        }
        binding.getRoot().postDelayed(this::resetFooter, 100);
        loading = false;
        // Only a first-page load jumps back to the top; later pages keep the current scroll
        // position.
        if (page == 0) {
            binding.topChartsDramaRv.scrollToPosition(0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // items and page belong to the fragment and outlive its view, so they are reset before the
        // new adapter is built over the same list.
        clearItems();
        page = 0;
        setupRecyclerView();
        String moreTag = context.getString(R.string.more_tyte);
        replaceDefaultTitle(moreTag);
        // While the title still equals the default string, meaning no category was set, nothing is
        // loaded until setTitle supplies a real title.
        if (!title.equals(moreTag)) {
            checkEmpty();
        }
    }

}
