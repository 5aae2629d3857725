package Ralbetec;

import Achakzai.Ralbetec_2;

import Zenvirio.Flatuosity_2;
import Zenvirio.Freakpot_2;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Parses the raw config JSON response and applies it to local storage + cache. */
public final class ConfigResponseHandler extends Ralbetec_2 {

    public final ConfigCallback callback;

    public ConfigResponseHandler(final ConfigCallback callback) {
        this.callback = callback;
    }

    /**
     * The text from Nordelin.Liman_2.Synenia must parse as a JSON object with code 1 and a
     * data object before anything is stored. Any exception calls onFailure and passes the raw text
     * with 2.
     */
    @Override
    public final void Achakzai(final String raw) {
        try {
            final String decoded = Nordelin.Liman_2.Synenia(raw);
            final JSONObject root = new JSONObject(decoded);
            root.toString();
            Freakpot.Achakzai_2.Nordelin(1, root.toString());
            if (root.optInt("code") == 1) {
                final JSONObject data = root.optJSONObject("data");
                // When code is 1 but data is missing, neither onSuccess nor onFailure is called.
                if (data != null) {
                    // The raw response, not the parsed root, is stored under "config". This
                    // happens before soList is checked, so it is kept even when onFailure follows.
                    Nordelin.Unwieldsome_2.Nordelin(com.meltanex.transequatorially.Achakzai_2
                            .Plaisance().Obia()).Synenia(
                            "config", raw);
                    final JSONArray blockList = data.optJSONArray("soList");
                    final JSONArray appIds = data.optJSONArray("appIds");
                    if (appIds != null && appIds.length() > 0) {
                        Nordelin.Unwieldsome_2.Nordelin(
                                        com.meltanex.transequatorially.Achakzai_2
                                                .Plaisance().Obia())
                                .Synenia("cache", appIds.toString());
                    }
                    // Only a non-empty soList counts as success. A non-empty appIds alone is
                    // cached but still ends in onFailure.
                    if (blockList != null && blockList.length() > 0) {
                        final Freakpot_2 freakpot = Flatuosity_2.Nordelin;
                        final String config = root.toString();
                        if (com.meltanex.transequatorially.Achakzai_2.Plaisance().Obia() != null
                                && !TextUtils.isEmpty(config)) {
                            freakpot.Nordelin_5 = Achakzai.Achakzai_2.Nordelin(config);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        Freakpot.Achakzai_2.Nordelin(2, root.toString());
                    }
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
            Freakpot.Achakzai_2.Nordelin(2, raw);
        }
    }

    @Override
    public final void Nordelin(final String message) {
        Freakpot.Achakzai_2.Nordelin(-1, message);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
