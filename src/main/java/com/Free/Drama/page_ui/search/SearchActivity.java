/*
 * Runs the search screen: a keyword typed or picked from history is posted to the search endpoint,
 * and its pages fill a result list. A ranking list, loaded from page 0 on start, fills the space
 * when no results are shown. Both lists sit inside one NestedScrollView, whose scroll listener
 * pages whichever list is visible after a 100 ms debounce, guarded by the isLoading and
 * isLoadingSearch flags. History is a LinkedHashSet saved as JSON in SharedPreferences and
 * mirrored newest first in the tag list, and each new search bumps searchRequestId so responses to
 * older searches are dropped.
 */
package com.Free.Drama.page_ui.search;

import databinding.ActivitySearchBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.adapter.RankingAdapter;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.search.adapter.SearchTagAdapter;
import com.Free.Drama.page_ui.search.adapter.VideoListAdapter;
import com.Free.Drama.utils.TouchFeedback;
import com.Free.Drama.utils.ViewStateHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.utils.ReportExposureUtil;
import com.torlerel.drama.video.entity.SearchData;
import com.torlerel.drama.video.entity.VideoPlayData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, search, clear-history and expand-history views, and
 * as the callback that receives ranking pages requested through SkitUtils.requestVideoList.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, SkitUtils.ChoiceSkitsCallback {
    private static final String TAG = "SearchActivity";
    private ActivitySearchBinding binding;
    private Context mContext;
    /**
     * Backing list of the search adapter; it is cleared on each new search and appended to for
     * each page, with the adapter told the exact ranges.
     */
    private ArrayList<VideoPlayData> mSearchResultList = new ArrayList<>();
    private VideoListAdapter searchResultAdapter;
    /**
     * Insertion-ordered set of past keywords, oldest first; this is the copy that gets saved. It
     * is replaced in initViews by the parsed value, which may be null.
     */
    private LinkedHashSet<String> searchHistoryKeywords = new LinkedHashSet<>();
    /**
     * The same keywords as searchHistoryKeywords in reverse order, newest at index 0. The tag
     * adapter displays this list, so both collections must be changed together.
     */
    private ArrayList<String> historyKeywordList;
    private SharedPreferences localSP;
    private SearchTagAdapter flexAdapter;
    private FlexboxLayoutManager flexboxLayoutManager;
    /**
     * True while a ranking page request is outstanding; it stops the scroll listener from
     * scheduling another one.
     */
    private boolean isLoading = false;
    /**
     * The matching guard for search paging; it is set before each search request and cleared on
     * every outcome.
     */
    private boolean isLoadingSearch = false;
    /**
     * Ranking page last requested; paging continues while it is below chartsTotalPage, which each
     * ranking response overwrites.
     */
    private int chartsPage = 0;
    private int chartsTotalPage = 0;
    /**
     * Page index sent with the next search request; search() resets it to 0 and a failed load-more
     * steps it back so the same page is retried.
     */
    private int searchDataPageIndex = 0;
    private int searchTotalPage = 0;
    private boolean hasMoreSearchData = false;
    private RankingAdapter topChartsAdapter;
    private ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> topChartsList = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Pending delayed load scheduled by scrolling; every scroll event cancels the previous one, so
     * only the last event in a 100 ms burst loads.
     */
    private Runnable loadMoreRunnable;
    /**
     * Keyword of the current search, so load-more keeps paging it even if the input field is
     * edited afterwards.
     */
    private String searchTxt = "";
    /**
     * Every new search increments this; callbacks compare it with the id captured when their
     * request was sent and return early if the two differ.
     */
    private int searchRequestId = 0;

    @Override
    protected String getPageId() {
        return "p_search";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setViewMargin();
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReportExposureUtil.flush();
    }

    private void initViews() {
        TouchFeedback.applyPressFeedback(binding.back);
        binding.back.setOnClickListener(this);
        TouchFeedback.applyPressFeedback(binding.searchBtn);
        binding.searchBtn.setOnClickListener(this);
        // The keyboard's search action runs the same path as the search button and returns true to
        // consume the event.
        binding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        binding.searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new VideoListAdapter(this, mSearchResultList);
        binding.searchResultRecyclerView.setAdapter(searchResultAdapter);
        localSP = getSharedPreferences("file_user_account_data", MODE_PRIVATE);
        String string = localSP.getString("key_search_history", "");
        Type type = new TypeToken<LinkedHashSet<String>>() {}.getType();
        // The saved JSON is parsed back into a LinkedHashSet so the oldest-first order survives;
        // the result can be null, which the branch below handles.
        searchHistoryKeywords = new Gson().fromJson(string, type);
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.historyRecyclerView.setLayoutManager(flexboxLayoutManager);

        // History is stored oldest first; show the newest keyword first
        if (searchHistoryKeywords != null) {
            historyKeywordList = new ArrayList<>(searchHistoryKeywords);
            Collections.reverse(historyKeywordList);
        } else {
            historyKeywordList = new ArrayList<>();
        }
        flexAdapter = new SearchTagAdapter(historyKeywordList);
        // Tapping a tag puts its keyword in the input and searches, which also moves that keyword
        // to the front of the history.
        flexAdapter.setOnTagClickListener(key -> {
            binding.etKeyword.setText(key);
            search();
        });
        binding.historyRecyclerView.setAdapter(flexAdapter);
        closeMoreHistory();
        TouchFeedback.applyPressFeedback(binding.btnCleanIv);
        binding.btnCleanIv.setOnClickListener(this);
        TouchFeedback.applyPressFeedback(binding.searchMoreLl);
        binding.searchMoreLl.setOnClickListener(this);
        initTopChartsView();
        controlHistoryView();
    }

    private void initTopChartsView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.includeOtherDrama.topChartsDramaRv.setLayoutManager(linearLayoutManager);
        binding.includeOtherDrama.topChartsDramaRv.setNestedScrollingEnabled(false);
        topChartsAdapter = new RankingAdapter(mContext, topChartsList);
        binding.includeOtherDrama.topChartsDramaRv.setAdapter(topChartsAdapter);
        // Load the next page once the scroll view nears the bottom of whichever list is shown
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (loadMoreRunnable != null) {
                mHandler.removeCallbacks(loadMoreRunnable);
            }

            // The ranking section being visible means no search results are shown, so the ranking
            // list is paged; otherwise the search results are paged.
            if (binding.includeOtherDrama.getRoot().getVisibility() == View.VISIBLE) {
                // Distance left before the bottom. Example: a 3000 px list in an 1800 px scroll
                // view gives 1200, so a load is scheduled once scrollY reaches 1180.
                int range = binding.includeOtherDrama.topChartsDramaRv.computeVerticalScrollRange()
                        - binding.nestedScrollView.getHeight();
                if (scrollY >= range - 20 && !isLoading) {
                    loadMoreRunnable = () -> {
                        // Checked when the runnable runs, not when it was scheduled. With no pages
                        // left, the footer gets state 2 instead of a request.
                        if (chartsPage < chartsTotalPage) {
                            chartsPage += 1;
                            loadMoreTopChartsData();
                        } else {
                            ViewStateHelper.updateVisibility(binding.itemRankFooterInclude, 2);
                        }
                    };
                    mHandler.postDelayed(loadMoreRunnable, 100);
                }
            } else {
                int range = binding.searchResultRecyclerView.computeVerticalScrollRange()
                        - binding.nestedScrollView.getHeight();
                if (scrollY >= range - 20 && !isLoadingSearch) {
                    loadMoreRunnable = () -> {
                        // Set by the latest search response; when false the footer gets state 2
                        // and no request is sent.
                        if (hasMoreSearchData) {
                            searchDataPageIndex += 1;
                            loadMoreSearch();
                        } else {
                            ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 2);
                        }
                    };
                    mHandler.postDelayed(loadMoreRunnable, 100);
                }
            }
        });
    }

    private boolean isExpanded = false;

    /**
     * Collapses the history tags to a 40 dp high strip and sets the down-arrow icon.
     */
    private void closeMoreHistory() {
        isExpanded = false;
        binding.historyRecyclerView.getLayoutParams().height = DensityUtils.dp2px(40);
        binding.historyRecyclerView.setNestedScrollingEnabled(false);
        binding.btnArrowIv.setImageResource(R.drawable.search_xl_arrow);
        binding.historyMoreTv.setText(mContext.getString(R.string.search_more));
    }

    /**
     * Expands the history tags to 210 dp so more rows of tags are visible.
     */
    private void openMoreHistory() {
        isExpanded = true;
        binding.historyRecyclerView.getLayoutParams().height = DensityUtils.dp2px(210);
        binding.historyRecyclerView.setNestedScrollingEnabled(false);
        binding.btnArrowIv.setImageResource(R.drawable.search_xs_arrow);
        binding.historyMoreTv.setText(mContext.getString(R.string.search_more));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.
                with(this).
                statusBarDarkFont(false).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back, clear and search buttons ignore repeated taps through
                // ClickUtils.isFastClick keyed by view id; the expand toggle has no such guard.
                if (ClickUtils.isFastClick(v.getId())) return;
                this.finish();
                break;
            case R.id.btn_clean_iv:
                if (ClickUtils.isFastClick(v.getId())) return;
                DialogHelper.showDeleteHistoryDialog(this, new DialogHelper.OnClickBtnListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming collapses the history area, then empties both history
                        // collections and the saved copy.
                        closeMoreHistory();
                        clearSearchHistory();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.search_btn:
                if (ClickUtils.isFastClick(v.getId())) return;
                search();
                break;
            case R.id.search_more_ll:
                if (isExpanded) {
                    closeMoreHistory();
                } else {
                    openMoreHistory();
                }
                break;
        }
    }

    /**
     * Starts a fresh search from the input text. It does nothing for an empty field; otherwise it
     * resets paging, records the keyword in history, empties and hides the results, and requests
     * page 0.
     */
    private void search() {
        String keyword = binding.etKeyword.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Moves the cursor to the end of the text, which matters after a history tag has replaced
        // it.
        binding.etKeyword.setSelection(keyword.length());
        binding.nestedScrollView.scrollTo(0, 0);

        hasMoreSearchData = false;
        searchTotalPage = 0;
        searchDataPageIndex = 0;
        // saveSearchHistory reads lastSearchKeyword, so it must be set first.
        lastSearchKeyword = keyword;
        saveSearchHistory();
        // The count is taken before clearing because the adapter must be told how many rows were
        // removed.
        int size = mSearchResultList.size();
        mSearchResultList.clear();
        searchResultAdapter.notifyItemRangeRemoved(0, size);
        binding.searchResultRecyclerView.setVisibility(View.GONE);
        binding.itemSearchFooterInclude.getRoot().setVisibility(View.GONE);
        binding.noContentView.setVisibility(View.GONE);
        hideSoftKeyboard();

        searchTxt = keyword;
        // From here on, any response still in flight for an earlier search is ignored.
        searchRequestId++;
        isLoadingSearch = true;
        requestSearch(keyword, false);
    }

    /**
     * Sends one page of the search for searchText. Without a network, a first page shows the empty
     * state with a toast, while a load-more only clears the flag and keeps the existing results.
     */
    private void requestSearch(String searchText, boolean isLoadMore) {
        if (!SystemUtils.isNetworkAvailable()) {
            isLoadingSearch = false;
            if (!isLoadMore) {
                showSearchEmpty();
            }
            return;
        }

        // The body is JSON with keys msg and page, for example {"msg":"love","page":0}, sent as
        // the business_data parameter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg", searchText);
        map.put("page", Math.max(searchDataPageIndex, 0));
        String json = new Gson().toJson(map);
        final int requestId = searchRequestId;
        PostRequest request = RetrofitHttpManager.post(ApiConfig.searchUrl);
        request.params("business_data", json);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A response to a superseded search changes nothing.
                if (requestId != searchRequestId) return;
                isLoadingSearch = false;
                if (isLoadMore) {
                    // Steps the index back, never below 0, so the next scroll retries this page.
                    searchDataPageIndex = Math.max(searchDataPageIndex - 1, 0);
                    ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 0);
                } else {
                    showSearchEmpty();
                }
            }

            @Override
            public void onSuccess(String rBaseBean) {
                if (requestId != searchRequestId) return;
                try {
                    JSONObject jsonObject = new JSONObject(rBaseBean);
                    int code = jsonObject.optInt("code");
                    // Any code other than 1 is treated like an empty list: paging stops and no
                    // failure toast is shown.
                    if (code != 1) {
                        handleSearchNoData(isLoadMore);
                        return;
                    }
                    SearchData sData = GsonUtils.getGson().fromJson(rBaseBean, SearchData.class);
                    SearchData.DataBeans dataBeans = sData == null ? null : sData.getData();
                    List<VideoPlayData> list = dataBeans == null ? null : dataBeans.getSkits_li();
                    if (list == null || list.isEmpty()) {
                        handleSearchNoData(isLoadMore);
                        return;
                    }
                    // Example: at index 2 with total_page 3, 2 + 1 <= 3 so paging continues; at
                    // index 3 it stops. Without total_page, paging continues until a page comes
                    // back empty.
                    if (dataBeans.getTotal_page() != null) {
                        searchTotalPage = dataBeans.getTotal_page();
                        hasMoreSearchData = searchDataPageIndex + 1 <= searchTotalPage;
                    } else {
                        hasMoreSearchData = true;
                    }

                    // Shown results take the place of the ranking section and the no-content view.
                    binding.searchResultRecyclerView.setVisibility(View.VISIBLE);
                    binding.itemSearchFooterInclude.getRoot().setVisibility(View.VISIBLE);
                    binding.includeOtherDrama.getRoot().setVisibility(View.GONE);
                    binding.itemRankFooterInclude.getRoot().setVisibility(View.GONE);
                    binding.noContentView.setVisibility(View.GONE);

                    int positionStart = mSearchResultList.size();
                    mSearchResultList.addAll(list);
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyItemRangeInserted(positionStart, list.size());
                    }
                    // Footer state is applied 100 ms after the insert: 0 while more pages exist, 2
                    // otherwise.
                    binding.getRoot().postDelayed(this::updateResultVisibility, 100);
                } catch (Exception e) {
                    LogUtils.log(TAG, "rException = " + e);
                    // A response that fails to parse is handled like a request error.
                    if (isLoadMore) {
                        searchDataPageIndex = Math.max(searchDataPageIndex - 1, 0);
                        ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 0);
                    } else {
                        showSearchEmpty();
                    }
                } finally {
                    // The finally block also runs after the early returns above, so the flag is
                    // cleared on every success-path outcome.
                    isLoadingSearch = false;
                }
            }

            private void updateResultVisibility() {
                if (hasMoreSearchData) {
                    ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 0);
                } else {
                    ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 2);
                }
            }
        });
    }

    /**
     * Shows footer state 1 while the request for chartsPage runs; the page arrives in onSuccess
     * below.
     */
    private void loadMoreTopChartsData() {
        ViewStateHelper.updateVisibility(binding.itemRankFooterInclude, 1);
        isLoading = true;
        SkitUtils.requestVideoList(mContext, false, chartsPage,
                false, "", this);
    }

    /**
     * Receives a ranking page. A null or empty page sets footer state 2 and stops paging;
     * otherwise the page is appended and the inserted range notified.
     */
    @Override
    public void onSuccess(ItemImageBean.DataDTO cBean) {
        binding.itemRankFooterInclude.getRoot().setVisibility(View.VISIBLE);
        if (cBean == null || cBean.getChoiceSkits() == null || cBean.getChoiceSkits().isEmpty()) {
            ViewStateHelper.updateVisibility(binding.itemRankFooterInclude, 2);
            isLoading = false;
            return;
        }
        chartsTotalPage = cBean.getTotalPage();
        topChartsList.addAll(cBean.getChoiceSkits());
        if (topChartsAdapter != null) {
            // Start index is the new size minus the added count: 20 existing plus 10 added gives
            // 30 - 10 = 20, so rows 20 to 29 are inserted.
            topChartsAdapter.notifyItemRangeInserted(topChartsList.size() - cBean.getChoiceSkits().size()
                    , cBean.getChoiceSkits().size());
        }
        binding.getRoot().postDelayed(() -> {
            ViewStateHelper.updateVisibility(binding.itemRankFooterInclude, 0);
        }, 100);
        isLoading = false;
    }

    /**
     * Moves lastSearchKeyword to the newest position: it is removed from the set and the list
     * (notifying that row), then appended to the set and inserted at index 0 of the list, so a
     * repeated keyword appears only once. The whole set is saved each time.
     */
    private void saveSearchHistory() {
        if (searchHistoryKeywords == null) searchHistoryKeywords = new LinkedHashSet<>();
        if (historyKeywordList == null) historyKeywordList = new ArrayList<>();
        boolean isRemove = searchHistoryKeywords.remove(lastSearchKeyword);
        if (isRemove) {
            for (int i = 0; i < historyKeywordList.size(); i++) {
                if (historyKeywordList.get(i).equals(lastSearchKeyword)) {
                    historyKeywordList.remove(i);
                    flexAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
        searchHistoryKeywords.add(lastSearchKeyword);
        historyKeywordList.add(0, lastSearchKeyword);
        flexAdapter.notifyItemInserted(0);
        localSP.edit().putString("key_search_history",
                new Gson().toJson(searchHistoryKeywords)).apply();
        controlHistoryView();
    }

    /**
     * Hides the history header and tags when there is nothing to show.
     */
    private void controlHistoryView() {
        if (historyKeywordList == null || historyKeywordList.isEmpty()) {
            binding.searchHistoryRl.setVisibility(View.GONE);
            binding.historyRecyclerView.setVisibility(View.GONE);
        } else {
            binding.searchHistoryRl.setVisibility(View.VISIBLE);
            binding.historyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        loadMoreTopChartsData();
    }

    /**
     * Empties both collections, notifies with the old size, and saves the empty set so history
     * stays cleared after a restart.
     */
    private void clearSearchHistory() {
        searchHistoryKeywords.clear();
        int size = historyKeywordList.size();
        historyKeywordList.clear();
        flexAdapter.notifyItemRangeRemoved(0, size);
        localSP.edit().putString("key_search_history",
                new Gson().toJson(searchHistoryKeywords)).apply();
        controlHistoryView();
    }

    private void showSearchEmpty() {
        showSearchEmpty(true);
    }

    /**
     * Failure view: hides the results and shows the ranking section, its footer and the no-content
     * view. handleSearchNoData passes false, while the network and error paths use the
     * one-argument overload, which shows the toast.
     */
    private void showSearchEmpty(boolean showTips) {
        if (showTips) {
            DialogHelper.showCenterToast(mContext.getResources().getString(R.string.search_failed));
        }
        binding.searchResultRecyclerView.setVisibility(View.GONE);
        binding.itemSearchFooterInclude.getRoot().setVisibility(View.GONE);
        binding.includeOtherDrama.getRoot().setVisibility(View.VISIBLE);
        binding.itemRankFooterInclude.getRoot().setVisibility(View.VISIBLE);
        binding.noContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the scroll runnable after it has advanced searchDataPageIndex; the footer shows
     * state 1 while the request runs.
     */
    private void loadMoreSearch() {
        isLoadingSearch = true;
        ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 1);
        requestSearch(searchTxt, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending load-more runnable so none runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops paging. A first page shows the empty state without a toast, while a later page only
     * sets footer state 2.
     */
    private void handleSearchNoData(boolean isLoadMore) {
        hasMoreSearchData = false;
        isLoadingSearch = false;
        if (isLoadMore) {
            ViewStateHelper.updateVisibility(binding.itemSearchFooterInclude, 2);
        } else {
            showSearchEmpty(false);
        }
    }

    /**
     * Acts only when some view has focus, since that view's window token is needed to close the
     * keyboard.
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Keyword just submitted; search() sets it before saveSearchHistory reads it.
     */
    private String lastSearchKeyword;
}
