package com.torlerel.drama.video.viewpager;

/**
 * Callbacks raised by ViewPagerLayoutManager; positions are adapter positions of the pages.
 */
public interface ViewPagerListener {
    /**
     * 选择了某一个page
     *
     * @param position 索引页
     * @param isLast 当前选择的page是否是最后一个page
     */
    public void onPageSelected(int position, boolean isLast);

    /**
     * page 被移出屏幕时的监听
     *
     * @param isNext 是否是下一页
     * @param position 索引页
     */
    public void onPageReleased(boolean isNext, int position);

    /**
     * 界面第一次上屏的监听
     */
    public void onFirstPageAttached();
}
