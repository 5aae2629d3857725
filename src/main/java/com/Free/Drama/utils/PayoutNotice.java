/*
 * Shows top-of-screen withdrawal notices built from a random name and a random amount.
 * randomUserName loads a region-specific JSON array of names from assets once, caches it in a
 * static list and picks a random entry. randomAmount picks an entry from the account's scroll
 * list. shouldShowNotice is a separate throttle: showWithdrawNotice itself shows a notice
 * unconditionally.
 */
package com.Free.Drama.utils;

import android.content.Context;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public class PayoutNotice {
    /**
     * An empty list triggers a reload, just like a null one.
     */
    private static ArrayList<String> cachedNames;
    /**
     * Set whenever the 30 s throttle passes, before the random draw, so a failed draw still starts
     * a new 30 s wait.
     */
    private static long lastNameTime;

    public static String randomUserName(Context mContext) {
        // Objects.equals tolerates a null countryCode. Unlisted or null regions fall back to
        // ID_names.json, MY maps to US_names.json, and the five listed Latin American codes share
        // ES_names.json.
        if (cachedNames == null || cachedNames.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            try {
                String fileName = "ID_names.json";
                if (Objects.equals(IpRegionHelper.countryCode, "TH")) {
                    fileName = "TH_names.json";
                } else if (Objects.equals(IpRegionHelper.countryCode, "VN")) {
                    fileName = "VN_names.json";
                } else if (Objects.equals(IpRegionHelper.countryCode, "MY")) {
                    fileName = "US_names.json";
                } else if (Objects.equals(IpRegionHelper.countryCode, "ID")) {
                    fileName = "ID_names.json";
                } else if (Objects.equals(IpRegionHelper.countryCode, "PH")) {
                    fileName = "PH_names.json";
                } else if (Objects.equals(IpRegionHelper.countryCode, "BR")) {
                    fileName = "BR_names.json";
                } else if (Objects.equals(IpRegionHelper.countryCode, "CO")
                        || Objects.equals(IpRegionHelper.countryCode, "MX")
                        || Objects.equals(IpRegionHelper.countryCode, "CL")
                        || Objects.equals(IpRegionHelper.countryCode, "PE")
                        || Objects.equals(IpRegionHelper.countryCode, "AR")) {
                    fileName = "ES_names.json";
                }
                InputStream open = mContext.getResources().getAssets().open(fileName);
                InputStreamReader inputStreamReader = new InputStreamReader(open);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Lines are joined without separators; the file must be a single JSON array of
                    // strings.
                    builder.append(readLine);
                }
                bufferedReader.close();
                inputStreamReader.close();
                open.close();
                String json = builder.toString();
                ArrayList objects = (ArrayList<String>)
                        new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
                        }.getType());
                cachedNames = objects;
                // An empty array makes get throw, which is caught and returns an empty string. A
                // "null" document leaves objects null, so size throws and is also caught.
                return (String) objects.get(FormatUtils.randomInt(0, objects.size()));
            } catch (Exception ignored) {

            }
            // Any failure returns an empty string. Because the cache stays null or empty, the next
            // call tries the asset again.
            return "";
        } else {
            return cachedNames.get(FormatUtils.randomInt(0, cachedNames.size()));
        }
    }

    public static void showWithdrawNotice(Context mContext) {
        String randomName = randomUserName(mContext);
        String randomAmount = randomAmount();
        // Both inserted values are wrapped in HTML font tags with separate colours; an empty name
        // or amount still yields the tags around nothing.
        String desc = mContext.getString(R.string.withdraw_succeed_notice,
                "<font color = #FFD53B>" + randomName + "</font>",
                "<font color = " + "#01FF12>" + randomAmount + "</font>");
        DialogHelper.showTopToast(mContext, desc);
    }

    public static String randomAmount() {
        JSONArray withdrawalAmount = UserAccountManager.getInstance().getScrollList();
        if (withdrawalAmount != null && withdrawalAmount.length() != 0) {
            // optDouble returns NaN for an entry that is not numeric. A null or empty list returns
            // an empty string.
            return FormatUtils.formatMoney(withdrawalAmount.optDouble(FormatUtils.randomInt(0, withdrawalAmount.length())));
        }
        return "";
    }

    public static boolean shouldShowNotice() {
        int drawBinding = UserAccountManager.getInstance().getNoticeFlag();
        // A flag of 0 turns notices off completely.
        if (drawBinding == 0) {
            return false;
        }
        long nowTime = System.currentTimeMillis();
        // Example: after a pass at 0 s, a call at 20 s returns false without moving lastNameTime.
        // A call at 31 s updates it, then returns true only when the draw from
        // FormatUtils.randomInt(0, 100) is below 80.
        if (nowTime - lastNameTime < 1000 * 30) {
            return false;
        }
        lastNameTime = nowTime;
        return FormatUtils.randomInt(0, 100) < 80;
    }
}
