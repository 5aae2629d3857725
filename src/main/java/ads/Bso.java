/*
 * Parses one JSON object into a Bso with a default for each key and offers a shallow copy through
 * clone; Wf.fromJson fills its bso list with these.
 */
package ads;

import org.json.JSONObject;

public final class Bso implements Cloneable {
    public String id;
    public String si;
    public String avg;
    public int vt;

    public static Bso fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Bso bSOSourceConfig = null;
        try {
            bSOSourceConfig = new Bso();
            bSOSourceConfig.id = json.optString("id", "");
            bSOSourceConfig.si = json.optString("si", "");
            bSOSourceConfig.pi = json.optString("pi", "");
            bSOSourceConfig.avg = json.optString("avg", "0");
            json.optString("lmp", "0");
            json.optDouble("xs", 1.0);
            // Falls back to 600000 when the key is missing, the same default AdSource uses for its
            // vt.
            bSOSourceConfig.vt = json.optInt("vt", 10 * 60 * 1000);
            json.optBoolean("iu", false);
            json.optBoolean("sdk", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bSOSourceConfig;
    }

    /**
     * Set by fromJson from "pi", defaulting to an empty string.
     */
    public String pi;

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow field copy; because the class implements Cloneable, the
            // catch branch is not reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    @Override
    public final String toString() {
        return "Bso{id='" + this.id + '\'' + ", si='" + this.si + '\'' + ", vat='" + null + '\'' + " vt=" + this.vt + '}';
    }

}
