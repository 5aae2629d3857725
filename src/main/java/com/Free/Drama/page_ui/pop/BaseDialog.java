/*
 * Base dialog that reports each show and dismiss to the shared DialogTracker and swallows any
 * exception thrown by the framework's show, cancel or dismiss. Tracking is on by default, and only
 * the three-argument constructor can turn it off.
 */
package com.Free.Drama.page_ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.Free.Drama.common.Utils.DialogTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseDialog extends Dialog {
    /**
     * Application context, static so every instance shares it; only the single-argument
     * constructor sets it.
     */
    private static Context appContext=null;
    private List<Integer> unlockedIndexes = new ArrayList<>();
    private List<Integer> lockedIndexes = new ArrayList<>();
    private HashMap<String, String> extras = new HashMap<>();
    private boolean trackVisibility = true;
    public BaseDialog(@NonNull Context context) {
        super(context);
        appContext=context.getApplicationContext();
    }
    public BaseDialog(Context context, int themeResId, boolean show) {
        super(context, themeResId);
        trackVisibility = show;
    }
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void show() {
        // onDialogShown is reached only if super.show() returned without throwing, so a failed
        // show is never counted.
        try {
            super.show();
            if (trackVisibility) {
                DialogTracker.getInstance().onDialogShown();
            }
        } catch (Exception ignored) {

        }
    }
    @Override
    public void cancel() {
        try {
            // super.cancel() calls dismiss(), which reports the hide.
            super.cancel();
        } catch (Exception ignored) {

        }
    }
    @Override
    public void dismiss() {
        // Works like show: the hide is reported only when tracking is on and super.dismiss() did
        // not throw.
        try {
            super.dismiss();
            if (trackVisibility) {
                DialogTracker.getInstance().onDialogHidden();
            }
        } catch (Exception ignored) {


        }
    }
}
