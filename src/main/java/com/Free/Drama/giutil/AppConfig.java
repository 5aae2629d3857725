/*
 * Holds app-wide settings in static fields and fills three of them from a config request.
 * fetchConfig posts to ApiConfig.peizUrl and, on a successful response, parses the JSON "data"
 * object into banFlag, updateSkitsFlag and time, so those values are only current once callBack
 * has fired.
 */
package com.Free.Drama.giutil;

import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;

import org.json.JSONObject;

public class AppConfig {

    /**
     * The host comes from the freedrama.host system property when it is set, else from the
     * built-in default, and /cah is appended to either.
     */
    public static String baseUrl = System.getProperty("freedrama.host", "https://api.example") + "/cah";

    public static boolean flagOne = true;
    public static boolean flagTwo = true;
    public static boolean flagThree = true;

    private static final String TAG = "Nordelin";

    public static int updateSkitsFlag = 0;//和ban_flag 同一处拿到
    public static int time;

    /**
     * Starts at 1 and is changed only by a parsed config response; a response without ban_flag
     * also gives 1.
     */
    public static int banFlag = 1;

    public static void fetchConfig(final SimpleCallBack callBack) {
        RetrofitHttpManager.post(ApiConfig.peizUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String params) {
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A missing "data" object throws here; the catch swallows it, all
                            // three fields keep their old values, and finally still reports
                            // success.
                            banFlag = data.optInt("ban_flag", 1);
                            // One hardcoded device id always gets banFlag 0, whatever the server
                            // sent.
                            if("79a3ddc8-1b77-3d63-9a73-2b9de4aff41c".equals(DeviceInfo.getDeviceId())){//指定设备直接放开
                                banFlag = 0;
                            }
                            updateSkitsFlag = data.optInt("update_skits_flag", 0);
                            time = data.optInt("time", 60);
                        } catch (Exception e) {
                            //解析失败时同样回调
                        } finally {
                            // callBack gets true whether or not parsing worked; a failed request
                            // goes to onError instead, which does not call it.
                            if (callBack != null) {
                                callBack.onSuccess(true);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
