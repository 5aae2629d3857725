/*
 * Hosts the home screen: it fetches the channel list from the server, turns each entry into a
 * category with a numeric id, and shows one pager page and one custom-styled tab per category.
 * onViewCreated sets the start-up order: register for account and bus events, wire the search bar,
 * size the blurred header, then request channels, whose success callback builds the pager and
 * tabs. The fields categories, categoryNames and categoryKeys are shared by the pager adapter, the
 * tab listeners and the bus handler, which match them by list position or by category id. Bus
 * messages switch tabs, swap the header background or refresh the user.
 */
package com.Free.Drama.page_ui.home;

import Alnevia.FragmentHomeBinding;
import databinding.CustomTabBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.ScreenUtils;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.home.tab.HomeTabFragment;
import com.Free.Drama.page_ui.search.SearchActivity;
import com.Free.Drama.utils.RecentlyBarHelper;
import com.Free.Drama.utils.StatusBarUtils;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.page_ui.home.tab.OtherTabFragment;
import com.torlerel.drama.page_ui.home.tab.TopTabFragment;
import com.torlerel.drama.utils.ViewUtils;
import com.torlerel.drama.utils.CashRewardUtils;
import com.torlerel.drama.video.entity.ChannelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener , UserAccountManager.UserInfoListener {

    /**
     * View binding set in onCreateView; every view access in this class goes through it, so the
     * methods that touch it expect the view to exist.
     */
    private FragmentHomeBinding binding;

    /**
     * Host context captured in onAttach; used for intents, screen size and resources.
     */
    private Context context;

    /**
     * Categories currently shown, in pager order; null until the first successful channel request
     * reaches setupPager, which is why the code 8 handler checks it before searching.
     */
    private List<ShortPlay.ShortPlayCategory> categories;

    /**
     * Tab titles parallel to categories by index; styleTab reads a title by the same position it
     * uses to read the category.
     */
    private final List<String> categoryNames = new ArrayList<>();

    /**
     * Maps each category id to the server key it came from, e.g. -2 to "top_tab2"; the adapter
     * reads it to pick a page fragment and the code 8 handler reads it to find a tab by key.
     * Cleared at the start of each request.
     */
    private final HashMap<Long, String> categoryKeys = new HashMap<>();

    /**
     * Chooses how the code 7 handler fills the two header image views: 0 loads both, otherwise its
     * parity picks which view is shown.
     */
    private int flipCount = 0;

    private List<ShortPlay.ShortPlayCategory> pendingCategories = new ArrayList< >();

    @Override
    protected String getPageName() {
        return "p_home";
    }

    public View[] getHomeViews(){
        return new View[]{binding.blurImageView1, binding.blurImageView2};
    }

    @Override
    public void initImmersionBar() {
        // Light status bar icons (dark font off) over the home header.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps on the same view id within the ClickUtils window are dropped before any
        // logging or navigation.
        if (ClickUtils.isFastClick(v.getId())) return;
        if(v.getId() == R.id.search_rl){
            EventLogger.trackEvent("u_click_search_btn", null);
            Intent intent = new Intent(context, SearchActivity.class);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the root is returned
        // unattached for the framework to add.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the two registrations made in onViewCreated, so each view lifetime registers once
        // and bus events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this);
        UserAccountManager.getInstance().removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // Code 8 selects a tab: a non-empty value is matched against the server keys first, and
        // only if no key matches is tagId matched against category ids. The first hit moves the
        // pager and returns; e.g. value "top_tab2" moves to the index of the category with id -2.
        if (event.messageCode == 8){
            if (categories != null && !categories.isEmpty()){
                if (!TextUtils.isEmpty(event.vaule)) {
                    for (int i = 0; i < categories.size(); i++) {
                        ShortPlay.ShortPlayCategory category = categories.get(i);
                        String value = categoryKeys.get(category.id);
                        if (event.vaule.equals(value)) {
                            binding.viewPager.setCurrentItem(i);
                            return;
                        }
                    }
                }
                if (event.tagId != 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).id == event.tagId) {
                            binding.viewPager.setCurrentItem(i);
                            return;
                        }
                    }
                }
            }
        } else if (event.messageCode == 7) {
            // Code 7 swaps the header background; the blur view is resized to half the screen
            // height on every such event, before the tagId branches.
            binding.blurView.getLayoutParams().height = (ScreenUtils.getScreenHeight(context)/2);
            // tagId 1 and 2 hide all blur layers, stretch both image views with FIT_XY, and set a
            // fixed drawable on whichever view is currently visible, the second one whenever the
            // first is not VISIBLE.
            if (event.tagId == 1) {
                binding.blurBgView.setVisibility(View.GONE);
                binding.blurView.setVisibility(View.GONE);
                binding.blurView2.setVisibility(View.GONE);
                binding.blurImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.blurImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                if (binding.blurImageView1.getVisibility()==View.VISIBLE) {
                    binding.blurImageView1.setImageResource(R.drawable.home_boy_bg);
                } else {
                    binding.blurImageView2.setImageResource(R.drawable.home_boy_bg);
                }
            } else if (event.tagId == 2) {
                binding.blurBgView.setVisibility(View.GONE);
                binding.blurView.setVisibility(View.GONE);
                binding.blurView2.setVisibility(View.GONE);
                binding.blurImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.blurImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                if (binding.blurImageView1.getVisibility()==View.VISIBLE) {
                    binding.blurImageView1.setImageResource(R.drawable.home_girl_bg);
                } else {
                    binding.blurImageView2.setImageResource(R.drawable.home_girl_bg);
                }
            } else {
                // Any other non-zero tagId does the same with the main colour resource instead of
                // a drawable.
                if (event.tagId!=0) {
                    binding.blurView.setVisibility(View.GONE);
                    binding.blurView2.setVisibility(View.GONE);
                    binding.blurBgView.setVisibility(View.GONE);
                    binding.blurImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                    binding.blurImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (binding.blurImageView1.getVisibility()==View.VISIBLE) {
                        binding.blurImageView1.setImageResource(R.color.main_color);
                    } else {
                        binding.blurImageView2.setImageResource(R.color.main_color);
                    }
                } else {
                    // tagId 0 shows the blur layers again and loads remote images: value is the
                    // top URL and info the bottom URL, cropped to fill, with a placeholder colour
                    // while loading.
                    binding.blurImageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    binding.blurImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    binding.blurView.setVisibility(View.VISIBLE);
                    binding.blurView2.setVisibility(View.VISIBLE);
                    binding.blurBgView.setVisibility(View.VISIBLE);
                    String topUrl = event.vaule;
                    String bottomUrl = event.info;
                    // With flipCount 0 both views load and the first is shown. Otherwise an even
                    // count shows the first view and an odd count the second, and the hidden view
                    // is loaded with the bottom URL so it is ready behind the visible one.
                    if (flipCount == 0) {
                        ImageLoaderUtil.loadGlideUrl(binding.blurImageView1, topUrl, R.color.blur_placeholder);
                        ImageLoaderUtil.loadGlideUrl(binding.blurImageView2, bottomUrl, R.color.blur_placeholder);
                        binding.blurImageView1.setVisibility(View.VISIBLE);
                        binding.blurImageView2.setVisibility(View.INVISIBLE);
                    } else {
                        if (flipCount % 2 == 0) {
                            binding.blurImageView1.setVisibility(View.VISIBLE);
                            binding.blurImageView2.setVisibility(View.INVISIBLE);
                            ImageLoaderUtil.loadGlideUrl(binding.blurImageView2, bottomUrl, R.color.blur_placeholder);
                        } else {
                            binding.blurImageView2.setVisibility(View.VISIBLE);
                            binding.blurImageView1.setVisibility(View.INVISIBLE);
                            ImageLoaderUtil.loadGlideUrl(binding.blurImageView1, bottomUrl, R.color.blur_placeholder);
                        }
                    }
                }
            }
        } else if (event.messageCode == 4) {

            // Code 4 only asks the account manager to refresh; nothing else on this screen changes
            // here.
            UserAccountManager.getInstance().refreshUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Refreshes the RecentlyBarHelper bar with the current pageFlag before super.onResume
        // runs.
        RecentlyBarHelper.refreshRecently(context ,binding, pageFlag);
        super.onResume();
        // The cash reward popup is shown only when both the binding and the attached context
        // exist.
        if (binding != null && context!=null){
            CashRewardUtils.showCashRewardPop(context, binding.rewardCashToast, binding.rlCashAnim, binding.titleView.binding);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are registered before the channel request, so bus messages and account updates
        // can arrive as soon as the view exists; a code 8 message that arrives before channels
        // load is ignored because categories is still null.
        UserAccountManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        setupSearchButton();
        setupHeader();
        loadChannels();
    }


    private void setupSearchButton() {
        // Lets StatusBarUtils adjust the search bar before its clicks are routed to onClick; the
        // RecentlyBarHelper bar gets its own click handlers on the next line.
        StatusBarUtils.adjustView(binding.searchRl);
        binding.searchRl.setOnClickListener(this);
        RecentlyBarHelper.bindClicks(context, binding);
    }


    /**
     * Inner rather than static so it can read categoryKeys of the enclosing fragment when creating
     * pages. Pages are indexed by position in the list handed in, which is the same list
     * setupPager stores in categories.
     */
    public class ChannelPagerAdapter extends FragmentStateAdapter {
        private final List<ShortPlay.ShortPlayCategory> categories;

        public ChannelPagerAdapter(@NonNull Fragment fragment, List<ShortPlay.ShortPlayCategory> videoTypesList) {
            super(fragment);
            this.categories = videoTypesList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 always gets HomeTabFragment with the category id, whatever its key. Later
            // positions choose by server key: "top_tab2" gives TopTabFragment, anything else,
            // including a missing key, gives OtherTabFragment. E.g. keys [top_tab1, top_tab2, x]
            // give Home, Top, Other.
            ShortPlay.ShortPlayCategory category = categories.get(position);
            if (position == 0){
                return new HomeTabFragment(category.id);
            }
            String key = categoryKeys.get(category.id);
            if ("top_tab2".equals(key)){
                return new TopTabFragment(category.name, key);
            }
            return new OtherTabFragment(category.name, key);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    private void requestChannels() {
        // Collects categories for this request only; keys are cleared now, before the response, so
        // old keys do not mix with the new list.
        final List<ShortPlay.ShortPlayCategory> shortPlayCategories = new ArrayList<>();
        categoryKeys.clear();
        RetrofitHttpManager.post(ApiConfig.videoTypesUrl).execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogUtils.log("requestChannel=onSuccess", data);
                // Null data does nothing. Code 1 with a data list builds a category per entry,
                // skipping entries createCategory rejects, then sets up the pager; code 1 with a
                // null list sets nothing up. Any other code sets up an empty pager and shows the
                // server message.
                if (data != null) {
                    ChannelBean channelBean = GsonUtils.fromJson(data, new TypeToken<ChannelBean>(){}.getType());
                    if (channelBean.getCode() == 1){
                        if (channelBean.getData() != null) {
                            for (int index = 0; index < channelBean.getData().size(); index++) {
                                ChannelBean.DataDTO dataDTO = channelBean.getData().get(index);
                                ShortPlay.ShortPlayCategory
                                        shortPlayCategory = createCategory(dataDTO, index);
                                if (shortPlayCategory != null) {
                                    // Key and category are stored together so the id-to-key map
                                    // and the list stay in step. The index passed in is the server
                                    // position, so a skipped entry leaves a gap in derived ids: if
                                    // entry 1 is skipped, entry 2 still gets -102.
                                    categoryKeys.put(shortPlayCategory.id, dataDTO.getKey());
                                    shortPlayCategories.add(shortPlayCategory);
                                }
                            }

                            setupPager(shortPlayCategories);
                        }
                    } else {
                        // Called with the still-empty list, so the pager exists with zero pages.
                        setupPager(shortPlayCategories);
                        ToastUtils.show(getContext(), channelBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors are only logged; the pager is not set up and categories keeps its
                // previous value.
                LogUtils.log("requestChannel=onError=", e.getMessage());
            }
        });
    }

    // Known top tabs get fixed ids; any other channel gets a negative id derived from its position.
    private ShortPlay.ShortPlayCategory createCategory(ChannelBean.DataDTO dataDTO, int index) {
        // Null entries, and entries with neither title nor key, return null and are skipped by the
        // caller; an empty title falls back to the key.
        if (dataDTO == null) {
            return null;
        }
        String key = dataDTO.getKey();
        String title = dataDTO.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = key;
        }
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        // The fixed ids are what the tab listeners and styleTab test: -2 and -3 get leading tag
        // icons, 2 and 1 get gradient text with their own indicators, and -1 gets the default
        // look.
        if ("top_tab1".equals(key)) {
            return new ShortPlay.ShortPlayCategory(-1L, title);
        }
        if ("top_tab2".equals(key)) {
            return new ShortPlay.ShortPlayCategory(-2L, title);
        }
        if ("top_tab3".equals(key)) {
            return new ShortPlay.ShortPlayCategory(-3L, title);
        }
        if ("top_tab4".equals(key)) {
            return new ShortPlay.ShortPlayCategory(2L, title);
        }
        if ("top_tab5".equals(key)) {
            return new ShortPlay.ShortPlayCategory(1L, title);
        }
        // Example: an unrecognised key at server index 4 gets id -(100 + 4) = -104. Since index is
        // never negative, derived ids are at most -100 and never equal the fixed ids from -3 to 2.
        return new ShortPlay.ShortPlayCategory(-(100 + index), title);
    }

    private void loadChannels() {
        requestChannels();
    }

    private void setupPager(List<ShortPlay.ShortPlayCategory> categories) {
        // Stores the list as the shared categories and rebuilds categoryNames in the same order
        // before the adapter and the mediator read them by position.
        this.categories = categories;
        categoryNames.clear();
        for (int i = 0; i < categories.size(); i++) {
            categoryNames.add(categories.get(i).name);
        }

        ChannelPagerAdapter adapter = new ChannelPagerAdapter(this, categories);
        binding.viewPager.setAdapter(adapter);

        // binding.viewPager is a wrapper; its inner ViewPager2, reached through getViewPager(),
        // takes the callback. The event is logged on every selection, including moves made by
        // setCurrentItem in onMessageEvent.
        binding.viewPager.getViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                EventLogger.trackEvent("u_tag_page_change", null);
            }
        });

        // The listener closes over the categories parameter, the same list stored in the field,
        // and checks the tab position against it before casting the custom view that styleTab set.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (index >= 0 && index < categories.size()) {
                    LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
                    if (linearLayout != null) {
                        TextView textView = linearLayout.findViewById(R.id.tab_tv);
                        // Unselected tabs return to size 16; the id -3 tab keeps its bold italic
                        // cream style, while others revert to normal white and lose any gradient
                        // shader set on selection. Both side icons are hidden in either case.
                        textView.setTextSize(16);
                        ShortPlay.ShortPlayCategory category = categories.get(index);
                        long channelId = category.id;
                        ImageView leftIv = linearLayout.findViewById(R.id.left_iv);
                        ImageView rightIv = linearLayout.findViewById(R.id.right_iv);
                        ImageView rightCenterIv = linearLayout.findViewById(R.id.right_center_iv);
                        if (channelId == -3) {
                            textView.setTypeface(null, Typeface.BOLD_ITALIC);
                            textView.setTextColor(Color.parseColor("#FFF5CD"));
                            rightCenterIv.setVisibility(View.GONE);
                        } else {
                            textView.setTypeface(null, Typeface.NORMAL);
                            textView.setTextColor(Color.WHITE);
                            ViewUtils.clearShader(textView);
                        }
                        leftIv.setVisibility(View.GONE);
                        rightIv.setVisibility(View.GONE);
                    }
                }
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (index >= 0 && index < categories.size()) {
                    handleTabSelected(tab);
                    EventLogger.trackEvent("u_click_top_tag", null);
                    LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
                    if (linearLayout != null) {
                        TextView textView = linearLayout.findViewById(R.id.tab_tv);
                        // Selected tabs grow to 18 and are styled by category id. The indicator
                        // drawable and colour belong to the whole TabLayout, so each selection
                        // overwrites the look left by the previous one.
                        textView.setTextSize(18);
                        ImageView leftIv = linearLayout.findViewById(R.id.left_iv);
                        ImageView rightIv = linearLayout.findViewById(R.id.right_iv);
                        ImageView rightCenterIv = linearLayout.findViewById(R.id.right_center_iv);
                        ShortPlay.ShortPlayCategory category = categories.get(index);
                        long channelId = category.id;
                        if (channelId == -2) {
                            leftIv.setVisibility(View.VISIBLE);
                            leftIv.setImageResource(R.drawable.popular_tag);
                            rightIv.setVisibility(View.GONE);
                            textView.setTypeface(null, Typeface.BOLD);
                            textView.setTextColor(Color.WHITE);
                            binding.tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(R.drawable.custom_tab_indicator_yellow));
                            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FCC434"));
                            rightCenterIv.setVisibility(View.GONE);
                        } else if (channelId == -3) {
                            leftIv.setVisibility(View.VISIBLE);
                            leftIv.setImageResource(R.drawable.new_tag);
                            rightIv.setVisibility(View.GONE);
                            textView.setTypeface(null, Typeface.BOLD_ITALIC);
                            textView.setTextColor(Color.parseColor("#FFF5CD"));
                            binding.tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(R.drawable.custom_tab_indicator_yellow));
                            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FCC434"));
                            rightCenterIv.setVisibility(View.GONE);
                        } else if (channelId == 2) {
                            leftIv.setVisibility(View.GONE);
                            rightIv.setVisibility(View.VISIBLE);
                            rightIv.setImageResource(R.drawable.female_tag);
                            textView.setTypeface(null, Typeface.BOLD);
                            ViewUtils.applyHorizontalGradient(textView, Color.parseColor("#FF80C6"),Color.parseColor("#FFFFFF"));
                            binding.tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(R.drawable.custom_tab_indicator_girl));
                            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF68B1"));
                            rightCenterIv.setVisibility(View.GONE);
                        } else if(channelId == 1) {
                            leftIv.setVisibility(View.GONE);
                            rightIv.setVisibility(View.VISIBLE);
                            rightIv.setImageResource(R.drawable.male_tag);
                            textView.setTypeface(null, Typeface.BOLD);
                            ViewUtils.applyHorizontalGradient(textView,Color.parseColor("#359AFF"), Color.parseColor("#FFFFFF"));
                            binding.tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(R.drawable.custom_tab_indicator_boy));
                            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#34C0FC"));
                            rightCenterIv.setVisibility(View.GONE);
                        } else {
                            // Other ids, such as -1 or derived ids, get bold white text and the
                            // yellow indicator; their icons keep the hidden state that styleTab or
                            // the unselect handler left.
                            textView.setTypeface(null, Typeface.BOLD);
                            textView.setTextColor(Color.WHITE);
                            binding.tabLayout.setSelectedTabIndicator(context.getResources().getDrawable(R.drawable.custom_tab_indicator_yellow));
                            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FCC434"));
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only calls handleTabSelected; the styling is not applied again.
                handleTabSelected(tab);
            }

        });
        FragmentHomeBinding homeBinding = binding;
        // The mediator builds one tab per adapter item and asks styleTab to fill each one; the
        // selection listener is added before attach, so it is already in place while the tabs are
        // created.
        new TabLayoutMediator(homeBinding.tabLayout, homeBinding.viewPager.getViewPager(), (tab, position) -> styleTab(categories, tab, position)).attach();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupHeader() {
        // The blur target is sized to half the screen height, the same height the code 7 handler
        // gives blurView.
        binding.blurTarget.getLayoutParams().height = ScreenUtils.getScreenHeight(context) / 2;
        Drawable defaultDrawable = getActivity().getWindow().getDecorView().getBackground();
        // blurView blurs what blurTarget draws with radius 20 and clears frames with the host
        // window's background drawable, so getActivity() must be non-null when the view is
        // created.
        binding.blurView.setupWith(binding.blurTarget).setFrameClearDrawable(defaultDrawable).setBlurRadius(20);
    }

    private void handleTabSelected(TabLayout.Tab tab) {
    }

    private void styleTab(List<ShortPlay.ShortPlayCategory> categories, TabLayout.Tab tab, int position) {
        // A fresh tab layout is inflated for each tab. The side icons and the centre icon start
        // hidden, so only onTabSelected shows icons.
        CustomTabBinding customTabBinding = CustomTabBinding.inflate(getLayoutInflater());
        customTabBinding.tabTv.setTextSize(16);
        String tabTitle = categoryNames.get(position);
        if(categories.get(position).id == -3){
            customTabBinding.tabTv.setTypeface(null, Typeface.BOLD_ITALIC);
            customTabBinding.tabTv.setTextColor(Color.parseColor("#FFF5CD"));
            // The id -3 title is padded with one space on each side, e.g. "Drama" becomes " Drama
            // ".
            customTabBinding.tabTv.setText(" "+tabTitle+" ");
            customTabBinding.rightCenterIv.setVisibility(View.GONE);
        } else {
            customTabBinding.tabTv.setTypeface(null, Typeface.NORMAL);
            customTabBinding.tabTv.setTextColor(Color.WHITE);
            customTabBinding.tabTv.setText(tabTitle);
            customTabBinding.rightCenterIv.setVisibility(View.GONE);
        }
        customTabBinding.leftIv.setVisibility(View.GONE);
        customTabBinding.rightIv.setVisibility(View.GONE);
        tab.setCustomView(customTabBinding.getRoot());
    }

    @Override
    public void updateAccountInfo() {
        getContext();
    }
}
