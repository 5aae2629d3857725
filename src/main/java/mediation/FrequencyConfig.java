/*
 * Builds a frequency config from JSON. Null input returns null; otherwise each field is read with
 * optInt, optLong or optString, so a missing key becomes 0 or an empty string rather than an
 * error.
 */
package mediation;

import org.json.JSONObject;

public final class FrequencyConfig {
    public int fsmc;
    public long fsmt;
    public int fbmc;
    public long fbmt;
    public long fstg;
    public String ftype;

    public static FrequencyConfig fromJson(JSONObject jSONObject) {
        FrequencyConfig config = null;
        if (jSONObject == null) {
            return config;
        }
        try {
            config = new FrequencyConfig();
            config.fsmc = jSONObject.optInt("fsmc");
            config.fsmt = jSONObject.optLong("fsmt");
            config.fbmc = jSONObject.optInt("fbmc");
            config.fbmt = jSONObject.optLong("fbmt");
            config.fstg = jSONObject.optLong("fstg");
            config.ftype = jSONObject.optString("ftype");
            return config;
        } catch (Exception e) {
            return config;
        }
    }
}
