/*
 * Asks Play Core for a ReviewInfo and, only when that request succeeds, launches the in-app review
 * flow on the given activity. The caller's listener is attached to the completion of the launch,
 * not of the request.
 */
package com.torlerel.drama.utils;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * 应用内评分工具类。封装 Google Play In-App Review API 的调用。
 */
public class ReviewUtils {

    /**
     * 启动 Google Play 应用内评分流程。
     *
     * @param activity 当前 Activity
     * @param listener 评分流程完成回调
     */
    public static void launchReviewFlow(Activity activity, OnCompleteListener listener) {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> req = reviewManager.requestReviewFlow();
        req.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // If the request fails, the caller's listener is never attached or called.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(listener);
                }
            }
        });
    }
}
