/*
 * Builds a MediationConfig from a JSON object, keeping defaults for missing keys. A null input
 * returns null. Because the exception is caught after the object is created, a failure midway
 * returns a partly filled config. Parsing also writes the union id into GlobalConfig as a side
 * effect.
 */
package mediation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediationConfig {
    public long nfc = 10000;
    public double nfjr = 0.3;
    public int bcs;

    public List soList;
    public List fbcg;
    public List backupSdk;          //备用sdk请求配置
    public Map appExtras;
    public Map appIds;            //appId
    public List sidBuff;



    public List wfList;


    public static MediationConfig parse(JSONObject jsonObject) {

        MediationConfig config = null;
        if (jsonObject == null) {
            return null;
        }
        try {
            config = new MediationConfig();

            int rp_ath = jsonObject.optInt("rp_ath", 1);
            int rp_cth = jsonObject.optInt("rp_cth", 1);
            int rp_app = jsonObject.optInt("rp_app", 4);
            int rp_sz = jsonObject.optInt("rp_sz", 5);
            int irto = jsonObject.optInt("irto", 10);
            config.bcs = jsonObject.optInt("bcs",0 );
            // nfc falls back to 10000 and nfjr to 0.3 when the keys are missing.
            config.nfc = jsonObject.optInt("nfc", 10000);
            config.nfjr = jsonObject.optDouble("nfjr", 0.3);

            // Writes into shared global state rather than this config, using the literal default
            // when the key is absent.
            adconfig.GlobalConfig.unionId= jsonObject.optString("ad_unionId","bx20240712");


            JSONArray appIdsJson = jsonObject.optJSONArray("appIds");
            if (appIdsJson != null && appIdsJson.length() > 0) {
                Map appIdsMap = new HashMap();
                Map extraMap = new HashMap();
                for (int j = 0; j < appIdsJson.length(); j++) {
                    // Entries that are not objects or have an empty id are skipped; a repeated id
                    // overwrites the earlier appId and extra.
                    if(appIdsJson.optJSONObject(j) != null && !TextUtils.isEmpty(appIdsJson.optJSONObject(j).optString("id"))){
                        appIdsMap.put(appIdsJson.optJSONObject(j).optString("id"), appIdsJson.optJSONObject(j).optString("appId"));
                        extraMap.put(appIdsJson.optJSONObject(j).optString("id"), appIdsJson.optJSONObject(j).optString("extra"));
                    }
                }
                // Both maps stay null when the array is missing or empty, so readers must check
                // for null.
                config.appIds = appIdsMap;
                config.appExtras = extraMap;
            }

            // An empty array still yields an empty list, unlike fbcg, which stays null when empty.
            // Non-object entries reach Sl.fromJson as null.
            JSONArray soListJson = jsonObject.optJSONArray("soList");
            if (soListJson != null) {
                List soList = new ArrayList();
                for (int j = 0; j < soListJson.length(); j++) {
                    soList.add(ads.Sl.fromJson(soListJson.optJSONObject(j)));
                }
                config.soList = soList;
            }

            JSONArray fbcgJson = jsonObject.optJSONArray("fbcg");
            if (fbcgJson != null && fbcgJson.length() > 0) {
                List fbcg = new ArrayList();
                for (int j = 0; j < fbcgJson.length(); j++) {
                    // fbcg is set only for a non-empty array; non-object entries reach
                    // FbcgEntry.parse as null.
                    fbcg.add(FbcgEntry.parse(fbcgJson.optJSONObject(j)));
                }
                config.fbcg = fbcg;
            }

            JSONArray wfListJson = jsonObject.optJSONArray("wfList");
            if (wfListJson != null) {
                List wfList = new ArrayList();
                for (int j = 0; j < wfListJson.length(); j++) {
                    // Like soList, wfList becomes an empty list for an empty array, and non-object
                    // entries reach Wf.fromJson as null.
                    wfList.add(ads.Wf.fromJson(wfListJson.optJSONObject(j)));
                }
                config.wfList = wfList;
            }


            JSONArray sidBuffJson = jsonObject.optJSONArray("sid_buff");
            if (sidBuffJson != null) {
                List sidBuff = new ArrayList();
                for (int j = 0; j < sidBuffJson.length(); j++) {
                    // optLong gives 0 for entries that are not numbers, so bad values appear as 0
                    // rather than being skipped.
                    sidBuff.add(sidBuffJson.optLong(j));
                }
                config.sidBuff = sidBuff;
            }

            JSONArray backupSdkJson = jsonObject.optJSONArray("backup_sdk");
            if (backupSdkJson != null) {
                List backupSdk = new ArrayList();
                for (int j = 0; j < backupSdkJson.length(); j++) {
                    // optString converts non-string entries to text, so every element is kept as a
                    // String.
                    backupSdk.add( backupSdkJson.optString(j));
                }
                config.backupSdk = backupSdk;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }


}
