package com.Free.Drama.common.Utils;

import android.widget.Toast;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.refit.exception.ApiException;

/**
 * Tells the user why a request failed: the server's HTTP status text, or the network error.
 */
public class ApiErrorUtils {
    public static void handle(ApiException e) {
        ToastUtils.show(MineApplication.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT);
    }
}
