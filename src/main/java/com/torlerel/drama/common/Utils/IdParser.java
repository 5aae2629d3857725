/*
 * Keeps ids parsed from a string in two static fields, parsedIds and resultType, which every
 * caller shares. parseIds fills them from an id marker, checkAndNotify posts an event while ids
 * are held, and clearParsedIds drops them.
 */
package com.torlerel.drama.common.Utils;

import android.text.TextUtils;

import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.ss.MessageEvent;
import com.adjust.sdk.AdjustAttribution;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class IdParser {
    /**
     * Written only when a parse finds a drama id; otherwise the previous value stays.
     */
    public static int resultType;
    private static String[] parsedIds;

    public static String[] getParsedIds() {
        return parsedIds;
    }

    public static boolean canProceed() {
        return true;
    }

    public static boolean checkResult(String s) {
        canProceed();
        return false;
    }

    public static boolean checkAttribution(AdjustAttribution adjustAttribution) {
        return false;
    }

    public static void markFirstComingHome() {
        // Stores true under u_is_first_comin_home in the file_user_data preferences.
        SharedPrefs.putBoolean("file_user_data", "u_is_first_comin_home", true);
    }

    // matches "_id<drama>_" or "_id<drama>x<episode>_"
    private static void parseIds(String s, int type) {
        // Only the first match is used. If nothing matches, parsedIds and resultType keep their
        // earlier values. Group 1 needs at least one digit, so a match always yields a drama id.
        // For example, "x_id42x7_" gives {"42","7"} and "_id42_" gives {"42"}.
        Pattern pattern = Pattern.compile("_id(\\d+)(?:x(\\d+))?_");
        Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            String drama_id = matcher.group(1);
            String ep_id = matcher.group(2);
            if ((TextUtils.isEmpty(drama_id) && TextUtils.isEmpty(ep_id))) {
                parsedIds = null;
            } else if (TextUtils.isEmpty(ep_id)) {
                parsedIds = new String[]{drama_id};
                resultType = type;
            } else {
                parsedIds = new String[]{drama_id, ep_id};
                resultType = type;
            }
        }
    }

    public static void clearParsedIds() {
        parsedIds = null;
    }

    /**
     * Posts MessageEvent(12) and returns false while ids are held, and returns true when there are
     * none. It does not clear the ids.
     */
    private static boolean checkAndNotify() {
        if (parsedIds != null) {
              EventBus.getDefault().post(new MessageEvent(12));
            return false;
        } else {
            return true;
        }
    }

}
