/*
 * Converts times, durations and second counts into display strings: request timestamps in whole
 * seconds, age buckets and localized "how long ago" labels from elapsed days, and clock-style text
 * from second counts. Duration helpers split a total into day, hour, minute and second parts with
 * the shared SECONDS_PER_* constants, each part taken modulo the next larger unit. The day count
 * is never printed; a day or more only decides whether hours are shown. The class holds no state,
 * and the format methods log their parts through LogUtils.
 */
package com.Free.Drama.common.Utils;

import android.content.Context;

import com.Free.Drama.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

	/**
	 * The request time the common params and their signature carry, in whole seconds.
	 */
	public static String getTimestamp() {
		// Dividing by 1000 drops the milliseconds, so 12,999 ms gives "12".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
	
	public static long getHoursPart(long totalSeconds) {
		// Hour within the day: 90061 s (1 day 1 h 1 min 1 s) gives 1, with the day dropped.
		long hour = totalSeconds % (SECONDS_PER_DAY) / (SECONDS_PER_HOURS);
		return hour;
	}
	public static String getAgeBucket(long createTime) {
	    long diffInMs = System.currentTimeMillis() - createTime;
	    // createTime is epoch milliseconds, and whole days round down, so 7 days 23 hours still
	    // counts as 7. A createTime in the future gives a negative count and lands in "7".
	    long days = diffInMs / (1000 * 60 * 60 * 24);

	    // Each label is the inclusive upper bound of its range: 8 days gives "15", and anything
	    // past a year gives "366".
	    if (days <= 7) return "7";
	    else if (days <= 15) return "15";
	    else if (days <= 30) return "30";
	    else if (days <= 365) return "365";
	    else return "366"; 
	}

	public static String getTimeAgoText(Context mContext,String dbTimestamp) {
	    try {
	        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	        // The stored text is read as UTC, so the day count does not shift with the device's
	        // zone. The buckets are the same as in getAgeBucket.
	        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

	        Date createTime = sdf.parse(dbTimestamp);
	        long diffInMs = System.currentTimeMillis() - createTime.getTime();
	        long days = diffInMs / (1000 * 60 * 60 * 24);

	        if (days <= 7) {
	            return mContext.getResources().getString(R.string.date7_in);
	        } else if (days <= 15) {
	        	return mContext.getResources().getString(R.string.date15_in);
	        } else if (days <= 30) {
	        	return mContext.getResources().getString(R.string.date30_in);
	        } else if (days <= 365) {
	        	return mContext.getResources().getString(R.string.year1_in);
	        } else {
	        	return mContext.getResources().getString(R.string.date_longer);
	        }
	    } catch (ParseException e) {
	        e.printStackTrace();
	        // Text that does not parse gives "-1" instead of a label.
	        return "-1";
	    }
	}
	
	public static long getSecondsPart(long totalSeconds) {
		long second = totalSeconds % (SECONDS_PER_MINUTE);
		return second;
	}

	public static String formatMinutesSeconds(long msecTotal){
		//毫秒转成秒
		long secTotal = msecTotal / 1000;
		long minute = secTotal / (SECONDS_PER_MINUTE);
		long second = secTotal % (SECONDS_PER_MINUTE);
		// The minutes are taken modulo 60, which drops whole hours: 3,725,000 ms is 3725 s, or 62
		// min 5 s, and gives "02:05".
		long minuteOfHour = minute % (SECONDS_PER_MINUTE);
		return String.format("%02d:%02d", minuteOfHour,second);
	}
	
	
	public static long getMinutesPart(long totalSeconds) {
		long minute = totalSeconds % (SECONDS_PER_HOURS) / (SECONDS_PER_MINUTE);
		return minute;
	}
	
	// 获取 HH:mm:ss 格式的字符串
	public static String formatClock(long totalSeconds) {
		StringBuilder returnStr = new StringBuilder();
		
		long day = totalSeconds / SECONDS_PER_DAY;
		// The output is always HH:mm:ss with the days dropped, so 90061 s gives "01:01:01". In the
		// else branch the literal "00:" matches the formatted zero hour, so both branches print
		// the same for hour 0.
		long hour = totalSeconds % (SECONDS_PER_DAY) / (SECONDS_PER_HOURS);
		long minute = totalSeconds % (SECONDS_PER_HOURS) / (SECONDS_PER_MINUTE);
		long second = totalSeconds % (SECONDS_PER_MINUTE);
		
		NumberFormat decimalFormat = new DecimalFormat("00");

		LogUtils.log("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + minute + "--seconds:" + second);
		

		if (day > 0 || hour > 0) {
			returnStr.append(decimalFormat.format(hour)).append(":")
					.append(decimalFormat.format(minute)).append(":")
					.append(decimalFormat.format(second));
		} else {
			returnStr.append("00:")
					.append(decimalFormat.format(minute)).append(":")
					.append(decimalFormat.format(second));
		}
		LogUtils.log("Time", "--data:" + returnStr.toString());
		return returnStr.toString();
	}

	// 获取中文类型的时间如x时y分z秒或分秒
	public static String formatChinese(long totalSeconds) {
		StringBuilder returnStr = new StringBuilder();

		long day = totalSeconds / SECONDS_PER_DAY;
		long hour = totalSeconds % (SECONDS_PER_DAY) / (SECONDS_PER_HOURS);
		long minute = totalSeconds % (SECONDS_PER_HOURS) / (SECONDS_PER_MINUTE);
		long second = totalSeconds % (SECONDS_PER_MINUTE);

		NumberFormat decimalFormat = new DecimalFormat("00");
		LogUtils.log("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + minute + "--seconds:" + second);
		// Hours are shown when day or hour is nonzero: 3725 gives "01时02分05秒" and 125 gives
		// "02分05秒". Exactly 86400 gives "00时00分00秒", because the day forces the hour field.
		if (day > 0 || hour > 0) {
			returnStr.append(decimalFormat.format(hour)).append("时")
					.append(decimalFormat.format(minute)).append("分")
					.append(decimalFormat.format(second)).append("秒");
		} else {
			returnStr.append(decimalFormat.format(minute)).append("分")
					.append(decimalFormat.format(second)).append("秒");
		}
		
		LogUtils.log("Time", "--data:" + returnStr.toString());
		return returnStr.toString();
	}
	private static final long SECONDS_PER_MINUTE = 60;		// number of seconds in a minute
	private static final long SECONDS_PER_HOURS = 60 * 60;		// number of seconds in an hour
	private static final long SECONDS_PER_DAY = 60 * 60 * 24;		// number of seconds in a day
	
	
	
	/** * 获取 mm:ss 或 HH:mm:ss 格式的文本,单位为秒 */
	public static String formatDuration(long duration) {
		StringBuilder returnStr = new StringBuilder();

		long day = duration / SECONDS_PER_DAY;
		long hour = duration % (SECONDS_PER_DAY) / (SECONDS_PER_HOURS);
		long minute = duration % (SECONDS_PER_HOURS) / (SECONDS_PER_MINUTE);
		long second = duration % (SECONDS_PER_MINUTE);

		NumberFormat decimalFormat = new DecimalFormat("00");
		LogUtils.log("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + minute + "--seconds:" + second);
		
		// 3725 gives "01:02:05" and 125 gives "02:05". 86400 gives "00:00:00", because the day
		// forces the hour field even though it is zero.
		if (day > 0 || hour > 0) {
			returnStr.append(decimalFormat.format(hour)).append(":")
					.append(decimalFormat.format(minute)).append(":")
					.append(decimalFormat.format(second));
		} else {
			returnStr.append(decimalFormat.format(minute)).append(":")
					.append(decimalFormat.format(second));
		}
		LogUtils.log("Time", "--data:" + returnStr.toString());
		
		return returnStr.toString();
	}

	

}
