/*
 * Names of analytics events, kept as string constants with no behavior. The name that callers pass
 * on is the string value, so renaming a field changes nothing at run time, while editing a value
 * changes the event name for every caller. The values come in styles: upper-case hyphenated BEGIN-
 * names, a u_ prefix on most, a b_ prefix on four, and one value with no prefix. Spelling is
 * exact, so near variants such as middle1 and middle_1 are different names.
 */
package com.Free.Drama.common.record;

import com.torlerel.drama.utils.ViewUtils;

/**
 * Every field except showInfopage is a compile-time constant, which javac copies into the class
 * files of its callers. After such a value is changed, those callers must be recompiled to see the
 * new value.
 */
public class EventNames {
    /**
     * Built at class load from ViewUtils.getWithdrawKey(), so this one is not a constant. It cannot be a
     * switch label or annotation value, and callers read it at run time.
     */
    public static final String showInfopage = "u_show_" + ViewUtils.getWithdrawKey() + "al_infopage";
    /**
     * These six use upper-case words joined by hyphens, the same form as the literal event names
     * in RecordEvents, unlike the lower-case underscore names that follow.
     */
    public static final String beginLaunchProgramExecute = "BEGIN-LAUNCH-PROGRAM-EXECUTE";
    public static final String beginWatchMediaVisibleShow = "BEGIN-WATCH-MEDIA-VISIBLE-SHOW";
    public static final String beginWatchMediaLoadingStart = "BEGIN-WATCH-MEDIA-LOADING-START";
    public static final String beginWatchMediaTerminateExit = "BEGIN-WATCH-MEDIA-TERMINATE-EXIT";
    public static final String beginDisplayCompensationOffer = "BEGIN-DISPLAY-COMPENSATION-OFFER";
    public static final String beginCompensationMalfunctionFail = "BEGIN-COMPENSATION-MALFUNCTION-FAIL";
    /**
     * From here on, most values are u_ followed by the field name in snake case, e.g. clickPrivacy
     * holds u_click_privacy.
     */
    public static final String clickPrivacy = "u_click_privacy";
    /**
     * The only value that has no u_, b_ or BEGIN- prefix.
     */
    public static final String appHotLaunch = "app_hot_launch";
    public static final String startApp = "u_start_app";
    public static final String enterMainApp = "u_enter_main_app";
    public static final String clickForceTempContinue = "u_click_force_temp_continue";
    public static final String clickForceTempDouble = "u_click_force_temp_double";
    /**
     * The first of the four b_ values; the others are lookVideoOnadclick, finishVideo and
     * startApplication.
     */
    public static final String splashColdAdTimeout = "b_splash_cold_ad_timeout";
    public static final String clickBackDialog = "u_click_back_dialog";
    public static final String showBackDialog = "u_show_back_dialog";
    public static final String showForceTempDialog = "u_show_force_temp_dialog";
    public static final String enterHome = "u_enter_home";
    public static final String lookVideoOnadclick = "b_look_video_onadclick";
    public static final String finishVideo = "b_finish_video";
    public static final String clickMoneyicon = "u_click_moneyicon";
    public static final String checkInfo = "u_check_info";
    /**
     * The home-start values are numbered 1 to 5 but declared out of order (3, 1, 2, 4, 5); the
     * digit in each field name matches the digit in its value.
     */
    public static final String startHome3 = "u_start_home_3";
    public static final String startHome1 = "u_start_home_1";
    public static final String clickBuyVolume = "u_click_buy_volume";
    public static final String showBuyVolumeDialog = "u_show_buy_volume_dialog";
    public static final String startVideoEnd = "u_start_video_end";
    public static final String startVideoPlay = "u_start_video_play";
    /**
     * The value puts push before show, unlike the show-first names such as showBackDialog.
     */
    public static final String pushShow = "u_push_show";
    public static final String startHome2 = "u_start_home_2";
    public static final String tagPageChange = "u_tag_page_change";
    public static final String clickTaskIcon = "u_click_task_icon";
    public static final String clickFindIcon = "u_click_find_icon";
    public static final String clickService = "u_click_service";
    public static final String clickHomeBtn = "u_click_home_btn";
    public static final String showShortCut = "u_show_short_cut";
    /**
     * The value word order follows the field words, so this one is start_request while the next
     * two are request_success and request_error.
     */
    public static final String startRequest = "u_start_request";
    public static final String requestSuccess = "u_request_success";
    public static final String requestError = "u_request_error";
    public static final String clickDramaList = "u_click_drama_list";
    public static final String showDramaList = "u_show_drama_list";
    public static final String clickHomeListDrama = "u_click_home_list_drama";
    public static final String clickCircleDoubleBtn = "u_click_circle_double_btn";
    public static final String clickBackBannerDrama = "u_click_back_banner_drama";
    public static final String loadNewPage = "u_load_new_page";
    public static final String dramaClickPause = "u_drama_click_pause";
    public static final String startHome4 = "u_start_home_4";
    /**
     * middle2Scroll and middle1Scroll use middle1 and middle2 with no underscore, while
     * clickMiddle1Btn holds middle_1; a search by one spelling will not find the other.
     */
    public static final String middle2Scroll = "u_middle2_scroll";
    public static final String startVideoEfficient = "u_start_video_efficient";
    public static final String startHome5 = "u_start_home_5";
    public static final String startVideoComplete = "u_start_video_complete";
    public static final String detailVideoPlay = "u_detail_video_play";
    public static final String startTime = "u_start_time";
    public static final String showUnlockDramaDialog = "u_show_unlock_drama_dialog";
    public static final String clickUnlockDramaClose = "u_click_unlock_drama_close";
    public static final String clickUnlockDramaBtn = "u_click_unlock_drama_btn";
    public static final String startGy = "u_start_gy";
    public static final String gySuccess = "u_gy_success";
    /**
     * Both failure names spell failer in the field and in the value; callers pass this exact
     * string.
     */
    public static final String gyFailer = "u_gy_failer";
    public static final String gyDramaSuccess = "u_gy_drama_success";
    public static final String gyDramaFailer = "u_gy_drama_failer";
    public static final String clickCollectionBtn = "u_click_collection_btn";
    public static final String loadNewPageError = "u_load_new_page_error";
    public static final String clickMiddle1Btn = "u_click_middle_1_btn";
    /**
     * The drama_click_ values put the place before the action, unlike click_ names such as
     * clickCollectionBtn, so search by the full value.
     */
    public static final String dramaClickAddCollectionBtn = "u_drama_click_add_collection_btn";
    public static final String dramaClickUnCollectionBtn = "u_drama_click_un_collection_btn";
    public static final String dramaClickChoiceSkits = "u_drama_click_choice_skits";
    public static final String middle1Scroll = "u_middle1_scroll";
    public static final String dramaClickChoiceSkitsWithDesc = "u_drama_click_choice_skits_with_desc";
    public static final String switchResolution = "u_switch_resolution";
    public static final String switchSpeed = "u_switch_speed";
    public static final String clickMineIcon = "u_click_mine_icon";
    public static final String clickTopTag = "u_click_top_tag";
    public static final String clickSearchBtn = "u_click_search_btn";
    public static final String clickHistoryBtn = "u_click_history_btn";
    public static final String clickBigRecently = "u_click_big_recently";
    public static final String clickSmallRecently = "u_click_small_recently";
    public static final String showLevelDialog = "u_show_level_dialog";
    public static final String clickQuickLevel = "u_click_quick_level";
    public static final String roundSettleDouble = "u_round_settle_double";
    public static final String roundSettleDirect = "u_round_settle_direct";
    public static final String clickCircleDoubleClose = "u_click_circle_double_close";
    public static final String roundProgressEnd = "u_round_progress_end";
    public static final String showRoundDialog = "u_show_round_dialog";
    /**
     * The find_ values follow the same place-first pattern as the drama_click_ ones.
     */
    public static final String findClickChoiceSkits = "u_find_click_choice_skits";
    public static final String findClickCollectionBtn = "u_find_click_collection_btn";
    public static final String findDramaPlay = "u_find_drama_play";
    public static final String showBigBarrage = "u_show_big_barrage";
    public static final String findScrollChange = "u_find_scroll_change";
    public static final String backPressed = "u_back_pressed";
    public static final String videoPlayError = "u_video_play_error";
    /**
     * videoErrorScroll1 and videoErrorScroll2 attach the digit with no underscore (scroll1), while
     * showGuideForWd1 and showGuideForWd2 use wd_1 and wd_2.
     */
    public static final String videoErrorScroll1 = "u_video_error_scroll1";
    public static final String videoErrorScroll2 = "u_video_error_scroll2";
    public static final String clickBannerDrama = "u_click_banner_drama";
    public static final String showGuide = "u_show_guide";
    public static final String showReward = "u_show_reward";
    public static final String showNewsGuide = "u_show_news_guide";
    public static final String selfGyTimeout = "u_self_gy_timeout";
    public static final String settingPageShow = "u_setting_page_show";
    public static final String showLevelUpDialog = "u_show_level_up_dialog";
    public static final String rubbishUser = "u_rubbish_user";
    public static final String showWelcomeDialog = "u_show_welcome_dialog";
    public static final String clickWelcomeDialog = "u_click_welcome_dialog";
    public static final String bindTxSuccess = "u_bind_tx_success";
    public static final String bindChannelSuccess = "u_bind_channel_success";
    /**
     * The field name is upper case, unlike its neighbours, and its value u_click_bind_channel does
     * not follow the field words; look it up by its value when tracing events.
     */
    public static final String BIND_ACCOUNT_CLICK = "u_click_bind_channel";
    public static final String showGoldWithGuide1 = "u_show_gold_with_guide1";
    public static final String clickGoldTxBtn = "u_click_gold_tx_btn";
    public static final String showGoldWithGuide2 = "u_show_gold_with_guide2";
    public static final String showPushRewardDialog = "u_show_push_reward_dialog";
    public static final String clickAdPushRewardDialog = "u_click_ad_push_reward_dialog";
    public static final String clickClosePushRewardDialog = "u_click_close_push_reward_dialog";
    public static final String clickCoinBtn = "u_click_coin_btn";
    public static final String showCoinWithDialog = "u_show_coin_with_dialog";
    public static final String clickSignCanBtn = "u_click_sign_can_btn";
    public static final String showSignDialog = "u_show_sign_dialog";
    public static final String receiveCollectCash = "u_receive_collect_cash";
    public static final String showCircleDoubleDialog = "u_show_circle_double_dialog";
    public static final String receiveTask = "u_receive_task";
    public static final String clickTaskGoReceiveBtn = "u_click_task_go_receive_btn";
    public static final String clickTaskGoAdBtn = "u_click_task_go_ad_btn";
    public static final String clickTaskGoComBtn = "u_click_task_go_com_btn";
    public static final String clickTaskDoubleBtn = "u_click_task_double_btn";
    public static final String clickTaskDoubleClose = "u_click_task_double_close";
    public static final String showTaskDoubleDialog = "u_show_task_double_dialog";
    public static final String clickWithdrawalWith = "u_click_withdrawal_with";
    public static final String withdrawalEnter = "u_withdrawal_enter";
    public static final String showPrizeAddressDialog = "u_show_prize_address_dialog";
    public static final String clickPrizeSubmitDialog = "u_click_prize_submit_dialog";
    public static final String clickPrizeUse = "u_click_prize_use";
    public static final String showGuideForTask = "u_show_guide_for_task";
    public static final String showGuideForSign = "u_show_guide_for_sign";
    public static final String showGuideForCircle = "u_show_guide_for_circle";
    public static final String showGuideForCanWd = "u_show_guide_for_can_wd";
    public static final String showWithdrawalSuccess = "u_show_withdrawal_success";
    public static final String showGuideForWd = "u_show_guide_for_wd";
    public static final String showGuideForWd1 = "u_show_guide_for_wd_1";
    public static final String showGuideForWd2 = "u_show_guide_for_wd_2";
    public static final String showWdWatchDramaPop = "u_show_wd_watch_drama_pop";
    public static final String clickWdTxBtn = "u_click_wd_tx_btn";
    public static final String clickWdBtn = "u_click_wd_btn";
    public static final String showWdHideCondition = "u_show_wd_hide_condition";
    public static final String txSuccess = "u_tx_success";
    public static final String withdrawalRecord = "u_withdrawal_record";
    public static final String clickWdItem = "u_click_wd_item";
    public static final String showBindInfoDialog = "u_show_bind_info_dialog";
    /**
     * The last of the four b_ values; it is declared after the u_ block and not with the BEGIN-
     * names near the top.
     */
    public static final String startApplication = "b_start_application";
}
