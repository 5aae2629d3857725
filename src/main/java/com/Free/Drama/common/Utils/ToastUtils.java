/*
 * Shows toasts through one shared Toast built from the application context. Repeated show calls
 * update and re-show that same toast instead of stacking new ones, while showReplacing cancels it
 * and builds a fresh one.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Created on the first show and mutated by later calls; showReplacing is the only method here
     * that replaces it.
     */
    private static Toast currentToast;

    public static void show(Context context, String text, int duration) {
        if (context != null) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
            } else {
                currentToast.setText(text);
                currentToast.setDuration(duration);
            }
            currentToast.show();
        }
    }

    /**
     * Cancels whatever is on screen so the new text appears at once with a fresh toast.
     */
    public static void showReplacing(Context context, String text, int duration) {
        if (context != null) {
            Toast toast = currentToast;
            if (toast != null) {
                toast.cancel();
            }
            currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
            currentToast.show();
        }
    }

    public static void show(Context context, int resId, int duration) {
        // Unlike the other methods, context must be non-null here, because getResources is called
        // on it before show checks for null.
        show(context, context.getResources().getString(resId), duration);
    }

    public static void showCentered(Context context, String text, int duration) {
        if (context != null) {
            if (currentToast == null) {
                currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
            } else {
                currentToast.setText(text);
                currentToast.setDuration(duration);
            }
            // The gravity stays on the shared toast, so later show calls keep this placement until
            // showReplacing builds a new toast.
            currentToast.setGravity(17, 0, 0);
            currentToast.show();
        }
    }
}
