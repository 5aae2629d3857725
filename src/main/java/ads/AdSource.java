/*
 * Turns one JSON object into a mutable AdSource holder by reading each key with a fallback
 * default, and prints a short summary of it. Wf.fromJson builds one of these for each entry of its
 * "so" array and passes the entry's array position as the index.
 */
package ads;

import org.json.JSONObject;

public final class AdSource {
    public String id;
    public String ri;
    public String si;
    public String pi;
    public int vt;
    public long wt;
    public String mp;
    public double fc;
    public boolean fi;
    public double gr;
    public boolean ia;
    /**
     * Position given by the caller; Wf passes the loop index, so it matches the entry's place in
     * its JSON array.
     */
    public int index;
    public double ig;

    public static AdSource fromJson(JSONObject jsonObject, int index) {
        if (jsonObject == null) {
            return null;
        }
        // Assigned before the reads, so if one of them throws, the catch prints the trace and the
        // partly filled object is still returned instead of null.
        AdSource adSource = null;
        try {
            adSource = new AdSource();
            adSource.id = jsonObject.optString("id", "");
            adSource.ri = jsonObject.optString("ri", "");
            adSource.si = jsonObject.optString("si", "");
            adSource.pi = jsonObject.optString("pi", "");
            adSource.vt = jsonObject.optInt("vt", 600000);
            adSource.wt = jsonObject.optLong("wt", 5000);
            adSource.mp = jsonObject.optString("mp", "0");
            jsonObject.optString("emp", "");
            adSource.fc = jsonObject.optDouble("fc", 0);
            adSource.fi = jsonObject.optBoolean("fi", false);
            adSource.gr = jsonObject.optDouble("gr", 0);
            adSource.ia = jsonObject.optBoolean("ia", false);
            adSource.ig = jsonObject.optDouble("ig", 0);
            jsonObject.optBoolean("iu", false);
            adSource.index = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSource;
    }

    @Override
    public final String toString() {
        return "So{id='" + this.id + '\'' + ", ri='" + this.ri + '\'' + ", si='" + this.si + '\'' + ", cpm=" + this.mp + ", fc=" + this.fc + ", fi=" + this.fi + ", gr=" + this.gr + ", ia=" + this.ia + ", ig=" + this.ig + '}';
    }
}
