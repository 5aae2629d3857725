/*
 * Parses a JSON object into an Sl holding po, sid, to and a list of mediation.SlotConfig entries
 * built from the "so" array.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Sl {
    public int po;
    public Long sid;
    /**
     * Only instances made with new keep 1000; fromJson replaces it and falls back to 3000 when
     * "to" is missing.
     */
    public int to = 1000;
    public List so;

    public static Sl fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Sl waterfall = null;
        try {
            waterfall = new Sl();
            waterfall.po = json.optInt("po", 0);
            waterfall.sid = json.optLong("sid", 0);
            waterfall.to = json.optInt("to", 3000);
            json.optInt("wt", 5000);
            JSONArray soArray = json.optJSONArray("so");
            // When "so" is absent or not an array, so stays null rather than becoming an empty
            // list.
            if (soArray != null) {
                ArrayList soList = new ArrayList();
                for (int index = 0; index < soArray.length(); index++) {
                    // optJSONObject yields null for a non-object element, and that null is what
                    // SlotConfig.fromJson receives.
                    soList.add(mediation.SlotConfig.fromJson(soArray.optJSONObject(index)));
                }
                waterfall.so = soList;
            }
            json.optLong("et", 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return waterfall;
    }

    @Override
    public final String toString() {
        return "Sl{po=" + this.po + ", sid=" + this.sid + ", to=" + this.to + ", so=" + this.so + '}';
    }
}
