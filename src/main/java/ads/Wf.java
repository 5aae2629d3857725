/*
 * Parses a JSON object into a Wf: scalar settings, a list of AdSource entries from "so", a list of
 * Bso entries from "bso", and the mixed-mode values, including a list of longs from "mixed_scene".
 * Keys it reads but does not store leave the object unchanged. If any step throws, the trace is
 * printed and the partly filled Wf is returned, so a caller can get an object whose lists are
 * still null.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Wf {
    public int po;
    public Long sid;
    public List so;
    public List bso;
    public int to = 1000;
    public boolean mixed;
    public double mixedFbAvg;
    public double mixedXs;
    public List mixedScene;
    /**
     * Matches the default fromJson uses for "cs", so both ways of building a Wf start at 2.
     */
    public int cs = 2;

    public static Wf fromJson(JSONObject json) {
        Wf waterfall = null;
        if (json == null) {
            return null;
        }
        try {
            waterfall = new Wf();
            waterfall.po = json.optInt("po", 0);
            waterfall.sid = json.optLong("sid", 0);
            json.optInt("rc", 1);
            json.optInt("wto", 10);
            json.optInt("wtrw", 100);
            waterfall.to = json.optInt("to", 1000);
            json.optInt("wt", 5000);
            json.optInt("dt", 0);
            waterfall.cs = json.optInt("cs", 2);
            json.optInt("vcs", 3);
            json.optInt("rty", 1);
            json.optBoolean("isBd", false);
            JSONArray soArray = json.optJSONArray("so");
            if (soArray != null) {
                ArrayList soList = new ArrayList();
                for (int index = 0; index < soArray.length(); index++) {
                    // A non-object element makes optJSONObject return null, and AdSource.fromJson
                    // then returns null, so the list keeps a null at that index; for example
                    // [{...}, 5] gives [AdSource with index 0, null].
                    soList.add(AdSource.fromJson(soArray.optJSONObject(index), index));
                }
                waterfall.so = soList;
            }
            JSONArray bsoArray = json.optJSONArray("bso");
            if (bsoArray != null) {
                ArrayList bsoList = new ArrayList();
                for (int i = 0; i < bsoArray.length(); i++) {
                    // Bso entries get the same null for a non-object element but carry no index.
                    bsoList.add(Bso.fromJson(bsoArray.optJSONObject(i)));
                }
                waterfall.bso = bsoList;
            }
            JSONArray dsoArray = json.optJSONArray("dso");
            if (dsoArray != null) {
                ArrayList dsoList = new ArrayList();
                for (int i2 = 0; i2 < dsoArray.length(); i2++) {
                    dsoList.add(AdSource.fromJson(dsoArray.optJSONObject(i2), i2));
                }
            }
            json.optLong("et", 5000L);
            json.optInt("rd", 0);
            json.optDouble("cmp", 0);
            waterfall.mixed = json.optBoolean("mixed", false);
            json.optInt("mblb", 3);
            waterfall.mixedFbAvg = json.optDouble("mixed_fb_avg", 0);
            waterfall.mixedXs = json.optDouble("mixed_xs", 1.0d);
            JSONArray sceneArray = json.optJSONArray("mixed_scene");
            if (sceneArray != null) {
                ArrayList sceneList = new ArrayList();
                for (int i3 = 0; i3 < sceneArray.length(); i3++) {
                    // optLong gives 0 for an element that is not a number or numeric string, so
                    // [7, "x"] becomes [7, 0].
                    sceneList.add(sceneArray.optLong(i3));
                }
                waterfall.mixedScene = sceneList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return waterfall;
    }

    @Override
    public final String toString() {
        return "Wf{po=" + this.po + ", sid=" + this.sid + ", to=" + this.to + ", so=" + this.so + '}';
    }
}
