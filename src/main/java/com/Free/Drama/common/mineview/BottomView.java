/*
 * Bottom navigation bar: setupTabs builds four TabItems, and addTabViews inflates one child view
 * per tab, wires its click and picks the starting tab. The list tabs and the child views share
 * indices, so tab i is child i, and getTabIndex, setTabVisible and selectTab all walk
 * getChildCount while reading tabs.get(i). The view registers as a UserAccountManager listener,
 * and updateBubbleInfo shows the task-point count on the badge of the rewards tab.
 */
package com.Free.Drama.common.mineview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.IpRegionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomView extends LinearLayout implements UserAccountManager.UserInfoListener {
    /**
     * Keys matched against TabItem.key by getTabIndex and setTabVisible.
     */
    public static final String HOME_KEY = "key_home_page";
    public static final String REWARDS_KEY = "key_rewards_page";
    public static final String PROFILE_KEY = "key_profile_page";
    public static final String EXPLORE_KEY = "key_explore_page";

    /**
     * Only stored and returned by its accessors; nothing in this class reads it.
     */
    private int indexCount = 0;
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Order must match the child order, because lookups index both by the same i.
     */
    protected List<TabItem> tabs = new ArrayList<TabItem>();


    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Set by addTabViews to the badge of the third tab; while it is null, updateBubbleInfo returns
     * at once.
     */
    private TextView rewardTipLayout = null;

    /**
     * Linear search by key. An unknown key, or a call before the tabs exist, returns 0, which
     * cannot be told apart from the home tab. Example: REWARDS_KEY returns 2.
     */
    public int getTabIndex(String key) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (tabs.get(i).key.equals(key)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Call once: tabs is appended to and never cleared, so a second call adds four more tabs. The
     * listener is registered first, but updateBubbleInfo does nothing until addTabViews sets
     * rewardTipLayout, hence the explicit call at the end.
     */
    public void setupTabs() {
        UserAccountManager.getInstance().addListener(this);
        TabItem home = new TabItem(getContext().getString(R.string.bottom_tab1), R.drawable.tab_home_select, R.drawable.tab_home);
        home.index = 0;
        home.key = HOME_KEY;
        tabs.add(home);
        TabItem explore = new TabItem(getContext().getString(R.string.bottom_tab2), R.drawable.tab_explore_select, R.drawable.tab_explore);
        explore.index = 1;
        explore.key = EXPLORE_KEY;
        tabs.add(explore);
        TabItem rewards = new TabItem(getContext().getString(R.string.bottom_tab3), R.drawable.tab_rewards_select, R.drawable.tab_rewards);
        rewards.index = 2;
        rewards.key = REWARDS_KEY;
        tabs.add(rewards);
        TabItem profile = new TabItem(getContext().getString(R.string.bottom_tab4), R.drawable.tab_user_select, R.drawable.tab_user);
        profile.index = 3;
        profile.key = PROFILE_KEY;
        tabs.add(profile);

        addTabViews();

        updateBubbleInfo();
    }

    /**
     * Uses GONE, so the remaining tabs, each with weight 1, share the freed width; every tab whose
     * key matches is changed.
     */
    public void setTabVisible(String key, boolean visiable) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (tabs.get(i).key.equals(key)) {
                getChildAt(i).setVisibility(visiable ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Listener callback. A count of 0 or less hides the badge; a count of 3 shows "3".
     */
    @Override
    public void updateBubbleInfo() {
        if (rewardTipLayout == null) {
            return;
        }

        int count = UserAccountManager.getInstance().getTaskPointNum();
        if (count <= 0) {
            rewardTipLayout.setVisibility(GONE);

        } else {
            rewardTipLayout.setText(String.valueOf(count));
            rewardTipLayout.setVisibility(VISIBLE);

        }
    }

    /**
     * Restyles only and does not notify itemClickListener. A pos outside 0 to count-1 leaves every
     * tab unselected: grey icon, grey text, normal weight.
     */
    public void selectTab(int pos) {
        int count = getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                TabItem item = tabs.get(i);
                if (i == pos) {
                    item.icon.setImageResource(item.selectedRes);
                    item.title.setTextColor(Color.parseColor("#FCC434"));
                    item.title.setTypeface(null, Typeface.BOLD);

                } else {
                    item.icon.setImageResource(item.unselectedRes);
                    item.title.setTextColor(Color.parseColor("#CCCCCC"));
                    item.title.setTypeface(null, Typeface.NORMAL);

                }
            }
        }
    }

    protected void addTabViews() {
        // Clears old children before re-inflating so views are not doubled, but tabs itself is not
        // cleared here.
        this.removeAllViews();
        int index = 0;
        for (final TabItem item : tabs) {
            // Inflated with a null parent, so the root's XML layout params are dropped and
            // replaced by the params given to addView below.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_navaiigation_layout, null);
            item.view = tabView;
            item.title = tabView.findViewById(R.id.tab_text_view);
            item.icon = tabView.findViewById(R.id.tab_img);
            item.index = index;
            item.title.setText(item.name);
            TextView redTextView = tabView.findViewById(R.id.task_red_point_tv);
            item.redPoint = redTextView;
            // Only the third tab, rewards, carries the count badge that updateBubbleInfo drives.
            if (index == 2) {
                rewardTipLayout = redTextView;
            }
            // Assigns the current position and then increments, so each item ends with index equal
            // to its child position, as set two lines earlier.
            item.index = index++;
            // The handler captures its own item, restyles the bar and then forwards the item's
            // index and the item to the listener if one is set.
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(item.index);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(item.index, item);
                    }
                }
            });
            // -1 is MATCH_PARENT for both sides; weight 1 splits the bar's length evenly among the
            // visible tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.weight = 1.0F;
            addView(tabView, params);
        }

        // Starting tab: country code "US" selects tab 1. Otherwise, the home tab is selected only
        // when both home switches equal "s0" and the home count is positive; every other case
        // selects tab 1. The listener is not called for this selection.
        if (Objects.equals(IpRegionHelper.countryCode, "US")) {
            selectTab(1);

        } else if ("s0".equals(UserAccountManager.getInstance().getHomeSwitch()) && "s0".equals(UserAccountManager.getInstance().getHomeTabSwitch()) && UserAccountManager.getInstance().getHomeCount() > 0) {
            selectTab(0);

        } else {
            selectTab(1);
        }
    }

    public int getIndexCount() {
        return indexCount;
    }

    public void setIndexCount(int indexCount) {
        this.indexCount = indexCount;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Non-static inner class; view, title, icon and redPoint stay null until addTabViews fills
     * them.
     */
    public class TabItem {
        public View view;
        public TextView title;
        public ImageView icon;
        public String name;
        public int selectedRes;
        public int unselectedRes;
        public int index;
        public String key;
        public TextView redPoint;

        /**
         * The first icon becomes selectedRes and the second unselectedRes.
         */
        public TabItem(String name, int redIconID, int greyIconID) {
            this.name = name;
            this.selectedRes = redIconID;
            this.unselectedRes = greyIconID;
        }
    }

    /**
     * Receives the tapped tab's position and item after selectTab has restyled the bar.
     */
    public static interface OnItemClickListener {
        public void onClick(int index, TabItem item);
    }
}
