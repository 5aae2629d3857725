/*
 * Handles the reply to a config request. A successful reply is decrypted with AesUtil and parsed
 * as JSON, and the parsed JSON is reported. The config is kept and applied only when code is 1, a
 * data object is present and soList is non-empty, and only then is the ConfigCallback told
 * onSuccess. Every other path ends in onFailure when a callback is set. The text stored under
 * "config" is the raw reply, not the decoded JSON.
 */
package adnetworks;
import adcache.ConfigManager;
import adcache.ConfigManagerHolder;

import com.Free.Drama.AesUtil;
import com.meltanex.transequatorially.AdSdkManager;

import net.RequestCallback;

import adload.Prefs;

import report.AdReportHelper;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses the raw config JSON response and applies it to local storage + cache. */
public final class ConfigResponseHandler extends RequestCallback {

    /**
     * May be null, so every notification below checks it first.
     */
    public final ConfigCallback callback;

    public ConfigResponseHandler(final ConfigCallback callback) {
        this.callback = callback;
    }

    /**
     * The text from AesUtil.decrypt must parse as a JSON object with code 1 and a
     * data object before anything is stored. Any exception calls onFailure and passes the raw text
     * with 2.
     */
    @Override
    public final void onSuccess(final String raw) {
        try {
            final String decoded = AesUtil.decrypt(raw, false);
            final JSONObject root = new JSONObject(decoded);
            // This report with code 1 is sent before code is checked, so every reply that parses
            // is reported, even when it is later rejected.
            AdReportHelper.reportConfig(1, root.toString());
            if (root.optInt("code") == 1) {
                final JSONObject data = root.optJSONObject("data");
                // When code is 1 but data is missing, onFailure is called.
                if (data != null) {
                    Prefs.getInstance(AdSdkManager.getInstance().getContext());
                    // The config is stored before soList is checked, so a reply whose soList is
                    // missing or empty is still kept here even though onFailure follows.
                    Prefs.putString("config", raw);
                    final JSONArray blockList = data.optJSONArray("soList");
                    final JSONArray appIds = data.optJSONArray("appIds");
                    // The "cache" key is written only for a non-empty array, so a missing appIds
                    // or [] leaves any earlier value in place.
                    if (appIds != null && appIds.length() > 0) {
                        Prefs.getInstance(AdSdkManager.getInstance().getContext());
                        Prefs.putString("cache", appIds.toString());
                    }
                    // A non-empty soList decides success; for example, data {"soList":[]} stores
                    // the config but calls onFailure and reports code 2.
                    if (blockList != null && blockList.length() > 0) {
                        final ConfigManager freakpot = ConfigManagerHolder.manager;
                        final String config = root.toString();
                        // When the context is null the config is not parsed into the manager, yet
                        // onSuccess below is still called.
                        if (AdSdkManager.getInstance().getContext() != null
                                && !TextUtils.isEmpty(config)) {
                            freakpot.config = ConfigManager.parse(config);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        AdReportHelper.reportConfig(2, root.toString());
                    }
                } else if (callback != null) {
                    callback.onFailure();
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (Exception ignored) {
            if (callback != null) {
                callback.onFailure();
            }
            AdReportHelper.reportConfig(2, raw);
        }
    }

    @Override
    public final void onFailure(final String message) {
        // A transport failure is reported with code -1 and the message, unlike the code 2 used for
        // bad replies.
        AdReportHelper.reportConfig(-1, message);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
