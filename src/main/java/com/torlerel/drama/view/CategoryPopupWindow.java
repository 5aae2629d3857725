/*
 * Popup that lists ShortPlayCategory items in a wrapping row layout and reports the one tapped.
 * The constructor inflates popup_layout, wires a FlexboxLayoutManager and a TagAdapter whose item
 * click dismisses the popup before calling the given listener, and sets full width, wrap-content
 * height, focus and dismissal on outside touch. Three show methods place it above an anchor view,
 * at the centre of a parent, or just below an anchor.
 */
package com.torlerel.drama.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class CategoryPopupWindow extends PopupWindow {
    private RecyclerView recyclerView;
    public interface OnCategoryClickListener {
        void onCategoryClick(ShortPlay.ShortPlayCategory category);
    }


    public CategoryPopupWindow(Context context,
                               List<ShortPlay.ShortPlayCategory> moreVideoTypeList,
                               OnCategoryClickListener onClickItemListener) {
        super(context);
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.popup_layout, null);
        setContentView(view);

        recyclerView = view.findViewById(R.id.recycler_view);
        // Items flow in a row, wrap onto new lines as their widths require, and are packed toward
        // the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        // 设置水平排列、靠起始端对齐
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);

        com.torlerel.drama.page_ui.home.adapter.TagAdapter categoryAdapter = new com.torlerel.drama.page_ui.home.adapter.TagAdapter(moreVideoTypeList);
        categoryAdapter.setOnItemClickListener(category -> dismissAndNotify(onClickItemListener, category));

        recyclerView.setAdapter(categoryAdapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent but non-null background together with outside-touchable lets a tap outside
        // the content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
    }
    private void dismissAndNotify(OnCategoryClickListener listener, ShortPlay.ShortPlayCategory category) {//通知外面条目已经被点击
        // Dismisses before notifying; with a null listener the click only closes the popup.
        dismiss();

        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // 方法：在指定控件上方显示 Popup
    public void showAboveAnchor( View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0];
        // getHeight returns WRAP_CONTENT (-2) as set in the constructor, so the content is
        // measured at the root view's width with unbounded height to learn its real height.
        int height = getHeight();
        if (height < 0) {
            getContentView().measure(
                    View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = getContentView().getMeasuredHeight();
        }
        // The top edge is the anchor's screen y minus the popup height, e.g. anchor at 1500 and
        // 400 px of content gives y = 1100, so the popup's bottom meets the anchor's top.
        int y = location[1] - height;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    // 方法：显示在父容器中央
    public void showAtCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    // 方法：紧贴在指定控件下方显示
    public void showBelow( View anchor) {
        // Drops down with no offset, aligned to the anchor's bottom-left corner.
        showAsDropDown(anchor, 0, 0);
    }


}
