/*
 * Shows one home tab: a header area of server-defined modules above a paged grid of dramas, filled
 * by SkitUtils.requestVideoList and extended when scrolling nears the bottom. loadPage requests
 * the current page, and its callback reaches onSuccess only for the newest request. onSuccess
 * appends items, updates totalPage and, on page 0, rebuilds the header modules. clearList resets
 * list, headers and page counter; it runs when the view is created or destroyed and before each
 * refresh, whether from pull-to-refresh or an EventBus message. Scrolling also fades two views
 * taken from the parent HomeFragment, and clicks open playback through PlayNavigator.
 */
package com.Free.Drama.page_ui.home.tab;

import databinding.FragmentPopularTabBinding;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.ss.GuideMessageEvent;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.HomeFragment;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.tab.adapter.ChoiceSkitAdapter;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ViewStateHelper;
import com.Free.Drama.utils.ResumePromptUtils;
import com.torlerel.drama.page_ui.home.tab.adapter.HomeTabAdapter;
import com.torlerel.drama.utils.ViewUtils;
import com.torlerel.drama.utils.ReportExposureUtil;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.view.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment extends BaseFragment implements SkitUtils.ChoiceSkitsCallback {

    /**
     * Bundle key for the tag id, written by the one-argument constructor and read back in
     * onCreate.
     */
    private static final String TAG_ID = "tag_id";

    /**
     * Stays 0 when no arguments were set; in the shown code it is only reported through
     * getPageParams and is not sent by loadPage.
     */
    private long tagId = 0;


    /**
     * Non-null only between onCreateView and onDestroyView, so delayed and asynchronous callbacks
     * check it before touching views.
     */
    private FragmentPopularTabBinding binding;
    private Context context;
    /**
     * The single pending, debounced next-page load; it is removed on every scroll event and when
     * the view is destroyed.
     */
    private Runnable pendingScrollTask;
    /**
     * Filled from the parent in bindFadeViews; updateFade uses entries 0 and 1.
     */
    private View[] fadeViews;

    /**
     * Lives as long as the fragment, not the view, which is why clearList empties it whenever the
     * view is created or destroyed; the adapter is handed this list and is only notified of
     * changes.
     */
    private final ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> dramas = new ArrayList<>();

    private ChoiceSkitAdapter dramaAdapter;
    /**
     * Index of the last requested page, starting at 0; totalPage is taken from the newest response
     * that carries it.
     */
    private int page = 0;
    private int totalPage = 0;
    /**
     * Set by loadPage and reset by onSuccess; while true, scrolling schedules no further load.
     */
    private boolean loading = false;
    // Increases with every page request; only the answer to the latest request is applied.
    private int requestSeq = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private final Handler handler = new Handler();

    @Override
    protected String getPageName() {
        return "p_home_tab";
    }

    @Override
    protected HashMap<String, String> getPageParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag_id", String.valueOf(tagId));
        return map;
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
            // Keeps the current value when the key is absent.
            tagId = getArguments().getLong(TAG_ID, tagId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPopularTabBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a queued loadNextPage so it cannot run after binding is set to null below.
        if (pendingScrollTask != null) handler.removeCallbacks(pendingScrollTask);
        clearList();
        binding = null;
        // Pairs with the register call in onViewCreated, so each view lifetime subscribes once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // Only a resumed tab with a live view reacts to code 9. The spinner shows at once and the
        // reload follows 1000 ms later.
        if (event.messageCode == 9 && isResumed() && binding != null) {
            binding.swipeRefresh.setRefreshing(true);
            binding.swipeRefresh.postDelayed(this::refreshData, 1000);
        }
    }
    private void refreshData() {
        // Needed because this also runs delayed and the view may be gone by then.
        if (binding == null) return;
        binding.nestedScrollView.smoothScrollTo(0, 0);
        ViewUtils.vibrate(context, 100);
        clearList();
        // clearList has just emptied the list, so this always requests page 0.
        loadIfEmpty();
    }
    @Override
    public void onPause() {
        super.onPause();
        ReportExposureUtil.flush();
    }

    @Override
    public void onResume() {
        // The prompt is checked before super.onResume and shown 100 ms later on the root view,
        // unless skipResumePrompt is set.
        if (!skipResumePrompt && binding != null && context != null) {
            boolean should = ResumePromptUtils.shouldShow();
            if (should) {
                binding.getRoot().postDelayed(this::onResumeDelayed, 100);
            }
        }
        super.onResume();
    }
    private void onResumeDelayed() {
        ResumePromptUtils.show(context);
    }

    private void loadIfEmpty() {
        if (dramas.isEmpty()) {
            loadPage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // clearList runs before setupList so a recreated view starts from page 0 with no items
        // left over from the previous view.
        EventBus.getDefault().register(this);
        clearList();
        setupList();
        loadIfEmpty();
    }

    public void setupList() {
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
        bindFadeViews();

        // Grid 配置
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                "s0".equals(UserAccountManager.getInstance().getLineAb())? 3 : 2);

        // The grid lies inside a NestedScrollView; the scroll listener on that outer view drives
        // paging and fading.
        binding.recyclerMain.setNestedScrollingEnabled(false);
        binding.recyclerMain.setLayoutManager(gridLayoutManager);

        dramaAdapter = new ChoiceSkitAdapter(context, dramas);
        dramaAdapter.setOnItemClickListener((pos, view) -> onDramaClick(pos, view));

        binding.recyclerMain.setAdapter(dramaAdapter);

        // 滚动监听
        binding.nestedScrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener)
                        (v, x, y, ox, oy) ->
                                onContentScroll(v, x, y, ox, oy));
    }

    private void onDramaClick(int position, View itemView) {
        // Guards against stale positions, for example a click arriving after clearList emptied the
        // list.
        if (dramas.isEmpty() || position < 0 || position >= dramas.size()) return;
        ItemImageBean.DataDTO.ChoiceSkitsDTO b = dramas.get(position);
        if (b == null) return;
        EventLogger.trackEvent("u_click_home_list_drama", null);
        PlayNavigator.startChoiceSkit(context, b, 0, itemView, "list");
        HashMap<String, String> map = new HashMap<>();
        map.put("from_source", "report_type_home");
        map.put("id", String.valueOf(b.getTvId()));
        EventLogger.trackEvent("u_click_drama_list", map);
    }

    private void onContentScroll(NestedScrollView scrollView,
                                 int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Each scroll event cancels the previous task, so a load runs only after 100 ms without
        // further scrolling near the bottom.
        if (pendingScrollTask != null) handler.removeCallbacks(pendingScrollTask);

        int totalHeight = binding.nestedScrollView.getChildCount() > 0
                ? binding.nestedScrollView.getChildAt(0).getHeight() : 0;
        int containerHeight = binding.nestedScrollView.getHeight();

        // Load the next page once the scroll comes within 20px of the bottom
        if (totalHeight > 0 && scrollY >= totalHeight - containerHeight - 20 && !loading) {
            // Example: content 3000 px tall in a 1000 px viewport qualifies once scrollY reaches
            // 1980.
            pendingScrollTask = this::loadNextPage;
            handler.postDelayed(pendingScrollTask, 100);
        }

        updateFade(scrollY);
    }
    private void loadNextPage() {
        // Trace with totalPage 3: pages 1, 2 and 3 are requested in turn; at page 3 the check
        // fails and the footer switches to state 2, the state also used for an empty response.
        if (page < totalPage) {
            page++;
            loadPage();
        } else {
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
        }
    }

    private void loadPage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        EventLogger.trackEvent("u_load_new_page", map);

        // The footer is set to state 1 for the duration of the request and moved to 0 or 2 in
        // onSuccess.
        ViewStateHelper.updateVisibility(binding.itemFooterInclude, 1);
        loading = true;

        // Any older request still in flight now fails the seq check in its callback and is
        // dropped.
        final int seq = ++requestSeq;
        SkitUtils.requestVideoList(
                context,
                false,
                page,
                true,
                "",
                data -> {
                    // A dropped answer leaves loading true; the newer request resets it when its
                    // own answer arrives.
                    if (seq == requestSeq) onSuccess(data);
                }
        );
    }

    @Override
    public void onSuccess(ItemImageBean.DataDTO cBean) {
        // The response can arrive after the view was destroyed.
        if (binding == null) return;

        binding.swipeRefresh.setRefreshing(false);

        // Header modules are rendered before the empty-list check, so page 0 can show headers even
        // with no grid items.
        if (page == 0 && cBean != null) {
            renderUpperModules(cBean.getUpperModules());
        }

        if (cBean == null || cBean.getChoiceSkits() == null ||
                cBean.getChoiceSkits().isEmpty()) {
            ViewStateHelper.updateVisibility(binding.itemFooterInclude, 2);
            loading = false;
            return;
        }

        // Without a total in the response, the previous totalPage is kept.
        if (cBean.getTotalPage() != null) totalPage = cBean.getTotalPage();

        // Example: with 20 items shown and 20 received, rows 20 to 39 are announced as inserted.
        int startIndex = dramas.size();
        dramas.addAll(cBean.getChoiceSkits());

        if (dramaAdapter != null) {
            dramaAdapter.notifyItemRangeInserted(startIndex, cBean.getChoiceSkits().size());
        }

        // The footer returns to state 0 after 100 ms, with a binding check because the view may be
        // destroyed by then.
        binding.getRoot().postDelayed(this::setStateNormal, 100);
        loading = false;

        // After the first page arrives, the first drama is posted in a GuideMessageEvent with code
        // 1.
        if (page == 0 && !dramas.isEmpty()) {
            GuideMessageEvent event = new GuideMessageEvent(1);
            event.choiceSkitsDTO = dramas.get(0);
            EventBus.getDefault().post(event);
        }
    }

    private void setStateNormal() {
        if (binding != null) ViewStateHelper.updateVisibility(binding.itemFooterInclude, 0);
    }
    private void bindFadeViews() {
        try {
            // If the parent is not a HomeFragment, the cast throws, the exception is swallowed and
            // fadeViews stays null, which turns fading off.
            HomeFragment parent =
                    (HomeFragment) getParentFragment();
            if (parent != null) {
                fadeViews = parent.getHomeViews();
            }
        } catch (Exception ignored) {}
    }
    private void updateFade(int scrollY) {
        if (fadeViews == null) return;
        // Example: scrollY 250 gives alpha 0.5; 500 or more gives 0.
        float alpha = 1f - Math.min(scrollY / 500f, 1f);
        fadeViews[0].setAlpha(alpha);
        fadeViews[1].setAlpha(alpha);
    }

    private void renderUpperModules(List<ItemImageBean.DataDTO.UpperModule> list) {
        // Cleared first so a second page 0 response replaces the headers instead of appending to
        // them.
        binding.upperModulesLl.removeAllViews();
        if (list == null || list.isEmpty()) return;

        LayoutInflater inflater = LayoutInflater.from(context);

        // Module type 1 is a grid section, type 2 a list of horizontal sections
        for (ItemImageBean.DataDTO.UpperModule module : list) {
            if (module == null) continue;
            // Modules of any other type, and null modules, are skipped.
            if (module.type == 1) {
                addGridSection(inflater, module.gridSection);
            } else if (module.type == 2) {
                addHorizontalSections(inflater, module.horiSections);
            }
        }
    }
    private void addGridSection(LayoutInflater inflater,
                                ItemImageBean.DataDTO.UpperGridSection section) {

        if (section == null || section.getVideoList() == null
                || section.getVideoList().isEmpty()) return;

        View item = inflater.inflate(R.layout.item_home_upper_grid,
                binding.upperModulesLl, false);

        TextView tvTitle = item.findViewById(R.id.section_title_tv);
        RecyclerView recycler = item.findViewById(R.id.section_recycler);

        // Title
        if (TextUtils.isEmpty(section.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(section.getTitle());
        }

        // Grid Span（和主列表保持一致）
        int span = !"s0".equals(UserAccountManager.getInstance().getLineAb())? 2 : 3;

        // The click handler reads from this same copy, so positions match what the adapter was
        // given.
        ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> list =
                new ArrayList<>(section.getVideoList());

        // Recycler 基本设置
        recycler.setNestedScrollingEnabled(false);

        recycler.setLayoutManager(
                new GridLayoutManager(context, span)
        );

        ChoiceSkitAdapter adapter =
                new ChoiceSkitAdapter(context, list);
        adapter.setOnItemClickListener(
                (pos, view) -> onGridItemClick(list, pos, view)
        );

        recycler.setAdapter(adapter);

        binding.upperModulesLl.addView(item);
    }
    private void onGridItemClick(List<ItemImageBean.DataDTO.ChoiceSkitsDTO> list,
                                 int pos,
                                 View itemView) {

        // Positions outside the section's copy are ignored.
        if (pos < 0 || pos >= list.size()) return;

        ItemImageBean.DataDTO.ChoiceSkitsDTO b = list.get(pos);
        if (b == null) return;

        EventLogger.trackEvent(
                "u_click_home_list_drama", null);

        PlayNavigator.startChoiceSkit(
                context, b, 0, itemView, "list");

        HashMap<String, String> map = new HashMap<>();
        map.put("from_source", "report_type_home");
        map.put("id", String.valueOf(b.getTvId()));
        EventLogger.trackEvent(
                "u_click_drama_list", map);
    }
    private void addHorizontalSections(LayoutInflater inflater,
                                       List<ItemImageBean.DataDTO.UpperHoriSection> list) {

        if (list == null || list.isEmpty()) return;

        for (ItemImageBean.DataDTO.UpperHoriSection section : list) {
            addHorizontalSection(inflater, section);
        }
    }
    private void addHorizontalSection(LayoutInflater inflater,
                                      ItemImageBean.DataDTO.UpperHoriSection section) {

        if (section == null || section.getVideoList() == null
                || section.getVideoList().isEmpty()) return;

        View item = inflater.inflate(R.layout.item_home_upper_hori,
                binding.upperModulesLl, false);

        TextView tvTitle = item.findViewById(R.id.section_title_tv);
        TextView tvMore = item.findViewById(R.id.section_more_tv);
        HorizontalRecyclerView recycler = item.findViewById(R.id.section_recycler);

        // Title
        if (TextUtils.isEmpty(section.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(section.getTitle());
        }

        // More link
        String paraLink = section.getParaLink();
        if (TextUtils.isEmpty(paraLink)) {
            tvMore.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
            // The link is captured per section, so each More view posts its own link.
            tvMore.setOnClickListener(v -> onParaLinkClick(paraLink, v));
        }

        ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> list =
                new ArrayList<>(section.getVideoList());

        recycler.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        );

        recycler.setItemAnimator(null);

        HomeTabAdapter adapter =
                new HomeTabAdapter(
                        context, list, 0);

        // Horizontal items only open playback; unlike grid clicks, they send no tracking events.
        adapter.setOnItemClickListener((pos, view) -> onHorizontalItemClick(list, pos, view));

        recycler.setAdapter(adapter);

        binding.upperModulesLl.addView(item);
    }

    private void onHorizontalItemClick(ArrayList<ItemImageBean.DataDTO.ChoiceSkitsDTO> list,
                                       int pos,
                                       View view) {

        if (pos < 0 || pos >= list.size()) return;
        ItemImageBean.DataDTO.ChoiceSkitsDTO b = list.get(pos);
        if (b == null) return;

        PlayNavigator.startChoiceSkit(
                context, b, 0, view, "list");
    }
    private static void onParaLinkClick(String link, View v) {
        // Repeated taps on a view with the same id are filtered by ClickUtils.
        if (ClickUtils.isFastClick(v.getId())) return;

        // Code 8 carries the section link in the vaule field for whichever subscriber handles it.
        MessageEvent event = new MessageEvent(8);
        event.vaule = link;
        EventBus.getDefault().post(event);
    }

    private void clearList() {
        int count = dramas.size();
        // Removal is announced only when an adapter exists and there were items, before the shared
        // list is emptied.
        if (dramaAdapter != null && count > 0) {
            dramaAdapter.notifyItemRangeRemoved(0, count);
        }
        dramas.clear();
        // Headers are removed too, so a refresh rebuilds them from the page 0 response.
        if (binding != null && binding.upperModulesLl != null) {
            binding.upperModulesLl.removeAllViews();
        }
        // totalPage is not reset here; it keeps its value until the next response that carries
        // one.
        page = 0;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the tag id
     * then comes back from the saved arguments.
     */
    public HomeTabFragment() {
    }

    /**
     * The tag id goes into the arguments bundle rather than a field, so it survives recreation and
     * is read in onCreate.
     */
    public HomeTabFragment(long tagId) {
        Bundle args = new Bundle();
        args.putLong(TAG_ID, tagId);
        setArguments(args);
    }

}
