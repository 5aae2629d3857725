/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager and reports page events to a
 * ViewPagerListener. When a RecyclerView attaches this manager, a PagerSnapHelper is hooked to it
 * so flings settle on a single item, and a child attach listener is registered, then removed again
 * on detach. Each scroll call records its latest signed delta, which the detach callback reads to
 * tell a page leaving forward from one leaving backward. When scrolling goes idle, the snapped
 * view's adapter position is compared with the stored one, and a change is reported with a flag
 * for the last item.
 */
package com.torlerel.drama.video.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private ViewPagerListener pageListener;
    private PagerSnapHelper snapHelper;
    private static final String TAG = "ViewPagerLayoutManager";
    /**
     * Last dx or dy passed to a scroll call; zero or positive makes onPageReleased receive true,
     * negative makes it receive false.
     */
    private int scrollDistance;
    private RecyclerView recyclerView;
    //当前选择的索引页
    int currentPosition = 0;

    /**
     * Fires onFirstPageAttached only while the attached child is the sole child, as when the first
     * page is laid out into an empty list; later attaches find two or more children and skip it.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {



            if (pageListener != null && getChildCount() == 1){
                pageListener.onFirstPageAttached();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {



            // Zero counts as forward, so a detach before any scroll, with the field still at its
            // default 0, is reported with true.
            if (scrollDistance >= 0){
                if (pageListener != null){
                    pageListener.onPageReleased(true, getPosition(view));
                }
            }else {
                if (pageListener != null){
                    pageListener.onPageReleased(false, getPosition(view));
                }
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();


    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void setViewPagerListener(ViewPagerListener listener){
        this.pageListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);



        // The snap helper can only be bound here, because the RecyclerView becomes known when this
        // manager is attached to it.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        // Clears the stored reference only when it points to the view being detached.
        if (recyclerView == view) {
            recyclerView = null;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);



    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE){
            // Any exception while finding the snapped view or its position is swallowed, so that
            // idle event simply goes unreported.
            try {
                if (snapHelper != null){
                    View view = snapHelper.findSnapView(this);
                    //找到当前view的索引页
                    int curPosition = getPosition(view);
                    // Only a change fires onPageSelected; since currentPosition starts at 0,
                    // settling back on item 0 reports nothing, and isLast is true when curPosition
                    // equals getItemCount()-1, e.g. position 9 of 10 items.
                    if(currentPosition!=curPosition){
                        currentPosition = curPosition;
                        if(pageListener!=null){
                            pageListener.onPageSelected(curPosition,curPosition ==getItemCount()-1);
                        }
                    }

                }

            }catch (Exception e){

            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, so a detach callback that runs while super recycles views
        // during this scroll sees the sign of this move.
        this.scrollDistance = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
