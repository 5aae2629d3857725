package com.Free.Drama.page_ui.pop;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.Free.Drama.R;
import com.Free.Drama.utils.GuideAnimations;
import com.Free.Drama.utils.TouchFeedback;
import com.ads.core.CachedAd;

import databinding.DialogTaskRewardBinding;

/**
 * The push cash-reward pop, on the task-reward dialog layout: the button claims, "receive" below it
 * closes. No rewarded ad is shown before the claim here, so onClaim gets isForce false and no ad.
 */
public class CashRewardPop extends BaseDialog {

    public interface OnPopListener {
        void onClaim(boolean isForce, CachedAd adapter);

        void onDismiss();
    }

    private final OnPopListener listener;

    public CashRewardPop(Context context, OnPopListener listener) {
        super(context, R.style.BaseDialog, false);
        this.listener = listener;
        DialogTaskRewardBinding binding = DialogTaskRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.maxIv.setVisibility(View.GONE);
        GuideAnimations.startRotation(context, binding.taskDialogLight);
        TouchFeedback.applyPressFeedback(binding.btnCardView);
        binding.btnCardView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClaim(false, null);
            }
        });
        binding.tvReceive.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }
}
