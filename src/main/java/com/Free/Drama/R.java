package com.Free.Drama;

/**
 * @brief AAPT 用于生成资源 ID 的定义，引用了整个项目中的资源文件，提供了通过代码中引用资源ID的方法
 */
public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cash_up_anim = 2130771996;

        public static final int circle_cash_anim = 2130771997;

        public static final int dialog_center_in = 2130772002;

        public static final int dialog_center_out = 2130772003;

        public static final int dialog_enter_bottom = 2130772004;

        public static final int dialog_enter_top = 2130772005;

        public static final int dialog_exit_bottom = 2130772006;

        public static final int dialog_exit_top = 2130772007;

        public static final int hide_auto_cash_anim = 2130772009;

        public static final int light_animation = 2130772010;

        public static final int poo_animation1 = 2130772028;

        public static final int poo_animation2 = 2130772029;

        public static final int popup_enter = 2130772032;

        public static final int popup_exit = 2130772033;

        public static final int recently_hide_alpha = 2130772034;

        public static final int recently_show_alpha = 2130772035;

        public static final int rotation_animation = 2130772036;

        public static final int scale_alpha_redview = 2130772037;

        public static final int scale_coin = 2130772038;

        public static final int scale_disappear_to_center = 2130772039;

        public static final int scale_zl = 2130772040;

        public static final int show_auto_cash_anim = 2130772041;

        public static final int slide_in_left = 2130772042;

        public static final int slide_in_right = 2130772043;

        public static final int slide_in_top = 2130772044;

        public static final int slide_out_left = 2130772045;

        public static final int slide_out_right = 2130772046;

        public static final int slide_out_top = 2130772047;

        public static final int zoom_enter_from_view = 2130772057;

        public static final int zoom_exit_to_view = 2130772058;

        private anim() {
        }
    }

    public static final class attr {
        public static final int Type = 2130968578;

        public static final int dialog = 2130969021;

        public static final int ratio = 2130969657;

        public static final int strokeColor = 2130969810;

        public static final int strokeWidth = 2130969811;

        private attr() {
        }
    }

    public static final class color {
        public static final int appbox_main_color = 2131100007;

        public static final int appbox_theme_color = 2131100008;

        public static final int black = 2131100034;

        public static final int black80 = 2131100035;

        public static final int black85 = 2131100036;

        public static final int blur_placeholder = 2131100956;

        public static final int colorAccent = 2131100064;

        public static final int colorOverlay = 2131100065;

        public static final int colorPrimary = 2131100066;

        public static final int colorPrimaryDark = 2131100067;

        public static final int colorWhite = 2131100068;

        public static final int cover_placeholder = 2131100955;

        public static final int dialog_backaground = 2131100119;

        public static final int grey_primary = 2131100137;

        public static final int guide_bg_color = 2131100138;

        public static final int main_color = 2131100603;

        public static final int notification_color = 2131100887;

        public static final int purple_200 = 2131100901;

        public static final int purple_500 = 2131100902;

        public static final int purple_700 = 2131100903;

        public static final int red_btn_color = 2131100905;

        public static final int setting_title_bg = 2131100912;

        public static final int switch_danmaku_thumb_tint = 2131100913;

        public static final int switch_danmaku_track_tint = 2131100914;

        public static final int teal_200 = 2131100921;

        public static final int teal_700 = 2131100922;

        public static final int text_level_stroke = 2131100923;

        public static final int text_stroke = 2131100924;

        public static final int trans = 2131100927;

        public static final int white = 2131100950;

        public static final int white20 = 2131100951;

        public static final int white50 = 2131100952;

        public static final int white60 = 2131100953;

        public static final int word_normal_color = 2131100954;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cashing_item_height = 2131165557;

        public static final int lottery_guess_small_item = 2131165739;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_icon = 2131230850;

        public static final int arrow_down = 2131230904;

        public static final int avatar_default = 2131230905;

        public static final int back_banner_bg = 2131230908;

        public static final int barrage_bg = 2131230909;

        public static final int barrage_bg2 = 2131230910;

        public static final int barrage_bg_wd = 2131230911;

        public static final int barrage_big_bg = 2131230912;

        public static final int barrage_off = 2131230913;

        public static final int barrage_on = 2131230914;

        public static final int barrage_view3_bg = 2131230915;

        public static final int bg_333333_round = 2131230916;

        public static final int bg_555555_round = 2131230917;

        public static final int bg_black_round_6dp = 2131230918;

        public static final int bg_de5d00_round = 2131230919;

        public static final int bg_e7601f_round = 2131230920;

        public static final int bg_e88259_round = 2131230921;

        public static final int bg_fa2f13_ffa741_round = 2131230922;

        public static final int bg_fef3f1_round = 2131230923;

        public static final int bg_ffa741_fa2f13_round = 2131230924;

        public static final int bg_hot_card = 2131230925;

        public static final int bg_more_popup_option_selected = 2131230926;

        public static final int bg_more_popup_option_unselected = 2131230927;

        public static final int bg_more_popup_options_container = 2131230928;

        public static final int bg_new_card = 2131230929;

        public static final int bg_player_more_popup = 2131230930;

        public static final int bg_round_red_circle = 2131230931;

        public static final int bg_round_white_cirle = 2131230932;

        public static final int bind_wd_bg = 2131231076;

        public static final int bind_wd_title = 2131231077;

        public static final int bind_wh = 2131231078;

        public static final int bing_wd_btn = 2131231079;

        public static final int blur_image_bg = 2131231081;

        public static final int blur_image_bg2 = 2131231082;

        public static final int btn_dialog_bg = 2131231109;

        public static final int cashing_item_no_select = 2131231114;

        public static final int cashing_item_select = 2131231115;

        public static final int cashing_level_green = 2131231116;

        public static final int cashing_level_yellow = 2131231117;

        public static final int choose_can_co_btn = 2131231123;

        public static final int choose_index = 2131231124;

        public static final int choose_index_top_bg = 2131231125;

        public static final int choose_uncan_co_btn = 2131231126;

        public static final int circle_logo = 2131231127;

        public static final int circle_shape = 2131231129;

        public static final int close_with_circle = 2131231131;

        public static final int coin_item_bottom_bg = 2131231132;

        public static final int coin_item_lock = 2131231133;

        public static final int coin_top_bg = 2131231134;

        public static final int collect = 2131231135;

        public static final int collected = 2131231136;

        public static final int comm_main_color_dialog_drawable = 2131231137;

        public static final int common_small_yellow_btn = 2131231157;

        public static final int common_small_yellow_btn2 = 2131231158;

        public static final int config_more = 2131231159;

        public static final int confirmation_center_shape = 2131231160;

        public static final int confirmation_et_shape = 2131231161;

        public static final int custom_ad_bg = 2131231162;

        public static final int custom_ad_btn = 2131231163;

        public static final int custom_ad_icon_bg = 2131231164;

        public static final int custom_gg_btn_bg = 2131231165;

        public static final int custom_gg_gray_btn_bg = 2131231166;

        public static final int custom_tab_indicator_boy = 2131231167;

        public static final int custom_tab_indicator_girl = 2131231168;

        public static final int custom_tab_indicator_yellow = 2131231169;

        public static final int dana_no_select = 2131231170;

        public static final int dana_select = 2131231171;

        public static final int default_big_image = 2131231172;

        public static final int default_small_image = 2131231173;

        public static final int dialog_ad_toast_caidai_bg = 2131231179;

        public static final int dialog_base_bg = 2131231180;

        public static final int dialog_btn_bg = 2131231181;

        public static final int dialog_btn_gray_bg = 2131231182;

        public static final int dialog_btn_gray_bg2 = 2131231183;

        public static final int dialog_card_item_bg = 2131231184;

        public static final int dialog_card_pro_bg = 2131231185;

        public static final int dialog_close = 2131231186;

        public static final int dialog_input_top_bg = 2131231187;

        public static final int dialog_level_pro_bg = 2131231188;

        public static final int dialog_lottery_pro_bg = 2131231189;

        public static final int dialog_push_bg = 2131231190;

        public static final int dialog_ratio_arrow = 2131231191;

        public static final int dialog_ratio_btn = 2131231192;

        public static final int dialog_ratio_new_card = 2131231193;

        public static final int dialog_ratio_old_card = 2131231194;

        public static final int dialog_reward_btn_gray_bg = 2131231195;

        public static final int dialog_round_c_iv = 2131231196;

        public static final int dialog_round_double_tv_bg2 = 2131231197;

        public static final int dialog_round_end_guide_title = 2131231198;

        public static final int dialog_round_end_max = 2131231199;

        public static final int dialog_round_end_title = 2131231200;

        public static final int dialog_round_pro_bg = 2131231201;

        public static final int dialog_round_reward_progress = 2131231202;

        public static final int dialog_time_auto = 2131231203;

        public static final int dialog_time_auto_gray = 2131231204;

        public static final int dialog_tomorrow_btn_bg = 2131231205;

        public static final int dialog_top_bg = 2131231206;

        public static final int dialog_top_yellow_bg = 2131231207;

        public static final int dialog_with_success_bg = 2131231208;

        public static final int dialog_withdraw_bg = 2131231209;

        public static final int dialog_yellow_bg = 2131231210;

        public static final int discover_ad = 2131231211;

        public static final int discover_bottom_bg = 2131231212;

        public static final int discover_go_detail = 2131231213;

        public static final int discover_pop_bg = 2131231214;

        public static final int discover_withdraw_tip_bg = 2131231215;

        public static final int female_tag = 2131231311;

        public static final int force_tc_bg = 2131231312;

        public static final int force_title = 2131231313;

        public static final int go_pay_no_select = 2131231314;

        public static final int go_pay_select = 2131231315;

        public static final int gold_with_tips_pop = 2131231316;

        public static final int guide1_hand = 2131231319;

        public static final int guide_1_circle = 2131231320;

        public static final int guide_2 = 2131231321;

        public static final int guide_2_arrow = 2131231322;

        public static final int guide_3 = 2131231323;

        public static final int guide_3_arrow = 2131231324;

        public static final int guide_5 = 2131231325;

        public static final int guide_5_arrow = 2131231326;

        public static final int guide_arrow_down = 2131231327;

        public static final int guide_bg = 2131231328;

        public static final int guide_coin_arrow = 2131231329;

        public static final int hand_guide_song = 2131231330;

        public static final int history_item_title = 2131231331;

        public static final int history_no_content = 2131231332;

        public static final int home_boy_bg = 2131231333;

        public static final int home_card_tv_bg = 2131231334;

        public static final int home_cover_bg = 2131231335;

        public static final int home_girl_bg = 2131231336;

        public static final int home_search = 2131231337;

        public static final int home_sub_tab_selected_bg = 2131231338;

        public static final int home_tab_zhe = 2131231339;

        public static final int home_tag_bg = 2131231340;

        public static final int home_tag_se_bg = 2131231341;

        public static final int icon_more_popup = 2131231397;

        public static final int icon_search = 2131231398;

        public static final int input_address_et_bg = 2131231401;

        public static final int input_address_gray_bg = 2131231402;

        public static final int input_address_gray_bg2 = 2131231403;

        public static final int input_close = 2131231404;

        public static final int item_back_banner_cover = 2131231405;

        public static final int item_banner_cover = 2131231406;

        public static final int item_image_cash_bg = 2131231407;

        public static final int item_ranking_1 = 2131231408;

        public static final int item_ranking_2 = 2131231409;

        public static final int item_ranking_3 = 2131231410;

        public static final int item_ranking_bg = 2131231411;

        public static final int item_task_1 = 2131231412;

        public static final int item_task_2 = 2131231413;

        public static final int item_task_3 = 2131231414;

        public static final int item_task_ad_bg = 2131231415;

        public static final int item_task_bg = 2131231416;

        public static final int item_wd_xuan = 2131231417;

        public static final int item_withdraw_bg = 2131231418;

        public static final int jz_progress_to_bottom = 2131231454;

        public static final int launcher_bg = 2131231475;

        public static final int launcher_logo = 2131231476;

        public static final int launges_shape1 = 2131231477;

        public static final int launges_shape2 = 2131231478;

        public static final int left_white_black = 2131231480;

        public static final int level_center_bg = 2131231481;

        public static final int limited_tips_bg = 2131231482;

        public static final int limited_wd_bg = 2131231483;

        public static final int loading_font = 2131231484;

        public static final int loading_icon = 2131231485;

        public static final int loading_pic_1 = 2131231486;

        public static final int loading_pic_10 = 2131231487;

        public static final int loading_pic_11 = 2131231488;

        public static final int loading_pic_12 = 2131231489;

        public static final int loading_pic_13 = 2131231490;

        public static final int loading_pic_14 = 2131231491;

        public static final int loading_pic_15 = 2131231492;

        public static final int loading_pic_16 = 2131231493;

        public static final int loading_pic_17 = 2131231494;

        public static final int loading_pic_18 = 2131231495;

        public static final int loading_pic_19 = 2131231496;

        public static final int loading_pic_2 = 2131231497;

        public static final int loading_pic_20 = 2131231498;

        public static final int loading_pic_21 = 2131231499;

        public static final int loading_pic_22 = 2131231500;

        public static final int loading_pic_23 = 2131231501;

        public static final int loading_pic_24 = 2131231502;

        public static final int loading_pic_25 = 2131231503;

        public static final int loading_pic_26 = 2131231504;

        public static final int loading_pic_27 = 2131231505;

        public static final int loading_pic_28 = 2131231506;

        public static final int loading_pic_29 = 2131231507;

        public static final int loading_pic_3 = 2131231508;

        public static final int loading_pic_30 = 2131231509;

        public static final int loading_pic_31 = 2131231510;

        public static final int loading_pic_32 = 2131231511;

        public static final int loading_pic_33 = 2131231512;

        public static final int loading_pic_34 = 2131231513;

        public static final int loading_pic_35 = 2131231514;

        public static final int loading_pic_4 = 2131231515;

        public static final int loading_pic_5 = 2131231516;

        public static final int loading_pic_6 = 2131231517;

        public static final int loading_pic_7 = 2131231518;

        public static final int loading_pic_8 = 2131231519;

        public static final int loading_pic_9 = 2131231520;

        public static final int lottery_progress_bg = 2131231521;

        public static final int male_tag = 2131231533;

        public static final int metode_icon1 = 2131231698;

        public static final int metode_icon2 = 2131231699;

        public static final int metode_icon3 = 2131231700;

        public static final int metode_icon4 = 2131231701;

        public static final int middle1_bottom = 2131231702;

        public static final int middle2_bottom_bg = 2131231703;

        public static final int middle2_center_bg = 2131231704;

        public static final int middle2_top_bg = 2131231705;

        public static final int middle2_txt = 2131231706;

        public static final int middle3_txt = 2131231707;

        public static final int middle_2_bg = 2131231708;

        public static final int middle_bg = 2131231709;

        public static final int middle_bg2 = 2131231710;

        public static final int middle_circle1 = 2131231711;

        public static final int middle_circle2 = 2131231712;

        public static final int middle_duigou = 2131231713;

        public static final int middle_next = 2131231714;

        public static final int mm_bottom_bg = 2131231715;

        public static final int more_bottom_arrow = 2131231727;

        public static final int more_top_arrow = 2131231728;

        public static final int movie_tag_bg = 2131231729;

        public static final int my_coin = 2131231767;

        public static final int my_icon = 2131231768;

        public static final int net_work = 2131231774;

        public static final int new_tag = 2131231775;

        public static final int normal_bai = 2131231776;

        public static final int notification_btn = 2131231784;

        public static final int ovo_no_select = 2131231794;

        public static final int ovo_select = 2131231795;

        public static final int pagbank_icon = 2131231796;

        public static final int pagbank_icon_s = 2131231797;

        public static final int play_bottom_bg = 2131231799;

        public static final int play_top_bg = 2131231800;

        public static final int player_speed_bg = 2131231801;

        public static final int pop_selected_bg = 2131231803;

        public static final int popular_bottom_bg = 2131231804;

        public static final int popular_tag = 2131231805;

        public static final int popup_background = 2131231806;

        public static final int profile_enter = 2131231808;

        public static final int profile_icon_fd = 2131231809;

        public static final int profile_icon_mysave = 2131231810;

        public static final int profile_icon_setting = 2131231811;

        public static final int profile_icon_txt = 2131231812;

        public static final int profile_watch_history = 2131231813;

        public static final int progress_circle = 2131231814;

        public static final int progress_with_push_bg = 2131231815;

        public static final int progress_with_task_bg = 2131231816;

        public static final int progress_with_wd_bg = 2131231817;

        public static final int progress_with_yellow_bg = 2131231818;

        public static final int push_play = 2131231831;

        public static final int push_tag_red = 2131231832;

        public static final int qiwi_icon = 2131231833;

        public static final int rating_bar_bg = 2131231834;

        public static final int rating_bar_can_btn = 2131231835;

        public static final int rating_bar_close_iv = 2131231836;

        public static final int rating_bar_uncan_btn = 2131231837;

        public static final int ratio_title = 2131231838;

        public static final int recently_close = 2131231839;

        public static final int record_line = 2131231840;

        public static final int rectangle_1 = 2131231841;

        public static final int red_with_back = 2131231842;

        public static final int reward_more_guang = 2131231843;

        public static final int reward_more_money = 2131231844;

        public static final int right_icon = 2131231845;

        public static final int round_bottom_bg = 2131231846;

        public static final int save_no_content = 2131231847;

        public static final int search_back = 2131231848;

        public static final int search_bg_shape = 2131231849;

        public static final int search_no_content = 2131231850;

        public static final int search_trash = 2131231851;

        public static final int search_xl_arrow = 2131231852;

        public static final int search_xs_arrow = 2131231853;

        public static final int second_dialog_close = 2131231854;

        public static final int seek_poster_normal = 2131231855;

        public static final int seek_poster_press = 2131231856;

        public static final int seek_poster_slector = 2131231857;

        public static final int seekbar_thumb = 2131231858;

        public static final int seekbar_track = 2131231859;

        public static final int select_bai = 2131231860;

        public static final int select_huang = 2131231861;

        public static final int selesaikan_bg = 2131231862;

        public static final int selesaikan_center_bg = 2131231863;

        public static final int setting_level = 2131231864;

        public static final int shape_reward_toast_bg = 2131231865;

        public static final int shopee_pay_no_select = 2131231866;

        public static final int shopee_pay_select = 2131231867;

        public static final int sign_1_light = 2131231868;

        public static final int sign_1_money = 2131231869;

        public static final int sign_1_nomal_old_bg = 2131231870;

        public static final int sign_1_normal_bg = 2131231871;

        public static final int sign_1_old_select_bg = 2131231872;

        public static final int sign_1_select_bg = 2131231873;

        public static final int sign_7_money = 2131231874;

        public static final int sign_7_normal_bg = 2131231875;

        public static final int sign_7_old_select_bg = 2131231876;

        public static final int sign_7_select_bg = 2131231877;

        public static final int sign_btn_bg = 2131231878;

        public static final int sign_dui = 2131231879;

        public static final int sign_max_bg = 2131231880;

        public static final int sign_more = 2131231881;

        public static final int sign_old_dui = 2131231882;

        public static final int small_icon = 2131231883;

        public static final int small_off = 2131231884;

        public static final int small_play = 2131231885;

        public static final int splash_window_bg = 2131231886;

        public static final int star_gray = 2131231887;

        public static final int star_yellow = 2131231888;

        public static final int status_lock = 2131231889;

        public static final int status_playing = 2131231890;

        public static final int tab_1 = 2131231891;

        public static final int tab_2 = 2131231892;

        public static final int tab_3 = 2131231893;

        public static final int tab_4 = 2131231894;

        public static final int tab_5 = 2131231895;

        public static final int tab_6 = 2131231896;

        public static final int tab_7 = 2131231897;

        public static final int tab_8 = 2131231898;

        public static final int tab_9 = 2131231899;

        public static final int tab_explore = 2131231900;

        public static final int tab_explore_select = 2131231901;

        public static final int tab_home = 2131231902;

        public static final int tab_home_select = 2131231903;

        public static final int tab_rewards = 2131231904;

        public static final int tab_rewards_select = 2131231905;

        public static final int tab_user = 2131231906;

        public static final int tab_user_select = 2131231907;

        public static final int tab_withdraw_select = 2131231908;

        public static final int tab_zf_1 = 2131231909;

        public static final int tab_zf_2 = 2131231910;

        public static final int tab_zf_3 = 2131231911;

        public static final int tab_zf_4 = 2131231912;

        public static final int tab_zf_5 = 2131231913;

        public static final int tab_zf_6 = 2131231914;

        public static final int tab_zf_7 = 2131231915;

        public static final int tab_zf_8 = 2131231916;

        public static final int tab_zf_9 = 2131231917;

        public static final int tag_hot_bq = 2131231918;

        public static final int tag_new_bq = 2131231919;

        public static final int tag_recommend_bq = 2131231920;

        public static final int task_ad_btn_bg = 2131231921;

        public static final int task_bg = 2131231922;

        public static final int task_can = 2131231923;

        public static final int task_daily_bg = 2131231924;

        public static final int task_daily_old_bg = 2131231925;

        public static final int task_dialog_coin = 2131231926;

        public static final int task_dialog_light = 2131231927;

        public static final int task_dialog_money = 2131231928;

        public static final int task_max_bg = 2131231929;

        public static final int task_money = 2131231930;

        public static final int task_normal_circle = 2131231931;

        public static final int task_qipao = 2131231932;

        public static final int task_red_circle = 2131231933;

        public static final int task_red_point = 2131231934;

        public static final int task_title1 = 2131231935;

        public static final int task_title2 = 2131231936;

        public static final int task_top_money = 2131231937;

        public static final int temp_episode = 2131231938;

        public static final int temp_hd = 2131231939;

        public static final int textbox_bind = 2131231941;

        public static final int thumb_image = 2131231942;

        public static final int title_level_pro_bg = 2131231944;

        public static final int title_mey_dark_shape_bg_coin = 2131231945;

        public static final int title_mey_dark_shape_bg_with_coin = 2131231946;

        public static final int title_money_shape_bg = 2131231947;

        public static final int title_pop_bg = 2131231948;

        public static final int title_pop_bg_with_coin = 2131231949;

        public static final int top_white_arrow = 2131231952;

        public static final int tx_1 = 2131232041;

        public static final int tx_10 = 2131232042;

        public static final int tx_2 = 2131232043;

        public static final int tx_3 = 2131232044;

        public static final int tx_4 = 2131232045;

        public static final int tx_5 = 2131232046;

        public static final int tx_6 = 2131232047;

        public static final int tx_7 = 2131232048;

        public static final int tx_8 = 2131232049;

        public static final int tx_9 = 2131232050;

        public static final int tx_pop_bg = 2131232051;

        public static final int unlock_play_icon = 2131232052;

        public static final int unlock_title = 2131232053;

        public static final int video_bg = 2131232054;

        public static final int video_load_anim = 2131232055;

        public static final int video_more = 2131232056;

        public static final int video_top_bg = 2131232057;

        public static final int wd_bottom_bg = 2131232058;

        public static final int wd_bottom_btn = 2131232059;

        public static final int wd_bottom_circle = 2131232060;

        public static final int wd_coin_bottom_bg = 2131232061;

        public static final int wd_coin_bottom_btn = 2131232062;

        public static final int wd_coin_bottom_circle = 2131232063;

        public static final int wd_default = 2131232064;

        public static final int wd_down_bg = 2131232065;

        public static final int wd_edit = 2131232066;

        public static final int wd_eidt = 2131232067;

        public static final int wd_font = 2131232068;

        public static final int wd_inlimitedtime_timer_bg = 2131232069;

        public static final int wd_inlimitedtime_total_bg = 2131232070;

        public static final int wd_limited_danger = 2131232071;

        public static final int wd_limited_tx = 2131232072;

        public static final int wd_limited_txed = 2131232073;

        public static final int wd_limited_yzwc = 2131232074;

        public static final int wd_lock = 2131232075;

        public static final int wd_selected = 2131232076;

        public static final int wd_selected_coin = 2131232077;

        public static final int wd_tishi = 2131232078;

        public static final int wd_wallet_bg = 2131232079;

        public static final int wd_whiht_back = 2131232080;

        public static final int wd_yanzhengzhong = 2131232081;

        public static final int webview_progressbar_color = 2131232082;

        public static final int welcome_2 = 2131232083;

        public static final int welcome_title = 2131232084;

        public static final int wi_detail_dui = 2131232085;

        public static final int wi_detail_kong = 2131232086;

        public static final int wi_detail_pop = 2131232087;

        public static final int wi_detail_rotation = 2131232088;

        public static final int wi_new_detail_dui = 2131232089;

        public static final int wi_new_detail_rotation = 2131232090;

        public static final int with_close = 2131232091;

        public static final int with_desc_progress_bg = 2131232092;

        public static final int with_fail_item_icon = 2131232093;

        public static final int withdraw_back = 2131232094;

        public static final int withdraw_conditions_bg = 2131232095;

        public static final int withdraw_dana = 2131232096;

        public static final int withdraw_default = 2131232097;

        public static final int withdraw_dg = 2131232098;

        public static final int withdraw_go_pay = 2131232099;

        public static final int withdraw_money_bg = 2131232100;

        public static final int withdraw_ovo = 2131232101;

        public static final int withdraw_red_top_bg = 2131232102;

        public static final int withdraw_shopee_pay = 2131232103;

        public static final int withdraw_tishi = 2131232104;

        public static final int withdraw_top_icon = 2131232105;

        public static final int xbj_cash = 2131232106;

        public static final int xbj_clock = 2131232107;

        public static final int xbj_jrhj = 2131232108;

        public static final int xz_icon = 2131232109;

        private drawable() {
        }
    }

    public static final class id {
        public static final int advertiser_text_view = 2131361878;

        public static final int arrow_iv = 2131361912;

        public static final int back = 2131361920;

        public static final int back_bottom_desc_tv = 2131361921;

        public static final int back_bottom_title_tv = 2131361922;

        public static final int back_tiny = 2131361923;

        public static final int banner = 2131361924;

        public static final int barrage_img = 2131361929;

        public static final int barrage_include = 2131363680;

        public static final int barrage_num = 2131361930;

        public static final int barrage_view = 2131361931;

        public static final int barrage_view1 = 2131361932;

        public static final int bg_iv = 2131361941;

        public static final int blur_bg_view = 2131361997;

        public static final int blur_image_view1 = 2131361998;

        public static final int blur_image_view2 = 2131361999;

        public static final int blur_target = 2131362000;

        public static final int blur_view = 2131362001;

        public static final int blur_view2 = 2131362002;

        public static final int body_text_view = 2131362007;

        public static final int bottom_condition_tv = 2131362009;

        public static final int bottom_frame_layout = 2131362010;

        public static final int bottom_ll = 2131362011;

        public static final int bottom_navigation = 2131362012;

        public static final int bottom_seek_progress = 2131362014;

        public static final int bq_tv = 2131362019;

        public static final int btn_arrow_iv = 2131362032;

        public static final int btn_cancel = 2131362033;

        public static final int btn_card_view = 2131362034;

        public static final int btn_card_view_gray = 2131362035;

        public static final int btn_clean_iv = 2131362037;

        public static final int btn_confirm = 2131362038;

        public static final int btn_dana = 2131362039;

        public static final int btn_go_pay = 2131362040;

        public static final int btn_gray_ll = 2131362041;

        public static final int btn_ll = 2131362043;

        public static final int btn_ovo = 2131362044;

        public static final int btn_revise = 2131362046;

        public static final int btn_shopee_pay = 2131362047;

        public static final int btn_tv = 2131362048;

        public static final int btn_withdraw = 2131362049;

        public static final int c_title_view = 2131362061;

        public static final int card_bg = 2131362066;

        public static final int card_view_parent = 2131362067;

        public static final int cash_tv = 2131362069;

        public static final int center_card_view = 2131362073;

        public static final int center_first_rl = 2131362074;

        public static final int center_line_view = 2131362076;

        public static final int center_ll = 2131362077;

        public static final int center_money_tv = 2131362078;

        public static final int center_rl = 2131362079;

        public static final int center_top_iv = 2131362080;

        public static final int center_view = 2131362082;

        public static final int check_card_ad_iv = 2131362086;

        public static final int check_card_bottom_tv = 2131362087;

        public static final int check_card_ll = 2131362088;

        public static final int check_card_tv = 2131362089;

        public static final int choose_desc_tv = 2131362092;

        public static final int choose_index_top_ll = 2131362093;

        public static final int choose_tab1_iv = 2131362094;

        public static final int choose_tab1_rl = 2131362095;

        public static final int choose_tab1_tv = 2131362096;

        public static final int choose_tab2_iv = 2131362097;

        public static final int choose_tab2_rl = 2131362098;

        public static final int choose_tab2_tv = 2131362099;

        public static final int choose_tab_rl2 = 2131362100;

        public static final int choose_tab_sc1 = 2131362101;

        public static final int circle_tv = 2131362105;

        public static final int circle_tv1 = 2131362106;

        public static final int circle_tv2 = 2131362107;

        public static final int clarity = 2131362108;

        public static final int click_title_view = 2131362114;

        public static final int close_iv = 2131362119;

        public static final int coin_item_bottom_tv = 2131362124;

        public static final int coin_tv = 2131362125;

        public static final int collection_iv = 2131362127;

        public static final int collection_ll = 2131362128;

        public static final int condition_ll2 = 2131362134;

        public static final int condition_ll3 = 2131362135;

        public static final int condition_tv = 2131362136;

        public static final int condition_tv1 = 2131362137;

        public static final int condition_tv2 = 2131362138;

        public static final int condition_tv3 = 2131362139;

        public static final int container_ll = 2131362145;

        public static final int continue_card_view = 2131362150;

        public static final int cover_click_view = 2131362155;

        public static final int cover_layout = 2131362156;

        public static final int cover_rl = 2131362157;

        public static final int cover_view = 2131362158;

        public static final int cpf_ll = 2131362159;

        public static final int cta_button = 2131362161;

        public static final int cv_cover = 2131362167;

        public static final int daily_check_top_rl = 2131362168;

        public static final int desc_iv1 = 2131362178;

        public static final int desc_iv2 = 2131362179;

        public static final int desc_iv3 = 2131362180;

        public static final int desc_ll1 = 2131362181;

        public static final int desc_ll2 = 2131362182;

        public static final int desc_ll3 = 2131362183;

        public static final int desc_tv = 2131362184;

        public static final int dialog_light_coin_iv = 2131362192;

        public static final int dialog_light_iv = 2131362193;

        public static final int dialog_round_end_guide_title = 2131362194;

        public static final int dialog_round_end_title = 2131362195;

        public static final int dialog_top_rl = 2131362196;

        public static final int dialog_unlock_ll = 2131362197;

        public static final int discover_withdraw_tip_hand_iv = 2131362204;

        public static final int discover_withdraw_tip_rl = 2131362205;

        public static final int discover_withdraw_tip_tv = 2131362206;

        public static final int drama_card_view = 2131362217;

        public static final int drama_name_tv = 2131362218;

        public static final int earn_tv = 2131362222;

        public static final int ed_cpf = 2131362227;

        public static final int ed_info = 2131362228;

        public static final int ed_name = 2131362229;

        public static final int edit_iv = 2131362231;

        public static final int edit_tv = 2131362234;

        public static final int episode_iv = 2131362246;

        public static final int et_keyword = 2131362248;

        public static final int extra_layout = 2131363682;

        public static final int extract_detail = 2131363665;

        public static final int first_iv = 2131362308;

        public static final int fragment_container = 2131362325;

        public static final int fullscreen = 2131362328;

        public static final int gold_ll = 2131362334;

        public static final int gold_tv = 2131362335;

        public static final int guide_1_circle_rl = 2131362342;

        public static final int guide_1_iv = 2131362343;

        public static final int guide_1_zj_rl = 2131362344;

        public static final int guide_2_arrow_iv = 2131362345;

        public static final int guide_2_include = 2131362346;

        public static final int guide_2_iv = 2131362347;

        public static final int guide_2_tv = 2131362348;

        public static final int guide_3_circle_rl = 2131362349;

        public static final int guide_3_include = 2131362350;

        public static final int guide_3_zj_rl = 2131362351;

        public static final int guide_5_arrow_iv = 2131362352;

        public static final int guide_5_include = 2131362353;

        public static final int guide_5_iv = 2131362354;

        public static final int guide_coin_arrow_iv = 2131362355;

        public static final int guide_coin_iv = 2131362356;

        public static final int guide_coin_tv = 2131362357;

        public static final int guide_gold_wd_iv = 2131362358;

        public static final int guide_gold_wd_tv = 2131362359;

        public static final int hand_guide_iv = 2131362360;

        public static final int high_light_view1 = 2131362367;

        public static final int high_light_view2 = 2131362368;

        public static final int history_more_tv = 2131362369;

        public static final int history_recycler_view = 2131362370;

        public static final int icon_image_view = 2131362423;

        public static final int image_iv = 2131362431;

        public static final int img_fl = 2131362433;

        public static final int img_icon = 2131362434;

        public static final int img_logo = 2131362435;

        public static final int img_platform = 2131362436;

        public static final int img_select = 2131362437;

        public static final int include_other_drama = 2131362442;

        public static final int indicator_view = 2131362445;

        public static final int item_collect_btn = 2131362661;

        public static final int item_footer_include = 2131362662;

        public static final int item_image = 2131362663;

        public static final int item_iv = 2131362664;

        public static final int item_left_iv = 2131362665;

        public static final int item_rank_footer_include = 2131362666;

        public static final int item_right_iv = 2131362667;

        public static final int item_search_footer_include = 2131362668;

        public static final int item_task_btn = 2131362669;

        public static final int item_task_desc_tv = 2131362670;

        public static final int item_task_money_tv = 2131362671;

        public static final int item_task_rl = 2131362672;

        public static final int item_task_title_tv = 2131362673;

        public static final int item_title1 = 2131362674;

        public static final int item_title2 = 2131362675;

        public static final int item_tv = 2131362677;

        public static final int item_view_pager_ll = 2131362678;

        public static final int item_view_pager_right_ll = 2131362679;

        public static final int iv_back = 2131362680;

        public static final int iv_btn = 2131362683;

        public static final int iv_ch_icon = 2131362684;

        public static final int iv_close = 2131362685;

        public static final int iv_coin = 2131362686;

        public static final int iv_cover = 2131362687;

        public static final int iv_gold_icon = 2131362688;

        public static final int iv_mm = 2131362692;

        public static final int iv_more = 2131362693;

        public static final int iv_more_popup_close = 2131362694;

        public static final int iv_sound = 2131362695;

        public static final int lay = 2131362715;

        public static final int lay_home = 2131362716;

        public static final int lay_title_tv = 2131362717;

        public static final int layout_bottom = 2131362720;

        public static final int left_iv = 2131362728;

        public static final int left_tv = 2131362729;

        public static final int limited_hand_guide_iv = 2131362732;

        public static final int limited_tips_tv = 2131362733;

        public static final int lin = 2131362734;

        public static final int lin2 = 2131362735;

        public static final int line = 2131362736;

        public static final int line_view1 = 2131362739;

        public static final int ll_choose_index = 2131362744;

        public static final int ll_danmaku_row = 2131362745;

        public static final int ll_mey = 2131362746;

        public static final int ll_money = 2131362747;

        public static final int ll_resolution_options = 2131362749;

        public static final int ll_speed_options = 2131362750;

        public static final int loading = 2131362751;

        public static final int loading_view = 2131363681;

        public static final int lock_frame_layout = 2131362752;

        public static final int lottie_add = 2131362753;

        public static final int lottie_completed = 2131362754;

        public static final int lottie_ll = 2131362756;

        public static final int lottie_progress1 = 2131362757;

        public static final int lottie_progress2 = 2131362758;

        public static final int lotttie_caidai = 2131362759;

        public static final int lotttie_liuguang = 2131362760;

        public static final int lotttie_loading = 2131362761;

        public static final int max_iv = 2131362788;

        public static final int max_tv = 2131362789;

        public static final int media_view_container = 2131362980;

        public static final int mey_ll = 2131362982;

        public static final int mey_title_tv = 2131362983;

        public static final int mey_tv = 2131362984;

        public static final int money_iv = 2131362989;

        public static final int money_tv = 2131362990;

        public static final int my_save_ll = 2131363032;

        public static final int my_setting_ll = 2131363033;

        public static final int my_wallet_ll = 2131363034;

        public static final int nested_scroll_view = 2131363048;

        public static final int new_ratio_card = 2131363052;

        public static final int new_ratio_label_tv = 2131363053;

        public static final int new_ratio_tv = 2131363054;

        public static final int next_tv = 2131363055;

        public static final int no_content_view = 2131363058;

        public static final int normal_image_ll = 2131363061;

        public static final int normal_iv = 2131363062;

        public static final int notice_ll = 2131363064;

        public static final int notice_tv = 2131363065;

        public static final int old_ratio_card = 2131363074;

        public static final int old_ratio_label_tv = 2131363075;

        public static final int old_ratio_tv = 2131363076;

        public static final int options_view = 2131363098;

        public static final int other_drama_collection_iv = 2131363099;

        public static final int other_drama_desc_tv = 2131363100;

        public static final int other_drama_epis_tv = 2131363101;

        public static final int other_drama_iv = 2131363102;

        public static final int other_drama_money_tv = 2131363103;

        public static final int other_drama_title_ep = 2131363104;

        public static final int other_drama_title_tv = 2131363105;

        public static final int pause_btn = 2131363118;

        public static final int platform_title_tv = 2131363122;

        public static final int play_top_view = 2131363123;

        public static final int play_video_include = 2131363124;

        public static final int pop_coin = 2131363126;

        public static final int pop_mm = 2131363127;

        public static final int popup_player_more_root = 2131363129;

        public static final int poster = 2131363132;

        public static final int profile_recycler_view = 2131363134;

        public static final int profile_top_ll = 2131363135;

        public static final int profile_tx_tv = 2131363136;

        public static final int progressBar = 2131363137;

        public static final int progress_ll = 2131363142;

        public static final int qipao_tv = 2131363157;

        public static final int rank_top_rl = 2131363159;

        public static final int rate_tv = 2131363160;

        public static final int rating_bar = 2131363161;

        public static final int rating_bar_tv = 2131363162;

        public static final int recently_card_view = 2131363164;

        public static final int recently_close_iv = 2131363165;

        public static final int recently_episode_tv = 2131363166;

        public static final int recently_image_iv = 2131363167;

        public static final int recently_name_tv = 2131363168;

        public static final int recently_rl = 2131363169;

        public static final int record_ll = 2131363170;

        public static final int recyclerView = 2131363172;

        public static final int recycler_inlimitedtime = 2131363173;

        public static final int recycler_main = 2131363174;

        public static final int recycler_mey = 2131363175;

        public static final int recycler_money = 2131363176;

        public static final int recycler_view = 2131363177;

        public static final int replay_text = 2131363178;

        public static final int retry_btn = 2131363182;

        public static final int retry_layout = 2131363183;

        public static final int reward_cash_toast = 2131363190;

        public static final int reward_more_xj_toast = 2131363191;

        public static final int right_bottom_iv = 2131363196;

        public static final int right_center_iv = 2131363197;

        public static final int right_iv = 2131363199;

        public static final int right_tv = 2131363201;

        public static final int rl_blue = 2131363202;

        public static final int rl_cash_anim = 2131363203;

        public static final int rl_coin = 2131363204;

        public static final int rl_coin_rl = 2131363205;

        public static final int rl_gold_anim = 2131363206;

        public static final int rl_lay = 2131363207;

        public static final int rl_level_pro_rl = 2131363208;

        public static final int rl_mm = 2131363209;

        public static final int rl_mm_lm = 2131363210;

        public static final int rl_money = 2131363211;

        public static final int rl_money_tv = 2131363212;

        public static final int rl_title = 2131363213;

        public static final int rl_white = 2131363214;

        public static final int rl_wx_ = 2131363215;

        public static final int rlv_record = 2131363216;

        public static final int root_iv = 2131363217;

        public static final int root_view = 2131363218;

        public static final int round_coin_iv = 2131363220;

        public static final int round_iv = 2131363221;

        public static final int round_view = 2131363223;

        public static final int rv_history = 2131363229;

        public static final int sb_overlay = 2131363233;

        public static final int scroll_view = 2131363240;

        public static final int search_btn = 2131363244;

        public static final int search_entry = 2131363248;

        public static final int search_history_rl = 2131363250;

        public static final int search_iv = 2131363251;

        public static final int search_more_ll = 2131363253;

        public static final int search_result_recycler_view = 2131363255;

        public static final int search_result_rl = 2131363256;

        public static final int search_rl = 2131363257;

        public static final int section_more_tv = 2131363261;

        public static final int section_recycler = 2131363262;

        public static final int section_title_tv = 2131363263;

        public static final int seekbar_parent = 2131363265;

        public static final int selected_frame_layout = 2131363269;

        public static final int selected_rl = 2131363270;

        public static final int selected_tv = 2131363271;

        public static final int service_privacy_policy_tv = 2131363273;

        public static final int service_properties_tv = 2131363274;

        public static final int set_up_id_tv = 2131363275;

        public static final int set_up_profile_iv = 2131363276;

        public static final int sign_7_root_rl = 2131363285;

        public static final int sign_money_light = 2131363286;

        public static final int sign_money_root = 2131363287;

        public static final int sign_money_tv = 2131363288;

        public static final int sign_recycler_view = 2131363289;

        public static final int skip_ad_tv = 2131363294;

        public static final int small_recently_close_iv = 2131363297;

        public static final int small_recently_image_iv = 2131363298;

        public static final int small_recently_rl = 2131363299;

        public static final int small_watch_btn = 2131363300;

        public static final int speed_cover_frame_layout = 2131363313;

        public static final int speed_pop_ll = 2131363314;

        public static final int splash_bottom_tv = 2131363317;

        public static final int splash_launcher_iv = 2131363319;

        public static final int star_rating_view = 2131363333;

        public static final int start = 2131363334;

        public static final int start_btn = 2131363338;

        public static final int start_layout = 2131363339;

        public static final int start_other = 2131363340;

        public static final int status_bar_placeholder = 2131363344;

        public static final int sub_tab_container = 2131363349;

        public static final int sub_tab_today_tv = 2131363350;

        public static final int sub_tab_week_tv = 2131363351;

        public static final int sure_iv = 2131363355;

        public static final int surface_container = 2131363356;

        public static final int svga_guide_view1 = 2131363358;

        public static final int svga_guide_view2 = 2131363359;

        public static final int sw_danmaku = 2131363360;

        public static final int swipe_refresh = 2131363361;

        public static final int tabLayout = 2131363363;

        public static final int tab_home_layout = 2131363365;

        public static final int tab_img = 2131363366;

        public static final int tab_layout = 2131363367;

        public static final int tab_text_view = 2131363368;

        public static final int tab_tv = 2131363369;

        public static final int task_bo_title_tv = 2131363383;

        public static final int task_center_rl = 2131363384;

        public static final int task_check_iv = 2131363385;

        public static final int task_dialog_coin_light_rl = 2131363386;

        public static final int task_dialog_light = 2131363387;

        public static final int task_dialog_light_rl = 2131363388;

        public static final int task_left_ll = 2131363389;

        public static final int task_progress = 2131363390;

        public static final int task_progress_tv = 2131363391;

        public static final int task_recycler_view = 2131363392;

        public static final int task_red_point_tv = 2131363393;

        public static final int task_reward_tv = 2131363394;

        public static final int task_sign_bo_iv = 2131363395;

        public static final int task_title_tv = 2131363396;

        public static final int task_top_money_iv = 2131363397;

        public static final int task_top_money_tv = 2131363398;

        public static final int task_top_tv = 2131363399;

        public static final int temp_hd = 2131363400;

        public static final int text_view = 2131363413;

        public static final int time_range_picker = 2131363423;

        public static final int time_tv = 2131363424;

        public static final int tips_title_normal = 2131363426;

        public static final int tishi_iv = 2131363427;

        public static final int title_1 = 2131363430;

        public static final int title_2 = 2131363431;

        public static final int title_3 = 2131363432;

        public static final int title_iv = 2131363433;

        public static final int title_ll = 2131363434;

        public static final int title_rl = 2131363435;

        public static final int title_text_view = 2131363437;

        public static final int title_tip_pop_view = 2131363438;

        public static final int title_tv = 2131363439;

        public static final int title_view = 2131363440;

        public static final int title_view_ll = 2131363441;

        public static final int top_back_tv = 2131363445;

        public static final int top_charts_drama_rv = 2131363446;

        public static final int top_charts_iv = 2131363447;

        public static final int top_charts_tv = 2131363448;

        public static final int top_condition_tv = 2131363449;

        public static final int top_ll = 2131363450;

        public static final int tv1 = 2131363470;

        public static final int tv2 = 2131363471;

        public static final int tv3 = 2131363472;

        public static final int tv4 = 2131363473;

        public static final int tv5 = 2131363474;

        public static final int tv6 = 2131363475;

        public static final int tv7 = 2131363476;

        public static final int tv8 = 2131363477;

        public static final int tv9 = 2131363478;

        public static final int tv_account = 2131363480;

        public static final int tv_ad = 2131363481;

        public static final int tv_amount = 2131363482;

        public static final int tv_btn = 2131363484;

        public static final int tv_btn_desc = 2131363485;

        public static final int tv_btn_gray = 2131363486;

        public static final int tv_btn_seconds = 2131363487;

        public static final int tv_btn_withdraw = 2131363488;

        public static final int tv_cancel = 2131363489;

        public static final int tv_cash = 2131363490;

        public static final int tv_category = 2131363491;

        public static final int tv_coin = 2131363492;

        public static final int tv_contact = 2131363493;

        public static final int tv_count = 2131363495;

        public static final int tv_danmaku_title = 2131363497;

        public static final int tv_desc = 2131363498;

        public static final int tv_desc2 = 2131363499;

        public static final int tv_detail_more = 2131363501;

        public static final int tv_end = 2131363503;

        public static final int tv_ep = 2131363504;

        public static final int tv_gold_animation = 2131363505;

        public static final int tv_hint = 2131363507;

        public static final int tv_id = 2131363508;

        public static final int tv_info = 2131363509;

        public static final int tv_level = 2131363510;

        public static final int tv_load_more = 2131363511;

        public static final int tv_loading = 2131363512;

        public static final int tv_money = 2131363513;

        public static final int tv_more_txt = 2131363514;

        public static final int tv_name = 2131363515;

        public static final int tv_no_more = 2131363516;

        public static final int tv_overlay_choose_index_title = 2131363517;

        public static final int tv_overlay_choose_index_title2 = 2131363518;

        public static final int tv_overlay_drama_desc = 2131363519;

        public static final int tv_overlay_drama_name = 2131363520;

        public static final int tv_pop_coin = 2131363521;

        public static final int tv_pop_mm = 2131363522;

        public static final int tv_putar = 2131363523;

        public static final int tv_receive = 2131363524;

        public static final int tv_resolution_1080 = 2131363525;

        public static final int tv_resolution_360 = 2131363526;

        public static final int tv_resolution_480 = 2131363527;

        public static final int tv_resolution_720 = 2131363528;

        public static final int tv_resolution_title = 2131363529;

        public static final int tv_shortplay_desc = 2131363530;

        public static final int tv_shortplay_title = 2131363531;

        public static final int tv_speed = 2131363532;

        public static final int tv_speed1 = 2131363533;

        public static final int tv_speed2 = 2131363534;

        public static final int tv_speed3 = 2131363535;

        public static final int tv_speed4 = 2131363536;

        public static final int tv_speed_05 = 2131363537;

        public static final int tv_speed_10 = 2131363538;

        public static final int tv_speed_15 = 2131363539;

        public static final int tv_speed_20 = 2131363540;

        public static final int tv_speed_30 = 2131363541;

        public static final int tv_speed_title = 2131363542;

        public static final int tv_status_ditinjau = 2131363543;

        public static final int tv_status_fali = 2131363544;

        public static final int tv_status_success = 2131363545;

        public static final int tv_switch = 2131363664;

        public static final int tv_tel = 2131363546;

        public static final int tv_time = 2131363547;

        public static final int tv_title = 2131363548;

        public static final int tv_title2 = 2131363549;

        public static final int tv_toast_ch = 2131363550;

        public static final int tv_toast_gold = 2131363551;

        public static final int tv_total = 2131363552;

        public static final int tv_transfer_tip1 = 2131363647;

        public static final int tv_transfer_tip2 = 2131363648;

        public static final int tv_try = 2131363553;

        public static final int tv_wx_animation = 2131363555;

        public static final int unlock_dialog_iv = 2131363559;

        public static final int unlock_drama_ep_tv = 2131363560;

        public static final int unlock_drama_name_tv = 2131363561;

        public static final int unlock_drama_tv = 2131363562;

        public static final int unlock_title_br_line = 2131363563;

        public static final int unlock_title_id_line = 2131363564;

        public static final int upper_modules_ll = 2131363566;

        public static final int version_tv = 2131363569;

        public static final int video_answer_recyclerview = 2131363576;

        public static final int video_layout = 2131363580;

        public static final int view = 2131363582;

        public static final int viewPager = 2131363583;

        public static final int view_pager = 2131363585;

        public static final int vp_shortplay_feed = 2131363599;

        public static final int watch_btn = 2131363600;

        public static final int watch_history_ll = 2131363601;

        public static final int wd_inlimitedtime_colon_tv = 2131363602;

        public static final int wd_inlimitedtime_m1_tv = 2131363603;

        public static final int wd_inlimitedtime_m2_tv = 2131363604;

        public static final int wd_inlimitedtime_s1_tv = 2131363605;

        public static final int wd_inlimitedtime_s2_tv = 2131363606;

        public static final int wd_inlimitedtime_timer_ll = 2131363607;

        public static final int wd_inlimitedtime_title_rl = 2131363608;

        public static final int wd_inlimitedtime_title_total_rl = 2131363609;

        public static final int wd_inlimitedtime_title_tv = 2131363610;

        public static final int wd_mey_tv = 2131363611;

        public static final int wd_mey_tx = 2131363612;

        public static final int wd_notice = 2131363613;

        public static final int wd_progress = 2131363614;

        public static final int wd_progress_tv = 2131363615;

        public static final int wd_progress_tv3 = 2131363616;

        public static final int wd_second_tv = 2131363617;

        public static final int wd_title_tv = 2131363618;

        public static final int wd_top_iv = 2131363619;

        public static final int wd_top_tv = 2131363620;

        public static final int wd_txt3 = 2131363621;

        public static final int wh_iv = 2131363624;

        public static final int withdraw_company_tv = 2131363629;

        public static final int withdraw_condition_1 = 2131363630;

        public static final int withdraw_money_tv = 2131363631;

        public static final int withdraw_notice = 2131363632;

        public static final int withdraw_rl_1 = 2131363633;

        public static final int withdraw_txt2 = 2131363634;

        public static final int withdraw_txt3 = 2131363635;

        public static final int yanzheng_tv = 2131363646;

        private id() {
        }
    }

    public static final class layout {
        public static final int act_play = 2131558428;

        public static final int activity_coin_with = 2131558429;

        public static final int activity_collection = 2131558430;

        public static final int activity_main = 2131558432;

        public static final int activity_play_video = 2131558433;

        public static final int activity_search = 2131558434;

        public static final int activity_watch_history = 2131558435;

        public static final int activity_withdraw = 2131558436;

        public static final int ad_reward_toast = 2131558437;

        public static final int barrage_view = 2131558442;

        public static final int barrage_view2 = 2131558443;

        public static final int barrage_view3 = 2131558444;

        public static final int barrage_view_wd = 2131558445;

        public static final int bottom_navaiigation_layout = 2131558622;

        public static final int cash_record_item = 2131558626;

        public static final int center_toast = 2131558627;

        public static final int custom_tab = 2131558632;

        public static final int dialog_back = 2131558648;

        public static final int dialog_barrage = 2131558649;

        public static final int dialog_bind_with_info = 2131558650;

        public static final int dialog_choose_index = 2131558651;

        public static final int dialog_confirm_with_info = 2131558652;

        public static final int dialog_delete_history = 2131558653;

        public static final int dialog_force_temp = 2131558654;

        public static final int dialog_guide = 2131558655;

        public static final int dialog_input_withinfo = 2131558656;

        public static final int dialog_input_withinfo_br = 2131558657;

        public static final int dialog_net_work = 2131558658;

        public static final int dialog_platform = 2131558659;

        public static final int dialog_privacy = 2131558660;

        public static final int dialog_privacy2 = 2131558661;

        public static final int dialog_push_reward = 2131558662;

        public static final int dialog_rating_bar = 2131558663;

        public static final int dialog_ratio_increase = 2131558664;

        public static final int dialog_round_end = 2131558665;

        public static final int dialog_round_end_with_coin = 2131558666;

        public static final int dialog_set_up = 2131558667;

        public static final int dialog_sign_reward = 2131558668;

        public static final int dialog_task_reward = 2131558669;

        public static final int dialog_unlock = 2131558670;

        public static final int dialog_webview = 2131558671;

        public static final int dialog_welcome = 2131558672;

        public static final int dialog_with_check = 2131558673;

        public static final int dialog_with_record = 2131558674;

        public static final int dialog_withdraw = 2131558675;

        public static final int firebase_big_layout1 = 2131558692;

        public static final int firebase_big_layout2 = 2131558693;

        public static final int firebase_big_layout3 = 2131558694;

        public static final int firebase_big_layout4 = 2131558695;

        public static final int firebase_small_layout1 = 2131558696;

        public static final int firebase_small_layout2 = 2131558697;

        public static final int firebase_small_layout3 = 2131558698;

        public static final int fragment_discover = 2131558699;

        public static final int fragment_discover_gg = 2131558700;

        public static final int fragment_home = 2131558701;

        public static final int fragment_old_task = 2131558702;

        public static final int fragment_other_tab = 2131558703;

        public static final int fragment_popular_tab = 2131558704;

        public static final int fragment_profile = 2131558705;

        public static final int fragment_task = 2131558706;

        public static final int fragment_top_tab2 = 2131558707;

        public static final int guide_1_controller = 2131558708;

        public static final int guide_2_rl = 2131558709;

        public static final int guide_3_rl = 2131558710;

        public static final int guide_4_rl = 2131558711;

        public static final int guide_5_rl = 2131558712;

        public static final int guide_coin = 2131558713;

        public static final int guide_gold_wd = 2131558714;

        public static final int guide_gold_wd2 = 2131558715;

        public static final int guide_task_rl = 2131558716;

        public static final int guide_wd = 2131558717;

        public static final int guide_wd_start = 2131558718;

        public static final int include_barrage_ll = 2131558734;

        public static final int include_other_drama = 2131558735;

        public static final int item_back_banner = 2131558736;

        public static final int item_banner = 2131558737;

        public static final int item_coin = 2131558738;

        public static final int item_collection_layout = 2131558739;

        public static final int item_footer = 2131558740;

        public static final int item_history_layout1 = 2131558741;

        public static final int item_history_layout2 = 2131558742;

        public static final int item_home_layout = 2131558743;

        public static final int item_home_upper_grid = 2131558744;

        public static final int item_home_upper_hori = 2131558745;

        public static final int item_image_layout = 2131558746;

        public static final int item_image_wd = 2131558747;

        public static final int item_latest_layout = 2131558748;

        public static final int item_laungues = 2131558749;

        public static final int item_page1 = 2131558750;

        public static final int item_page2 = 2131558751;

        public static final int item_search_recommend_list = 2131558752;

        public static final int item_search_result = 2131558753;

        public static final int item_shortplay = 2131558754;

        public static final int item_task = 2131558755;

        public static final int item_task1 = 2131558756;

        public static final int item_task2 = 2131558757;

        public static final int item_task_old_sign_1 = 2131558758;

        public static final int item_task_old_sign_7 = 2131558759;

        public static final int item_task_sign_1 = 2131558760;

        public static final int item_task_sign_7 = 2131558761;

        public static final int item_top_charts = 2131558762;

        public static final int item_view_pager = 2131558763;

        public static final int item_view_pager_find = 2131558764;

        public static final int item_wd_inlimitedtime = 2131558765;

        public static final int item_withdraw = 2131558766;

        public static final int item_withdraw_final = 2131558767;

        public static final int jz_play_find_video_layout = 2131558774;

        public static final int jz_play_video_layout = 2131558775;

        public static final int jz_play_video_layout2 = 2131558776;

        public static final int middle1_activity = 2131558868;

        public static final int middle2_activity = 2131558869;

        public static final int native_custom_ad_view = 2131558904;

        public static final int native_custom_ad_view2 = 2131558905;

        public static final int notification_layout = 2131558908;

        public static final int platform_item = 2131558924;

        public static final int player_bottom_default = 2131558925;

        public static final int player_end_view = 2131558927;

        public static final int player_overlay = 2131558928;

        public static final int popup_layout = 2131558929;

        public static final int popup_player_more = 2131558930;

        public static final int reward_cash_toast = 2131558951;

        public static final int reward_more_xj_toast = 2131558952;

        public static final int round_view = 2131558953;

        public static final int splash_activity = 2131558957;

        public static final int title_view = 2131558961;

        public static final int video_detail = 2131558962;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755009;

        public static final int small_icon = 2131755015;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int circle_completed = 2131886081;

        public static final int new_show_dialog = 2131886084;

        public static final int show_dialog = 2131886089;

        private raw() {
        }
    }

    /**
     * @brief 存放通用字符串
     */
    public static final class string {
        public static final int account = 2131951644;

        public static final int account_bound = 2131951645;

        public static final int add = 2131951648;

        public static final int add_btn = 2131951649;

        public static final int add_succeed = 2131951650;

        public static final int all_watched_tips = 2131951651;

        public static final int app_name = 2131951653;

        public static final int back_btn = 2131951666;

        public static final int back_later = 2131951667;

        public static final int back_title = 2131951668;

        public static final int balance = 2131951669;

        public static final int barrage_cashout = 2131951670;

        public static final int bottom_tab1 = 2131951723;

        public static final int bottom_tab2 = 2131951724;

        public static final int bottom_tab3 = 2131951725;

        public static final int bottom_tab4 = 2131951726;

        public static final int bottom_tips = 2131951727;

        public static final int bottom_tips1 = 2131951728;

        public static final int bottom_tips2 = 2131951729;

        public static final int bottom_tips3 = 2131951730;

        public static final int btn_continue = 2131951742;

        public static final int cancel = 2131951753;

        public static final int cancel_btn = 2131951754;

        public static final int cancel_succeed = 2131951755;

        public static final int cash1_done = 2131951756;

        public static final int cash1_intro = 2131951757;

        public static final int cash1_ok = 2131951758;

        public static final int cash2_all = 2131951759;

        public static final int cash2_done = 2131951760;

        public static final int cash2_intro = 2131951761;

        public static final int cash2_ok = 2131951762;

        public static final int cash_guide1 = 2131951763;

        public static final int cash_guide2 = 2131951764;

        public static final int cash_title = 2131951765;

        public static final int cheating1 = 2131951769;

        public static final int cheating2 = 2131951770;

        public static final int cheating3 = 2131951771;

        public static final int cheating3_1 = 2131951772;

        public static final int cheating3_2 = 2131951773;

        public static final int cheating3_3 = 2131951774;

        public static final int cheating_title = 2131951775;

        public static final int check_in7_tips = 2131951776;

        public static final int coin_rate_limit = 2131951783;

        public static final int continue_play_toast = 2131951805;

        public static final int continue_watch = 2131951806;

        public static final int count_down_btn = 2131951809;

        public static final int count_down_finish = 2131951810;

        public static final int count_down_state = 2131951811;

        public static final int count_down_tip = 2131951812;

        public static final int count_down_title = 2131951813;

        public static final int date15_in = 2131951816;

        public static final int date30_in = 2131951817;

        public static final int date7_in = 2131951818;

        public static final int date_longer = 2131951819;

        public static final int day1 = 2131951820;

        public static final int day2 = 2131951821;

        public static final int day3 = 2131951822;

        public static final int day4 = 2131951823;

        public static final int day5 = 2131951824;

        public static final int day6 = 2131951825;

        public static final int day7 = 2131951826;

        public static final int day7_tag = 2131951827;

        public static final int default_notification_channel_id = 2131951829;

        public static final int delete_cancel = 2131951832;

        public static final int delete_his = 2131951833;

        public static final int delete_sure = 2131951834;

        public static final int detail_less = 2131951835;

        public static final int detail_more = 2131951836;

        public static final int dialog_privacy_txt = 2131951837;

        public static final int dialog_with_desc = 2131951838;

        public static final int dialog_with_title = 2131951839;

        public static final int distinct_condition1 = 2131951840;

        public static final int distinct_condition1_pro = 2131951841;

        public static final int double_reward = 2131951842;

        public static final int double_toast = 2131951843;

        public static final int earn_tag = 2131951862;

        public static final int earn_tag_high = 2131951863;

        public static final int earn_tip = 2131951864;

        public static final int email = 2131951865;

        public static final int episode = 2131951866;

        public static final int episode_all = 2131951867;

        public static final int episode_btn = 2131951868;

        public static final int episode_choose_btn = 2131951869;

        public static final int episode_current = 2131951870;

        public static final int episode_drawer = 2131951871;

        public static final int episode_empty = 2131951872;

        public static final int episode_finish_tip = 2131951873;

        public static final int episode_order = 2131951874;

        public static final int episode_progress = 2131951875;

        public static final int episode_tip = 2131951876;

        public static final int episode_total = 2131951877;

        public static final int favorite = 2131951941;

        public static final int favorite_empty = 2131951942;

        public static final int female_category = 2131951945;

        public static final int find_skip_btn = 2131951946;

        public static final int find_skip_btn2 = 2131951947;

        public static final int five_star_alert = 2131951948;

        public static final int gcm_defaultSenderId = 2131951949;

        public static final int good_choice = 2131951950;

        public static final int good_choice_part = 2131951951;

        public static final int google_api_key = 2131951952;

        public static final int google_app_id = 2131951953;

        public static final int google_crash_reporting_api_key = 2131951954;

        public static final int google_storage_bucket = 2131951955;

        public static final int guess_btn = 2131951956;

        public static final int guess_guide = 2131951957;

        public static final int guide_btn1 = 2131951958;

        public static final int guide_btn3 = 2131951959;

        public static final int guide_continue = 2131951960;

        public static final int guide_text2_2 = 2131951961;

        public static final int guide_text3_1 = 2131951962;

        public static final int guide_text4_3 = 2131951963;

        public static final int guide_text5_3 = 2131951964;

        public static final int guide_text6_3 = 2131951965;

        public static final int guide_text7 = 2131951966;

        public static final int hidden_conditio2_pro = 2131951967;

        public static final int hidden_condition1 = 2131951968;

        public static final int hidden_condition1_pro = 2131951969;

        public static final int hidden_condition2 = 2131951970;

        public static final int hidden_condition3 = 2131951971;

        public static final int hidden_condition3_pro = 2131951972;

        public static final int highest_tip = 2131951974;

        public static final int history = 2131951975;

        public static final int input_account_error_tip = 2131951992;

        public static final int input_account_null_tip = 2131951993;

        public static final int input_account_success_tip = 2131951994;

        public static final int input_name_null_tip = 2131951995;

        public static final int input_with_desc = 2131951996;

        public static final int input_with_hint_info = 2131951997;

        public static final int input_with_hint_name = 2131951998;

        public static final int input_with_title2_confime = 2131951999;

        public static final int input_with_title_input = 2131952000;

        public static final int intro_btn = 2131952001;

        public static final int intro_next = 2131952002;

        public static final int language_chose_tip = 2131952004;

        public static final int language_title = 2131952005;

        public static final int latest_drama = 2131952006;

        public static final int latest_drama_part = 2131952007;

        public static final int male_category = 2131952034;

        public static final int metode = 2131952100;

        public static final int money_tag = 2131952102;

        public static final int money_toast = 2131952103;

        public static final int more_tyte = 2131952104;

        public static final int most_popular = 2131952105;

        public static final int net_failed_toast = 2131952173;

        public static final int net_work_error_tip = 2131952174;

        public static final int network_anomaly_btn = 2131952175;

        public static final int new_user_reward = 2131952176;

        public static final int new_user_reward_btn = 2131952177;

        public static final int new_user_reward_btn1 = 2131952178;

        public static final int notice_main_txt1 = 2131952183;

        public static final int notice_tag = 2131952184;

        public static final int notification_channel_name = 2131952185;

        public static final int only = 2131952199;

        public static final int only_s1 = 2131952200;

        public static final int platform_title = 2131952209;

        public static final int play_reward_title = 2131952210;

        public static final int popular_board = 2131952211;

        public static final int privacy_agreement = 2131952213;

        public static final int privacy_policy_text1 = 2131952214;

        public static final int privacy_policy_text2 = 2131952215;

        public static final int privacy_policy_text3 = 2131952216;

        public static final int privacy_policy_text4 = 2131952217;

        public static final int privacy_policy_text5 = 2131952218;

        public static final int privacy_policy_text6 = 2131952219;

        public static final int privacy_policy_text7 = 2131952220;

        public static final int privacy_policy_text8 = 2131952221;

        public static final int privacy_policy_text9 = 2131952222;

        public static final int progress_done = 2131952223;

        public static final int progress_done_old = 2131952224;

        public static final int project_id = 2131952225;

        public static final int push_claim_btn1 = 2131952234;

        public static final int push_claim_btn2 = 2131952235;

        public static final int push_reward_btn1 = 2131952236;

        public static final int push_reward_btn2 = 2131952237;

        public static final int push_reward_desc = 2131952238;

        public static final int push_reward_title = 2131952239;

        public static final int push_watch_btn1 = 2131952240;

        public static final int push_watch_btn2 = 2131952241;

        public static final int push_watch_btn3 = 2131952242;

        public static final int rate_promote_btn1 = 2131952245;

        public static final int rate_promote_btn2 = 2131952246;

        public static final int rate_promote_new = 2131952247;

        public static final int rate_promote_old = 2131952248;

        public static final int rate_promote_tip = 2131952249;

        public static final int rate_promote_title = 2131952250;

        public static final int recommend_title = 2131952251;

        public static final int record = 2131952252;

        public static final int record_method = 2131952253;

        public static final int resolution_btn = 2131952255;

        public static final int reward_toast = 2131952258;

        public static final int search_btn = 2131952266;

        public static final int search_empty = 2131952267;

        public static final int search_entrance = 2131952268;

        public static final int search_failed = 2131952269;

        public static final int search_hint = 2131952270;

        public static final int search_history = 2131952271;

        public static final int search_more = 2131952273;

        public static final int setting = 2131952278;

        public static final int sign = 2131952281;

        public static final int sign1_got = 2131952282;

        public static final int sign1_reward = 2131952283;

        public static final int sign_board = 2131952284;

        public static final int sign_day_num = 2131952285;

        public static final int sign_old = 2131952286;

        public static final int sign_tip = 2131952287;

        public static final int sign_toast = 2131952288;

        public static final int signed = 2131952289;

        public static final int signed_old = 2131952290;

        public static final int speed = 2131952293;

        public static final int switch_pop_btn1 = 2131952297;

        public static final int switch_pop_btn2 = 2131952298;

        public static final int switch_pop_tips = 2131952299;

        public static final int switch_pop_title = 2131952300;

        public static final int switch_toast = 2131952301;

        public static final int tap_again_to_exit = 2131952303;

        public static final int task_ad = 2131952304;

        public static final int task_ad_day = 2131952305;

        public static final int task_ad_desc = 2131952306;

        public static final int task_ad_desc_old = 2131952307;

        public static final int task_ad_old = 2131952308;

        public static final int task_ad_tip = 2131952309;

        public static final int task_ad_title = 2131952310;

        public static final int task_ad_title_old = 2131952311;

        public static final int task_day_num = 2131952312;

        public static final int task_done = 2131952313;

        public static final int task_done_old = 2131952314;

        public static final int task_drama_once = 2131952315;

        public static final int task_drama_tip = 2131952316;

        public static final int task_episode_day = 2131952317;

        public static final int task_episode_desc = 2131952318;

        public static final int task_episode_desc_old = 2131952319;

        public static final int task_episode_done = 2131952320;

        public static final int task_episode_once = 2131952321;

        public static final int task_episode_tip = 2131952322;

        public static final int task_episode_title = 2131952323;

        public static final int task_episode_title_old = 2131952324;

        public static final int task_episode_unit = 2131952325;

        public static final int task_finish_tip = 2131952326;

        public static final int task_go = 2131952327;

        public static final int task_go_old = 2131952328;

        public static final int task_got_tip = 2131952329;

        public static final int task_guide = 2131952330;

        public static final int task_notice = 2131952331;

        public static final int task_notice_desc = 2131952332;

        public static final int task_notice_title = 2131952333;

        public static final int task_ok = 2131952334;

        public static final int task_ok_old = 2131952335;

        public static final int task_page_title = 2131952336;

        public static final int task_star = 2131952337;

        public static final int task_star_desc = 2131952338;

        public static final int task_star_title = 2131952339;

        public static final int task_time_desc = 2131952340;

        public static final int task_time_done = 2131952341;

        public static final int task_time_title = 2131952342;

        public static final int task_time_unit = 2131952343;

        public static final int task_title = 2131952344;

        public static final int task_unlock_once = 2131952345;

        public static final int task_unlock_tip = 2131952346;

        public static final int terms_of_use_text1 = 2131952348;

        public static final int terms_of_use_text2 = 2131952349;

        public static final int terms_of_use_text3 = 2131952350;

        public static final int terms_of_use_text4 = 2131952351;

        public static final int terms_of_use_text5 = 2131952352;

        public static final int terms_of_use_text6 = 2131952353;

        public static final int terms_of_use_text7 = 2131952354;

        public static final int terms_of_use_text8 = 2131952355;

        public static final int terms_of_use_text9 = 2131952356;

        public static final int time_guide = 2131952357;

        public static final int time_progress = 2131952358;

        public static final int togo_btn = 2131952363;

        public static final int txtc_progress1 = 2131952502;

        public static final int txtc_progress2 = 2131952503;

        public static final int txtc_progress3 = 2131952504;

        public static final int txtc_progress3_1 = 2131952505;

        public static final int txtc_title = 2131952506;

        public static final int unit = 2131952507;

        public static final int unlock_confirm = 2131952508;

        public static final int unlock_tag = 2131952509;

        public static final int unlock_title = 2131952510;

        public static final int unlock_toast = 2131952511;

        public static final int unlocked_toast = 2131952512;

        public static final int up_earn_tag = 2131952514;

        public static final int user_agreement = 2131952515;

        public static final int watch_ad_error = 2131952521;

        public static final int watch_btn = 2131952522;

        public static final int welcome_speech = 2131952524;

        public static final int with_btn = 2131952525;

        public static final int with_success = 2131952526;

        public static final int with_success_tip = 2131952527;

        public static final int withdraw = 2131952528;

        public static final int withdraw_balance = 2131952529;

        public static final int withdraw_btn1 = 2131952530;

        public static final int withdraw_btn2 = 2131952531;

        public static final int withdraw_btn3 = 2131952532;

        public static final int withdraw_condtions = 2131952533;

        public static final int withdraw_confirm_btn = 2131952534;

        public static final int withdraw_confirm_title = 2131952535;

        public static final int withdraw_detail_lose = 2131952536;

        public static final int withdraw_display = 2131952537;

        public static final int withdraw_intro_title = 2131952538;

        public static final int withdraw_notice = 2131952539;

        public static final int withdraw_notice_watching = 2131952540;

        public static final int withdraw_record = 2131952541;

        public static final int withdraw_record_2 = 2131952542;

        public static final int withdraw_record_3 = 2131952543;

        public static final int withdraw_record_4 = 2131952544;

        public static final int withdraw_record_7 = 2131952545;

        public static final int withdraw_record_8 = 2131952546;

        public static final int withdraw_record_9 = 2131952547;

        public static final int withdraw_record_title = 2131952548;

        public static final int withdraw_succeed_notice = 2131952549;

        public static final int withdraw_succeed_notice2 = 2131952550;

        public static final int withdraw_title = 2131952551;

        public static final int withdraw_way_choose = 2131952552;

        public static final int xbj_txt1 = 2131952553;

        public static final int xbj_txt2 = 2131952554;

        public static final int xbj_txt3 = 2131952555;

        public static final int xbj_txt4 = 2131952556;

        public static final int yakin_btn = 2131952557;

        public static final int year1_in = 2131952558;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimCenter = 2132017154;

        public static final int AppTheme = 2132017165;

        public static final int BarrageDialog = 2132017166;

        public static final int BaseDialog = 2132017443;

        public static final int BottomDialogAnimation = 2132017447;

        public static final int CircleProgressBar = 2132017452;

        public static final int MainActivityTheme = 2132017492;

        public static final int MiddleActivityTheme = 2132017513;

        public static final int MorePopupOptionText = 2132017514;

        public static final int PopupAnimation = 2132017529;

        public static final int Theme_FreeDrama = 2132017795;

        public static final int Theme_Transparent = 2132017875;

        public static final int TopDialogAnimation = 2132017990;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RatioFrameLayout_ratio = 0;

        public static final int StrokeTextView_strokeColor = 0;

        public static final int StrokeTextView_strokeWidth = 1;

        public static final int TimeRangePicker_Type = 0;

        public static final int titleType_dialog = 0;

        public static final int[] RatioFrameLayout = {
            2130969657
        };

        public static final int[] StrokeTextView = {
            2130969810, 2130969811
        };

        public static final int[] TimeRangePicker = {
            2130968578
        };

        public static final int[] titleType = {
            2130969021
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148225;

        public static final int data_extraction_rules = 2132148226;

        public static final int network_security_config = 2132148229;

        private xml() {
        }
    }
}
