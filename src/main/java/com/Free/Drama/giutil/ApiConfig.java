/*
 * Holds the backend endpoint URLs as public static strings, each made by appending a path to
 * baseUrl, which comes from the freedrama.host system property or a default host. The field
 * initializers compute every URL once when the class loads. init() then re-reads the property into
 * baseUrl and assetHost and calls refreshUrls() to rebuild each endpoint from the new value. Code
 * that copied a URL string before init() runs keeps the old host.
 */
package com.Free.Drama.giutil;

import com.Free.Drama.common.Utils.LogUtils;

public class ApiConfig {

    /**
     * Must stay declared above every field built from it, because static initializers run top to
     * bottom.
     */
    // The system property freedrama.host (e.g. http://127.0.0.1:8080) points every host here elsewhere.
    public static String baseUrl = System.getProperty("freedrama.host", "https://api.shortdrama.example");

    /**
     * Copies baseUrl once at class load. refreshUrls() uses this field for regionalValidationUrl,
     * but init() does not update it, so that endpoint keeps the load-time host unless this field
     * is reassigned.
     */
    public static String regionalHost = baseUrl;

    /**
     * Captures the load-time baseUrl. Neither init() nor refreshUrls() reassigns it.
     */
    public static String fallbackHost = baseUrl;

    //签名秘钥
    public static final String signKey = "YOUR_SIGN_KEY";

    /**
     * init() resets this to the current baseUrl. refreshUrls() does not touch it.
     */
    public static String assetHost = baseUrl;

    /**
     * Built only at class load. refreshUrls() does not rebuild it, so it keeps the load-time
     * baseUrl even after init() picks up a new host.
     */
    public static String baseUrlSlash = baseUrl + "/";

    //公共配置接口
    public static String peizUrl = baseUrl + "/behaviors/peiz";
    public static String peizRootUrl = baseUrl + "/peiz";
    /**
     * Reads the property directly instead of using baseUrl. With the property set, it shares the
     * API host. Without it, it falls back to a separate update host. The query ends in an empty
     * package_name= value, which a caller completes by appending the package name.
     */
    public static String appUpdateUrl = System.getProperty("freedrama.host", "https://update.shortdrama.example") + "/app_update?package_name=";

    public static String ziddlLoginUrl = baseUrl +  "/login/ziddl";

    //获取用户信息接口
    public static String userInfoUrl = baseUrl + "/behaviors/yonghxx";

    public static String youkdlLoginUrl = baseUrl + "/login/youkdl";

    //老虎机转动得红包金额接口
    public static String getRedUrl = baseUrl + "/game/get_red";
    public static String getAdRedUrl = baseUrl + "/game/get_ad_red";

    //获取任务页面信息
    public static String taskInfoUrl = baseUrl + "/task/get_task_info";

    //看视频完成任务
    public static String videoTaskUrl = baseUrl + "/task/video_task";

    //获取成就奖励金额
    public static String achRewardUrl = baseUrl + "/task/get_ach_reward";

    //获取广告任务时候可以领取
    public static String adTaskUrl = baseUrl + "/task/get_ad_task";

    public static String checkTxInfoUrl = baseUrl + "/behaviors/check_tx_info";

    public static String circleReportUrl = baseUrl + "/video/circle_report";
    public static String circleSubmitUrl = baseUrl + "/video/circle_submit";

    public static String unlockPupUrl = baseUrl + "/video/unlock_pup";

    public static String kuaissjUrl = baseUrl + "/game/kuaissj";

    public static String tixxxUrl = baseUrl + "/behaviors/tixxx";

    public static String xianjtxUrl = baseUrl + "/behaviors/xianjtx";

    public static String cashExtractUrl = baseUrl + "/behaviors/cash_extract";

    public static String bangdtxNewUrl = baseUrl + "/behaviors/bangdtx_new";

    public static String goldExtractInfoUrl = baseUrl + "/behaviors/gold_extract_info";

    public static String goldExtractUrl = baseUrl + "/behaviors/gold_extract";

    public static String tixjlUrl = baseUrl + "/behaviors/tixjl";

    public static String clockTaskListUrl = baseUrl + "/task/get_clock_task_list";

    //添加地址信息接口
    public static String editAddressUrl = baseUrl + "/lucky/edit_address";

    //抽奖信息接口
    public static String choujUrl = baseUrl + "/lucky/chouj";

    //实物抽奖
    public static String shipcjUrl = baseUrl + "/lucky/shipcj";

    //中奖信息接口
    public static String choujxxUrl = baseUrl + "/lucky/choujxx";

    public static String pickChannelUrl = baseUrl + "/behaviors/pick_channel";

    public static String tixjyUrl = baseUrl + "/behaviors/tixjy";

    public static String regionalValidationUrl = regionalHost + "/regional_validation";

    //精彩推荐视频接口
    public static String hotSkitUrl = baseUrl + "/video/hot_skit";

    //精彩推荐片头更多视频接口
    public static String choiceSkitsUrl = baseUrl + "/video/choice_skits";

    //红点接口
    public static String renwxxUrl = baseUrl + "/behaviors/renwxx";

    //签到接口
    public static String qiandUrl = baseUrl + "/behaviors/qiand";

    //获取首页游戏广告信息
    public static String gameVideoUrl = baseUrl + "/game/video";

    //收藏短剧列表
    public static String collectSkitsUrl = baseUrl + "/video/collect_skits";

    //点击推荐短剧图标接口
    public static String collectUrl = baseUrl + "/video/collect";

    //获取七个推荐短剧图标的接口
    public static String videoUrl = baseUrl + "/video/video";

    //首页每日任务接口
    public static String renwjlUrl = baseUrl + "/behaviors/renwjl";

    //看小视频接口
    public static String playVideoUrl = baseUrl + "/video/play_video";

    //片库页面接口
    public static String discoverUrl = baseUrl + "/video/discover";

    //播放页面片库类型接口
    public static String videoTypesUrl = baseUrl + "/video/video_types";

    //搜索片库页面接口
    public static String searchUrl = baseUrl + "/video/search";

    //添加token信息接口
    public static String saveFirebaseTokenUrl = baseUrl + "/behaviors/save_firebase_token";

    //接收用户消息接口
    public static String firebaseMessageUrl = baseUrl + "/behaviors/firebase_message ";

    //绑定提现账户信息接口
    public static String bangdtxUrl = baseUrl + "/behaviors/bangdtx";

    //上传用户信息同步接口
    public static String syncFlagUrl = baseUrl + "/behaviors/sync_flag";

    //兜底片头地址获取
    public static String updateSkitUrl = baseUrl + "/update_skit";

    public static String jiangliUrl = baseUrl + "/game/jiangl";

    /**
     * Repeats each endpoint initializer against the current baseUrl and regionalHost. A new URL
     * field must be added both above and here, or it will keep its load-time host after init().
     * The order of the assignments does not matter, since each reads only baseUrl, regionalHost or
     * the system property, never another endpoint field.
     */
    private static void refreshUrls() {
        peizRootUrl = baseUrl + "/peiz";
        // Re-reads the property for the same reason as the initializer: its default host differs
        // from baseUrl's.
        appUpdateUrl = System.getProperty("freedrama.host", "https://update.shortdrama.example") + "/app_update?package_name=";
        ziddlLoginUrl = baseUrl +  "/login/ziddl";
        userInfoUrl = baseUrl + "/behaviors/yonghxx";
        youkdlLoginUrl = baseUrl + "/login/youkdl";
        peizUrl = baseUrl + "/behaviors/peiz";
        getRedUrl = baseUrl + "/game/get_red";
        getAdRedUrl = baseUrl + "/game/get_ad_red";
        taskInfoUrl = baseUrl + "/task/get_task_info";
        videoTaskUrl = baseUrl + "/task/video_task";
        achRewardUrl = baseUrl + "/task/get_ach_reward";
        adTaskUrl = baseUrl + "/task/get_ad_task";
        checkTxInfoUrl = baseUrl + "/behaviors/check_tx_info";
        circleReportUrl = baseUrl + "/video/circle_report";
        circleSubmitUrl = baseUrl + "/video/circle_submit";
        unlockPupUrl = baseUrl + "/video/unlock_pup";
        kuaissjUrl = baseUrl + "/game/kuaissj";
        tixxxUrl = baseUrl + "/behaviors/tixxx";
        xianjtxUrl = baseUrl + "/behaviors/xianjtx";
        cashExtractUrl = baseUrl + "/behaviors/cash_extract";
        bangdtxNewUrl = baseUrl + "/behaviors/bangdtx_new";
        goldExtractInfoUrl = baseUrl + "/behaviors/gold_extract_info";
        goldExtractUrl = baseUrl + "/behaviors/gold_extract";
        tixjlUrl = baseUrl + "/behaviors/tixjl";
        clockTaskListUrl = baseUrl + "/task/get_clock_task_list";
        editAddressUrl = baseUrl + "/lucky/edit_address";
        choujUrl = baseUrl + "/lucky/chouj";
        shipcjUrl = baseUrl + "/lucky/shipcj";
        choujxxUrl = baseUrl + "/lucky/choujxx";
        tixjyUrl = baseUrl + "/behaviors/tixjy";
        pickChannelUrl = baseUrl + "/behaviors/pick_channel";
        regionalValidationUrl = regionalHost + "/regional_validation";
        hotSkitUrl = baseUrl + "/video/hot_skit";
        choiceSkitsUrl = baseUrl + "/video/choice_skits";
        renwxxUrl = baseUrl + "/behaviors/renwxx";
        qiandUrl = baseUrl + "/behaviors/qiand";
        gameVideoUrl = baseUrl + "/game/video";
        collectSkitsUrl = baseUrl + "/video/collect_skits";
        collectUrl = baseUrl + "/video/collect";
        videoUrl = baseUrl + "/video/video";
        renwjlUrl = baseUrl + "/behaviors/renwjl";
        playVideoUrl = baseUrl + "/video/play_video";
        discoverUrl = baseUrl + "/video/discover";
        videoTypesUrl = baseUrl + "/video/video_types";
        searchUrl = baseUrl + "/video/search";
        saveFirebaseTokenUrl = baseUrl + "/behaviors/save_firebase_token";
        firebaseMessageUrl = baseUrl + "/behaviors/firebase_message ";
        bangdtxUrl = baseUrl + "/behaviors/bangdtx";
        syncFlagUrl = baseUrl + "/behaviors/sync_flag";
        updateSkitUrl = baseUrl + "/update_skit";
        jiangliUrl = baseUrl + "/game/jiangl";

    }

    public static void init() {
        baseUrl = System.getProperty("freedrama.host", "https://api.shortdrama.example");
        // Must follow the baseUrl assignment so assetHost picks up the new host. It is set here
        // because refreshUrls() leaves it alone.
        assetHost = baseUrl;
        refreshUrls();

        LogUtils.log("path1",baseUrl+"111");
    }

}
