/*
 * Shows a horizontal popup row of resolution choices built from the supported resolutions passed
 * in. Each resolution is mapped to one of the 360/480/720/1080 labels by matching its video
 * string, and the entry equal to the current selection is highlighted. Tapping an entry records
 * it, notifies the selection listener and dismisses the popup, and the dismissal then reaches the
 * dismiss listener. show() must run before dismiss(), since it creates the PopupWindow.
 */
package com.torlerel.drama.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Free.Drama.R;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;

public class ResolutionPopup {

    /** 分辨率选择回调 */
    public interface OnResolutionSelectedListener {
        void onSelected(String resolution);
    }
    public Resolution[] resolutions;
    private final Activity activity;
    /**
     * Compared with the item keys "360", "480", "720" and "1080", not with the display labels.
     */
    private String selectedResolution = "720";
    private OnResolutionSelectedListener selectionListener;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;

    public ResolutionPopup(Activity activity, Resolution[] supportResolutions) {
        this.activity = activity;
        this.resolutions = supportResolutions;
    }

    public void setSelectionListener(OnResolutionSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setSelectedResolution(String resolution) {
        this.selectedResolution = resolution;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Only valid after show(), since popupWindow is created there.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Builds a new container and PopupWindow on every call, so the highlight reflects the
     * selection current at that moment.
     */
    public void show(View anchorView) {
        LinearLayout container = new LinearLayout(activity);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(dpToPx(activity, 8), dpToPx(activity, 4), dpToPx(activity, 8), dpToPx(activity, 4));
        container.setBackgroundResource(R.drawable.popup_background);
        // The checks run in order 360, 480, 720, 1080 and the first substring match wins; a
        // resolution whose string matches none adds no item.
        for (int i = 0; i < resolutions.length; i++) {
            String resolution = resolutions[i].toString(VideoRef.TYPE_VIDEO);
            if (resolution.contains("360")) {
                container.addView(createItem("360", "360P"));
            } else if (resolution.contains("480")) {
                container.addView(createItem("480", "480P"));
            } else if (resolution.contains("720")) {
                container.addView(createItem("720", "720P"));
            } else if (resolution.contains("1080")) {
                container.addView(createItem("1080", "1080P"));
            }
        }

        popupWindow = new PopupWindow(container, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        int _140 = dpToPx(activity, 140);
        int _190 = dpToPx(activity, 190);

        // The x offset depends on the array length, not on how many items were added: 190 dp for
        // three entries, 140 dp otherwise.
        int xoff = 0;
        if (resolutions.length == 3) xoff = _190;
        else xoff = _140;

        // The popup's top is placed level with the anchor's top on screen.
        int yoff = locations[1];

        container.measure(0, 0);

        // With NO_GRAVITY, xoff and yoff are taken from the window's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xoff, yoff);
        popupWindow.setOnDismissListener(this::notifyDismiss);
    }

    private View createItem(String value, String display) {
        TextView item = new TextView(activity);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setText(display);
        item.setTextSize(12);
        item.setPadding(dpToPx(activity, 8), dpToPx(activity, 6), dpToPx(activity, 8), dpToPx(activity, 6));
        item.setTextColor(Color.parseColor("#FFFFFF"));

        // 根据当前选中状态设置背景
        if (value.equals(selectedResolution)) {
            item.setBackgroundResource(R.drawable.pop_selected_bg);
        } else {
            item.setBackgroundResource(0);
        }

        // The click first records the value and calls the listener; the dismiss in select() then
        // fires notifyDismiss.
        item.setOnClickListener(v -> select(value, item));
        return item;
    }

    private View createDivider() {
        View divider = new View(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(activity, 1),
                LinearLayout.LayoutParams.MATCH_PARENT));
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return divider;
    }

    private void select(String value, View view) {
        this.selectedResolution = value;
        if (selectionListener != null) {
            selectionListener.onSelected(value);
        }
        popupWindow.dismiss();
    }

    /**
     * Adds 0.5 before truncating so the result rounds; 140 dp at density 2.625 is 367.5 + 0.5,
     * giving 368.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


}
