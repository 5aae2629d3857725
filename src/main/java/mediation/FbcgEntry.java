package mediation;

import org.json.JSONObject;

/**
 * One "fbcg" entry of the config, kept as given.
 */
public final class FbcgEntry {
    public JSONObject json;

    /**
     * Returns null for a null object.
     */
    public static FbcgEntry parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FbcgEntry entry = new FbcgEntry();
        entry.json = jsonObject;
        return entry;
    }
}
