/*
 * Shows a bottom-anchored episode picker for one ShortPlay, with a toggle that saves the play to
 * CollectionDao or removes it. Episodes are split into pages of 20 that a TabLayout and ViewPager
 * move between. RangeAdapter makes one five-column grid per page, and each grid's EpisodeAdapter
 * numbers its cells from the page's start. A tapped cell calls the dialog's own onChooseIndex,
 * which may refuse the jump; otherwise it dismisses the dialog and passes the index to the
 * caller's listener. Values from withParams are copied when the collect button is tapped, so set
 * them before showing the dialog.
 */
package com.Free.Drama.page_ui.pop;

import databinding.DialogChooseIndexBinding;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.torlerel.drama.utils.ViewUtils;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import dao.CollectionDao;

public class EpisodeListDialog extends BaseDialog implements IndexChooseListener {

    private final ShortPlay shortPlay;
    /**
     * Episode number now playing, 1-based as the page math in onCreate assumes; it marks the
     * playing cell and picks the first page shown.
     */
    private final int currentIndex;
    /**
     * Highest episode the user may reach; onChooseIndex refuses picks two or more past it unless
     * the skip-episode value is "s0".
     */
    private final int maxIndex;
    private final IndexChooseListener listener;

    private DialogChooseIndexBinding binding;
    private Context context;
    /**
     * Which of the two top panels is shown: 0 for the first, anything else for the second; it
     * starts from indexTab and the header clicks change it.
     */
    private int tabIndex;

    /**
     * Whether the play is in CollectionDao; onCreate reloads it from the store and onCollectClick
     * flips it.
     */
    private boolean collected = false;
    /**
     * Copied into the saved CollectionItem; they stay 1 and null unless withParams sets them.
     */
    private int isTest = 1;
    private String skitId;

    /**
     * Only stores values; views are built later in onCreate, so binding is still null here.
     */
    public EpisodeListDialog(Context context, ShortPlay shortPlay,
                       int currentIndex, int maxIndex, int indexTab, IndexChooseListener listener) {
        super(context, R.style.BaseDialog);
        this.shortPlay = shortPlay;
        this.currentIndex = currentIndex;
        this.maxIndex = maxIndex;
        this.listener = listener;
        this.context = context;
        this.tabIndex = indexTab;
    }

    /**
     * Returns this so it can be chained after the constructor and before show().
     */
    public EpisodeListDialog withParams(int isTest, String skitId) {
        this.isTest = isTest;
        this.skitId = skitId;
        return this;
    }

    /**
     * Redraws the button from collected: when not collected, the add label in black on the active
     * background; when collected, the cancel label greyed out. It uses binding, so it only works
     * after onCreate.
     */
    private void updateCollectButton() {
        if (!collected) {
            binding.itemCollectBtn.setBackgroundResource(R.drawable.choose_can_co_btn);
            binding.itemCollectBtn.setTextColor(Color.BLACK);
            binding.itemCollectBtn.setText(context.getString(R.string.add));
        } else {
            binding.itemCollectBtn.setBackgroundResource(R.drawable.choose_uncan_co_btn);
            binding.itemCollectBtn.setTextColor(Color.parseColor("#888888"));
            binding.itemCollectBtn.setText(context.getString(R.string.cancel));
        }
    }

    private void onSecondTabClick(View view) {
        tabIndex = 1;
        updateTabs();
    }

    /**
     * TabLayoutMediator calls this once per page; it labels the tab with the page range, such as
     * "21-40", in grey. Selecting position 0 makes the first tab selected while tabs are built;
     * the setCurrentItem call in onCreate may move the selection later.
     */
    private void setupTab(ArrayList<IndexTabData> ranges, TabLayout.Tab tab, int position) {
        TextView textView = new TextView(getContext());
        IndexTabData range = ranges.get(position);
        textView.setText(range.start + "-" + range.end);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#888888"));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setCustomView(textView);
        if (position == 0) {
            tab.select();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onFirstTabClick(View view) {
        tabIndex = 0;
        updateTabs();
    }

    /**
     * Shows the first panel (chooseTabSc1) or the second (chooseTabRl2) and highlights the
     * matching header; INVISIBLE rather than GONE keeps the hidden panel's layout space.
     */
    private void updateTabs() {
        if (tabIndex == 0) {
            binding.chooseTab1Tv.setTextColor(Color.WHITE);
            binding.chooseTab1Iv.setVisibility(View.VISIBLE);
            binding.chooseTab2Tv.setTextColor(Color.parseColor("#888888"));
            binding.chooseTab2Iv.setVisibility(View.INVISIBLE);

            binding.chooseTabSc1.setVisibility(View.VISIBLE);
            binding.chooseTabRl2.setVisibility(View.INVISIBLE);
        } else {
            binding.chooseTab2Tv.setTextColor(Color.WHITE);
            binding.chooseTab2Iv.setVisibility(View.VISIBLE);
            binding.chooseTab1Tv.setTextColor(Color.parseColor("#888888"));
            binding.chooseTab1Iv.setVisibility(View.INVISIBLE);

            binding.chooseTabSc1.setVisibility(View.INVISIBLE);
            binding.chooseTabRl2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips collected, tells the listener, redraws the button, then writes the store: adding saves
     * a CollectionItem with shortPlay, isTest and skitId, and removing deletes by shortPlay.id. A
     * toast confirms either outcome.
     */
    private void onCollectClick(View view) {
        collected = !collected;
        listener.onCollectedChanged(collected);
        updateCollectButton();
        if (collected) {
            CollectionDao.CollectionItem param = new CollectionDao.CollectionItem();
            param.shortPlay = shortPlay;
            param.isTest = isTest;
            param.skitId = skitId;
            CollectionDao.save(param);
            ToastUtils.show(context, context.getResources().getString(R.string.add_succeed), Toast.LENGTH_SHORT);
        } else {
            CollectionDao.delete(shortPlay.id);
            ToastUtils.show(context, context.getResources().getString(R.string.cancel_succeed), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Receives taps from every episode cell, because the dialog passes itself to RangeAdapter.
     * Unless the skip-episode value is exactly "s0", a pick at least two past maxIndex is refused
     * with a toast and the dialog stays open: with maxIndex 5, picking 6 passes and 7 is refused.
     * An accepted pick dismisses the dialog first, then reaches the outer listener if one is set.
     */
    @Override
    public void onChooseIndex(int index) {
        if (!"s0".equals(UserAccountManager.getInstance().getSkipEpisodeAb())) {
            if (index - maxIndex >= 2) {
                Toast.makeText(context, context.getString(R.string.episode_order), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        dismiss();
        if (listener != null) {
            listener.onChooseIndex(index);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding exists only from here on, so every method that touches views depends on onCreate
        // having run.
        binding = DialogChooseIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stretches the window to full width, sizes it to its content and pins it to the bottom
        // with the bottom dialog animation, so it opens as a bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        ImageLoaderUtil.loadGlideUrl(binding.ivCover, shortPlay.coverImage,R.color.cover_placeholder);
        binding.tvShortplayTitle.setText(shortPlay.title);
        binding.chooseDescTv.setText(context.getResources().getString(R.string.episode_all, shortPlay.total + ""));
        binding.ivClose.setOnClickListener(this::onCloseClick);

        // Splits episodes 1..total into pages of 20 using ceiling division: total 45 gives 3 pages
        // (1-20, 21-40, 41-45), and total 40 gives exactly 2. The last page ends at total, so it
        // may be shorter, and a total of 0 makes no pages or tabs.
        ArrayList<IndexTabData> ranges = new ArrayList<>();
        int groupCount = shortPlay.total % 20 == 0 ? (shortPlay.total / 20) : (shortPlay.total / 20) + 1;
        for (int i = 0; i < groupCount; i++) {
            if (i == groupCount - 1) {
                ranges.add(new IndexTabData(i * 20 + 1, shortPlay.total));
            } else {
                ranges.add(new IndexTabData(i * 20 + 1, (i + 1) * 20));
            }
        }

        // The dialog itself is the listener handed to the adapters, so cell taps pass through the
        // check in onChooseIndex.
        RangeAdapter rangeAdapter = new RangeAdapter(ranges, currentIndex, this);
        binding.viewPager.setAdapter(rangeAdapter);
        // Registered before the mediator attaches, so the tab selected while tabs are built also
        // turns yellow. getCustomView is cast to TextView because setupTab installs one on each
        // tab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(Color.parseColor("#FCC434"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(Color.parseColor("#888888"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Links tab count and labels to the pager's pages; attach needs the adapter set on the
        // line above.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> setupTab(ranges, tab, position)).attach();

        // Maps the 1-based episode to its 0-based page, with multiples of 20 belonging to the page
        // before: 40 / 20 is 2, but episode 40 sits on page 1 (21-40), while 41 gives page 2.
        int pageIndex = currentIndex / 20;
        if (currentIndex % 20 == 0) pageIndex--;
        binding.viewPager.setCurrentItem(pageIndex);
        binding.tvShortplayDesc.setText(shortPlay.desc);

        binding.chooseTab1Rl.setOnClickListener(this::onFirstTabClick);
        binding.chooseTab2Rl.setOnClickListener(this::onSecondTabClick);
        updateTabs();

        // The collected state is read from CollectionDao each time the dialog is created; the
        // dialog does not keep it.
        collected = CollectionDao.find(shortPlay.id) != null;
        updateCollectButton();
        binding.itemCollectBtn.setOnClickListener(this::onCollectClick);
    }

    /**
     * Inclusive range of 1-based episode numbers for one page; both start and end appear in the
     * grid.
     */
    static class IndexTabData {
        public int start;
        public int end;

        public IndexTabData(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * One item per page; each item is a full-size RecyclerView with a five-column grid, built in
     * code rather than from a layout.
     */
    private static class RangeAdapter extends RecyclerView.Adapter<RangeViewHolder> {

        private final ArrayList<IndexTabData> ranges;
        private final int currentIndex;
        private final IndexChooseListener listener;

        public RangeAdapter(ArrayList<IndexTabData> ranges, int currentIndex, IndexChooseListener listener) {
            this.ranges = ranges;
            this.currentIndex = currentIndex;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView recyclerView = new RecyclerView(parent.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RangeViewHolder(recyclerView, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull RangeViewHolder holder, int position) {
            holder.bind(ranges.get(position), currentIndex);
        }

        @Override
        public int getItemCount() {
            return ranges.size();
        }
    }

    /**
     * Builds one grid cell in code inside the FrameLayout supplied by EpisodeAdapter: a centred
     * number on a rounded background, a playing marker at bottom right and a lock icon at top
     * right. The casts to FrameLayout depend on that adapter.
     */
    private static class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final IndexChooseListener listener;
        private final TextView textView;
        private final ImageView ivPlaying;
        private final ImageView ivLock;
        /**
         * Set in bind and read on click, so a recycled cell reports the episode it now shows.
         */
        private int index;

        public EpisodeViewHolder(@NonNull View itemView, IndexChooseListener listener) {
            super(itemView);
            textView = new TextView(itemView.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(0, 40, 0, 40);
            textView.setBackgroundResource(R.drawable.bg_333333_round);
            textView.setTextSize(18);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.leftMargin = lp.rightMargin = ViewUtils.dp2px(itemView.getContext(), 4);
            lp.topMargin = lp.bottomMargin = ViewUtils.dp2px(itemView.getContext(), 3);
            ((FrameLayout) itemView).addView(textView, lp);

            ivPlaying = new ImageView(itemView.getContext());
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            ivPlaying.setImageResource(R.drawable.status_playing);
            ((FrameLayout) itemView).addView(ivPlaying, lp1);

            ivLock = new ImageView(itemView.getContext());
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity = Gravity.RIGHT | Gravity.TOP;
            lp2.topMargin = ViewUtils.dp2px(itemView.getContext(), 4);
            lp2.rightMargin = ViewUtils.dp2px(itemView.getContext(), 4);
            ivLock.setImageResource(R.drawable.status_lock);
            ((FrameLayout) itemView).addView(ivLock, lp2);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * Hides the lock on every bind and shows the playing marker only on the cell whose number
         * equals currentIndex.
         */
        public void bind(int index, int currentIndex) {
            this.index = index;
            textView.setText(index + "");
            ivLock.setVisibility(View.GONE);
            ivPlaying.setVisibility(index == currentIndex ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            listener.onChooseIndex(index);
        }
    }

    private static class EpisodeAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {

        private final IndexTabData range;
        private final int currentIndex;
        private final IndexChooseListener listener;

        public EpisodeAdapter(IndexTabData range, int currentIndex, IndexChooseListener listener) {
            this.range = range;
            this.currentIndex = currentIndex;
            this.listener = listener;
        }

        @NonNull
        @Override
        public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            return new EpisodeViewHolder(frameLayout, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
            // Position p shows start + p: for range 41-45, positions 0 to 4 show 41 to 45.
            holder.bind(range.start + position, currentIndex);
        }

        @Override
        public int getItemCount() {
            // Inclusive count, so range 41-45 has 45 - 41 + 1 = 5 cells.
            return range.end - range.start + 1;
        }
    }

    private static class RangeViewHolder extends RecyclerView.ViewHolder {

        private final IndexChooseListener listener;
        @NonNull
        private final RecyclerView grid;

        public RangeViewHolder(@NonNull RecyclerView itemView, IndexChooseListener listener) {
            super(itemView);
            // grid and itemView are the same view; it keeps the RecyclerView type for setAdapter.
            this.grid = itemView;
            this.listener = listener;
        }

        /**
         * Replaces the grid's adapter on every bind, so a recycled page shows the new range and
         * not the old one.
         */
        public void bind(IndexTabData range, int currentIndex) {
            grid.setAdapter(new EpisodeAdapter(range, currentIndex, listener));
        }
    }

}
