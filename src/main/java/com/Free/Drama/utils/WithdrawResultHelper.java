package com.Free.Drama.utils;

import android.content.Context;

import databinding.DialogWithdrawBinding;

/**
 * Styles the withdrawal result dialog's third step: done on success, greyed while the payout is
 * still in progress.
 */
public class WithdrawResultHelper {
    public static void applyResultStyle(Context context, DialogWithdrawBinding binding, boolean isSuccess) {
        float alpha = isSuccess ? 1f : 0.5f;
        binding.descIv3.setAlpha(alpha);
        binding.wdTxt3.setAlpha(alpha);
    }
}
