package adstubs;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the ad-network stand-ins below stubs/ (AppLovin MAX, Pangle PAG/PAGM, Bigo, Mintegral,
 * LevelPlay, Kwai): none of those SDKs is served, so each stand-in loads a placeholder ad and calls
 * back on the main looper, as the SDKs do.
 * A load of network code N (mx, pgl, pgm, bigo, mtg, lvp, kw) fails when the system property
 * "adstub.fail" lists N (comma-separated), e.g. -Dadstub.fail=mx,pgl; "all" fails every network.
 * An init fails the same way under "adstub.initfail".
 */
public final class AdStubs {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStubs() {}

    public static boolean loadFails(String network) {
        return listed("adstub.fail", network);
    }

    public static boolean initFails(String network) {
        return listed("adstub.initfail", network);
    }

    private static boolean listed(String property, String network) {
        for (String s : System.getProperty(property, "").split(",")) {
            if (s.trim().equals(network) || s.trim().equals("all")) return true;
        }
        return false;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** A Pangle ad's media extras: request_id, tag_id and a price of 1.0. */
    public static Map<String, Object> mediaExtraInfo(String network, String unitId) {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", network + "-" + unitId);
        info.put("tag_id", unitId);
        info.put("price", 1.0);
        return info;
    }
}
