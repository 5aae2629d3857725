/*
 * Shows exactly one of the footer's three text views for a load state: 1 loading, 0 load more, 2
 * no more.
 */
package com.Free.Drama.utils;

import android.view.View;

import Alnevia.ItemFooterBinding;

public class ViewStateHelper {
    public static final int STATE_1 = 1;
    public static final int STATE_0 = 0;
    public static final int STATE_2 = 2;
    /**
     * A state other than 0, 1 or 2 hides all three views.
     */
    public static void updateVisibility(ItemFooterBinding binding, int state) {
        binding.tvLoading.setVisibility(state == STATE_1 ? View.VISIBLE : View.GONE);
        binding.tvLoadMore.setVisibility(state == STATE_0 ? View.VISIBLE : View.GONE);
        binding.tvNoMore.setVisibility(state == STATE_2 ? View.VISIBLE : View.GONE);
    }
}
