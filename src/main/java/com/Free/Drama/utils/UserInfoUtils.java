package com.Free.Drama.utils;

import android.content.Context;

import com.Free.Drama.common.Utils.FormatUtils;

/**
 * The name and amount a barrage notice shows: a masked user id and an amount, both drawn at random.
 */
public class UserInfoUtils {
    public static String getUserName(Context context) {
        return "user" + FormatUtils.randomInt(10, 99) + "***" + FormatUtils.randomInt(10, 99);
    }

    public static String getBalance() {
        return FormatUtils.formatMoney(FormatUtils.randomInt(10, 500));
    }
}
