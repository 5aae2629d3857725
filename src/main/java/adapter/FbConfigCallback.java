/*
 * Handles the reply to a config request. The body is decrypted with AesUtil and parsed as JSON,
 * then data.fb_ad_limit and data.fb_flag are stored in FbConfig, and the flag is also saved as a
 * string under "fb_config" in Prefs. Each outcome sends a "fb_config" report whose
 * CONFIG-SUCCESS-COMPLETE value is 1 after a successful parse, 2 when anything in the handler
 * throws, and -1 on request failure. The report also carries the decrypted JSON, the raw response
 * or the failure message.
 */
package adapter;

import net.RequestCallback;
import report.AdReportHelper;
import report.ReportSender;
import adload.Prefs;
import util.Keys;

import com.Free.Drama.AesUtil;
import com.meltanex.transequatorially.AdSdkManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class FbConfigCallback extends RequestCallback {
    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(AesUtil.decrypt(response, false));
            String jsonText = json.toString();
            HashMap params = AdReportHelper.buildParams(null);
            params.put("CONFIG-SUCCESS-COMPLETE", String.valueOf(1));
            params.put(Keys.parts[2] + Keys.parts[14] + Keys.parts[13] + Keys.parts[5] + Keys.parts[8] + Keys.parts[6], jsonText);
            ReportSender.send("fb_config", params);
            // If "data" is absent, optJSONObject returns null and the next line throws, so the
            // catch sends a second report with result 2 after the result 1 report has already gone
            // out.
            JSONObject jsonData = json.optJSONObject("data");
            FbConfig.adLimit = jsonData.optInt("fb_ad_limit");
            FbConfig.flag = json.optJSONObject("data").optBoolean("fb_flag");
            String s = String.valueOf(FbConfig.flag);
            Prefs.getInstance(AdSdkManager.getInstance().getContext());
            Prefs.putString("fb_config", s);
        } catch (Exception e) {
            HashMap params = AdReportHelper.buildParams(null);
            params.put("CONFIG-SUCCESS-COMPLETE", String.valueOf(2));
            params.put(Keys.parts[2] + Keys.parts[14] + Keys.parts[13] + Keys.parts[5] + Keys.parts[8] + Keys.parts[6], response);
            ReportSender.send("fb_config", params);
        }

    }

    @Override
    public final void onFailure(String message) {
        HashMap params = AdReportHelper.buildParams(null);
        params.put("CONFIG-SUCCESS-COMPLETE", String.valueOf(-1));
        params.put(Keys.parts[2] + Keys.parts[14] + Keys.parts[13] + Keys.parts[5] + Keys.parts[8] + Keys.parts[6], message);
        ReportSender.send("fb_config", params);
    }
}
