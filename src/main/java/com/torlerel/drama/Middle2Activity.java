/*
 * Shows a two-page horizontal onboarding pager, then records completion and opens HomeActivity.
 * initViews stores is_first_comin as 1, wires PageAdapter, and lets a PagerSnapHelper settle the
 * RecyclerView one page at a time. The first page's button scrolls to the second page. The second
 * page's button, or a leftward drag past EXIT_THRESHOLD while the last page is fully shown, calls
 * completed, which stores 2 and leaves. PageAdapter also toggles the static isCheckScroll flag as
 * each page is bound. Back presses are swallowed.
 */
package com.torlerel.drama;

import Alnevia.Middle2ActivityBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.HomeActivity;
import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.app.manager.AppManager;
import com.torlerel.drama.view.SmoothHorizontalScrollView;

public class Middle2Activity extends BaseActivity {
    private static final String TAG = "Middle2Activity";
    private Context mContext;

    private Middle2ActivityBinding binding;
    private PageAdapter adapter;
    /**
     * X position of the last ACTION_DOWN, used as the reference point for the exit drag.
     */
    private float startX = 0;
    /**
     * Refreshed only on ACTION_DOWN, so a gesture keeps the value it started with.
     */
    private boolean isAtLastItem = false;
    private final int EXIT_THRESHOLD = 100; // 退出阈值

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected String getPageId() {
        return "p_middle_2";
    }

    static class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public PageAdapter() {
        }

        /**
         * This is posted from onBindViewHolder rather than called directly, so the flag turns on
         * 100 ms after page two is bound.
         */
        private static void enableCheckScroll(){
            isCheckScroll=true;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binding page one clears isCheckScroll at once, while binding page two sets it after
            // the delay. If page one is bound within those 100 ms, the posted call still runs
            // afterward and sets the flag back to true.
            if(position==0){
                EventLogger.trackEvent("u_middle1_scroll",null);
                isCheckScroll=false;
            }else {
                EventLogger.trackEvent("u_middle2_scroll",null);
                holder.itemView.postDelayed(PageAdapter::enableCheckScroll,100);

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type equals the position (see getItemViewType), so type 0 is page one and
            // any other type is page two.
            if(viewType == 0){
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_page1, parent, false);
                return new FirstPageHolder(itemView);
            }else {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_page2, parent, false);
                return new SecondPageHolder(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return 2; // 两个页面
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * The holders are inner classes, so their click lambdas read onItemClickListener at click
         * time and see a listener set after the holders were created.
         */
        class FirstPageHolder extends RecyclerView.ViewHolder {

            TextView nextButton;
            SmoothHorizontalScrollView scrollView;

            FirstPageHolder(@NonNull View itemView) {
                super(itemView);
                nextButton = itemView.findViewById(R.id.next_tv);
                scrollView = itemView.findViewById(R.id.scroll_view);
                scrollView.setImageResource(R.drawable.middle_2_bg);
                // Scrolling starts when the holder is created, not when it is bound.
                scrollView.scrollToEnd(12000);

                nextButton.setOnClickListener(v -> {
                    // Repeat taps that ClickUtils judges too fast for this view id are dropped.
                    if( ClickUtils.isFastClick(v.getId())){
                        return;
                    }

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(0);
                    }
                });
            }
        }
        class SecondPageHolder extends RecyclerView.ViewHolder {

            TextView nextButton;
            FrameLayout bottomFrame;

            SecondPageHolder(@NonNull View itemView) {
                super(itemView);
                nextButton = itemView.findViewById(R.id.next_tv);
                bottomFrame = itemView.findViewById(R.id.bottom_frame_layout);
                nextButton.setOnClickListener(v -> {

                    if( ClickUtils.isFastClick(v.getId())){
                        return;
                    }

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(1);
                    }

                });
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
        }
    }

    static public boolean isCheckScroll = false;

    /**
     * With two items the last position is 1. If no item is completely visible, the finder returns
     * NO_POSITION, so the flag becomes false.
     */
    private void checkIfAtLastItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            isAtLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        }
    }

    private void completed(){
        // A drag past the threshold goes on sending moves; only the first one completes.
        if (isFinishing()) return;

        // Overwrites the 1 that initViews stored on entry.
        SharedPrefs.putInt("file_user_data", "is_first_comin",2);

        finish();
        startActivity(new Intent(mContext, HomeActivity.class));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        SharedPrefs.putInt("file_user_data", "is_first_comin",1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PageAdapter();
        adapter.setOnItemClickListener(new PageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Page one's button advances with an animated scroll, and page two's button
                // finishes onboarding.
                if (position == 0) {
                    binding.recyclerView.smoothScrollToPosition(1);
                } else {
                    completed();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);


        // Snaps each fling or drag to a whole page, so only one page rests in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        // 设置触摸事件监听器，处理第二个页面的退出逻辑
        binding.recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    checkIfAtLastItem();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isAtLastItem) {
                        float currentX = event.getX();
                        float deltaX = currentX - startX;
                        // deltaX < 0 means the finger moved left. A down at 500 and a move to 380
                        // gives -120, which is past 100, so completed runs; a move to 420 gives
                        // -80 and nothing happens.
                        if (deltaX < 0 && Math.abs(deltaX) > EXIT_THRESHOLD) {
                            completed();
                            // Returning true consumes this move so the RecyclerView does not also
                            // scroll with it.
                            return true;
                        }
                    }
                    break;
            }
            // Other events return false, so the RecyclerView still scrolls and snaps normally.
            return false;
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext =this;

        binding = Middle2ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setViewMargin();

        initViews();

        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                // 禁用返回键
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared AppManager instance when this screen is destroyed.
        AppManager.getInstance().release();
    }


}
