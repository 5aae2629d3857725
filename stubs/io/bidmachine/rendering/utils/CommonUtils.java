package io.bidmachine.rendering.utils;

import java.util.Calendar;
import java.util.Date;

/** Stands in for the BidMachine rendering library's common helpers (not in the tree): the moment a number of days ago. */
public final class CommonUtils {
    private CommonUtils() {}

    public static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }
}
