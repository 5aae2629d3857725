/*
 * Callback for the episode picker; only onChooseIndex must be implemented, and onCollectedChanged
 * does nothing by default.
 */
package com.Free.Drama.page_ui.pop;

public interface IndexChooseListener {

    /**
     * 收藏状态更改
     */
    default void onCollectedChanged(boolean collected) {

    }

    /**
     * 选择下标
     */
    void onChooseIndex(int index);
}
