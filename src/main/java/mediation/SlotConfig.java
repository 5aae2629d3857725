/*
 * Holds one slot entry parsed from JSON with short keys, each falling back to an empty string, 0
 * or false when absent. equals compares only id and si, so entries that differ only in weights or
 * flags count as equal. toString prints every stored field except wt.
 */
package mediation;

import android.text.TextUtils;

import org.json.JSONObject;

public final class SlotConfig {
    public double we;
    public String id;
    public String ri;
    public String si;
    public long wt;
    public double fc;
    public boolean fi;
    public double gr;
    public boolean ia;
    public double ig;

    public static SlotConfig fromJson(JSONObject jSONObject) {
        SlotConfig config = null;
        // Null input returns null rather than an empty config.
        if (jSONObject == null) {
            return config;
        }
        try {
            config = new SlotConfig();
            config.id = jSONObject.optString("id", "");
            config.ri = jSONObject.optString("ri", "");
            config.si = jSONObject.optString("si", "");
            jSONObject.optString("pi", "");
            jSONObject.optString("vat", "");
            config.we = jSONObject.optDouble("we", 0.0d);
            config.wt = jSONObject.optLong("wt", 0);
            config.fc = jSONObject.optDouble("fc", 0.0d);
            config.fi = jSONObject.optBoolean("fi", false);
            config.gr = jSONObject.optDouble("gr", 0.0d);
            config.ia = jSONObject.optBoolean("ia", false);
            config.ig = jSONObject.optDouble("ig", 0.0d);
            jSONObject.optInt("poi", 0);
            jSONObject.optDouble("xs", 0.0d);
            return config;
        } catch (Exception exception) {
            exception.printStackTrace();
            return config;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (object instanceof SlotConfig) {
            SlotConfig other = (SlotConfig) object;
            // TextUtils.equals treats two nulls as equal, so entries whose id and si are both null
            // match each other.
            z = TextUtils.equals(other.id, this.id) && TextUtils.equals(other.si, this.si);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final String toString() {
        return "So{id='" + this.id + "', ri='" + this.ri + "', si='" + this.si + "', we=" + this.we + ", fc=" + this.fc + ", fi=" + this.fi + ", gr=" + this.gr + ", ia=" + this.ia + ", ig=" + this.ig + '}';
    }
}
