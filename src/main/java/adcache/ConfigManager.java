package adcache;

import adload.Prefs;

import ads.Sl;
import ads.Wf;

import com.Free.Drama.AesUtil;
import com.meltanex.transequatorially.AdSdkManager;

import mediation.MediationConfig;
import mediation.SlotConfig;

import org.json.JSONObject;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 配置管理
 */
public final class ConfigManager {
    /**
     * Once non-null, getConfig and init return this instance without reloading.
     */
    public MediationConfig config = null;

    /**
     * 获取assets下的文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readAsset(Context context, String fileName) {
        // Returns an empty string for an empty name or on any read error.
        StringBuilder result = new StringBuilder();
        if (TextUtils.isEmpty(fileName)) {
            return result.toString();
        }
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String next;
                while ((next = br.readLine()) != null) {
                    // Lines are joined without separators, which suits JSON but would merge text
                    // across line breaks.
                    result.append(next);
                }
            }
        } catch (Exception e) {
        }
        return result.toString();
    }

    public final MediationConfig getConfig() {

        // Saved config in preferences wins. A missing or "{}" value falls back to the bundled
        // asset. If parsing gives null, the next call tries again.
        if (config == null) {
            Prefs cacheManager = Prefs.getInstance(AdSdkManager.getInstance().getContext());
            String s = cacheManager.getString("config", "{}");
            if (TextUtils.isEmpty(s) || TextUtils.equals("{}", s)) {
                String fileName = AdSdkManager.getInstance().getConfigFileName();
                s = readAsset(AdSdkManager.getInstance().getContext(), fileName);
            }
            config = parse(s);
        }
        return config;
    }

    /**
     * The slots to preload when the caller names none: the config's sid_buff list.
     */
    public final List getDefaultList() {
        if (getConfig() == null) {
            return null;
        }
        return getConfig().sidBuff;
    }

    /**
     * Same loading rule as getConfig, but it uses the given context for preferences and assets.
     */
    public final MediationConfig init(Context context) {
        if (config == null) {
            Prefs cacheManager = Prefs.getInstance(context);
            String s = cacheManager.getString("config", "{}");

            String data;
            if (TextUtils.isEmpty(s) || TextUtils.equals("{}", s)) {
                String fileName = AdSdkManager.getInstance().getConfigFileName();
                data = readAsset(context, fileName);
            } else {
                data = s;
            }
            config = parse(data);
            return config;
        }

        return config;
    }

    /**
     * The stored or bundled text is a whole response, {"code":1,"data":{...}}; the config is its
     * data object. The stored response is kept as it came, encrypted, the bundled file is plain.
     * Text that does not parse gives null.
     */
    public static MediationConfig parse(String text) {
        try {
            if (!text.trim().startsWith("{")) {
                text = AesUtil.decrypt(text, false);
            }
            return MediationConfig.parse(new JSONObject(text).optJSONObject("data"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The slot's entry of soList, or null.
     */
    public final Sl getSlot(long slotId) {
        if (getConfig() == null || getConfig().soList == null) {
            return null;
        }
        for (Object item : getConfig().soList) {
            if (item != null && ((Sl) item).sid != null && ((Sl) item).sid.longValue() == slotId) {
                return (Sl) item;
            }
        }
        return null;
    }

    /**
     * The slot's networks in config order; null when the slot is not configured.
     */
    public final List<SlotConfig> getAdTypes(long slotId) {
        Sl slot = getSlot(slotId);
        return slot != null ? slot.so : null;
    }

    /**
     * The unit id ("si") of the network's entry for the slot, or "".
     */
    public final String getAdUnit(long slotId, String network) {
        List<SlotConfig> list = getAdTypes(slotId);
        if (list != null) {
            for (SlotConfig item : list) {
                if (item != null && TextUtils.equals(item.id, network)) {
                    return item.si;
                }
            }
        }
        return "";
    }

    /**
     * The slot's waterfall entry of wfList, or null.
     */
    public final Wf getWaterfall(long slotId) {
        if (getConfig() == null || getConfig().wfList == null) {
            return null;
        }
        for (Object item : getConfig().wfList) {
            if (item != null && ((Wf) item).sid != null && ((Wf) item).sid.longValue() == slotId) {
                return (Wf) item;
            }
        }
        return null;
    }

    /**
     * A mixed waterfall links the slot to the slots of its mixed_scene list.
     */
    public final boolean hasLinkedPlacements(long slotId) {
        Wf wf = getWaterfall(slotId);
        return wf != null && wf.mixed && wf.mixedScene != null && wf.mixedScene.size() > 0;
    }

    public final List<Long> getLinkedPlacements(long slotId) {
        Wf wf = getWaterfall(slotId);
        return wf != null ? wf.mixedScene : null;
    }

    /**
     * The price a mixed waterfall's winner must exceed to be marked as taken from another slot:
     * the slot's mixed_fb_avg, 0 when the slot has no waterfall entry.
     */
    public final double getDouble(long slotId) {
        Wf wf = getWaterfall(slotId);
        return wf != null ? wf.mixedFbAvg : 0.0;
    }
}
