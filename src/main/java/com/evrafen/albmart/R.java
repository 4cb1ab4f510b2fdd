package com.evrafen.albmart;

public final class R {
    public static final class anim {
        public static final int fadein=2130968576;
        public static final int fadeout=2130968577;
    }
    public static final class array {
        public static final int album_cover=2131230720;
    }
    public static final class attr {
        public static final int adSize=2130771968;
        public static final int adSizes=2130771969;
        public static final int adUnitId=2130771970;
        public static final int buttonSize=2130771985;
        public static final int cardBackgroundColor=2130771971;
        public static final int cardCornerRadius=2130771972;
        public static final int cardElevation=2130771973;
        public static final int cardMaxElevation=2130771974;
        public static final int cardPreventCornerOverlap=2130771976;
        public static final int cardUseCompatPadding=2130771975;
        public static final int circleCrop=2130771984;
        public static final int colorScheme=2130771986;
        public static final int contentPadding=2130771977;
        public static final int contentPaddingBottom=2130771981;
        public static final int contentPaddingLeft=2130771978;
        public static final int contentPaddingRight=2130771979;
        public static final int contentPaddingTop=2130771980;
        public static final int imageAspectRatio=2130771983;
        public static final int imageAspectRatioAdjust=2130771982;
        public static final int scopeUris=2130771987;
    }
    public static final class color {
        public static final int black=2131296256;
        public static final int blue_action_bar=2131296257;
        public static final int cardview_dark_background=2131296258;
        public static final int cardview_light_background=2131296259;
        public static final int cardview_shadow_end_color=2131296260;
        public static final int cardview_shadow_start_color=2131296261;
        public static final int common_google_signin_btn_text_dark=2131296275;
        public static final int common_google_signin_btn_text_dark_default=2131296262;
        public static final int common_google_signin_btn_text_dark_disabled=2131296263;
        public static final int common_google_signin_btn_text_dark_focused=2131296264;
        public static final int common_google_signin_btn_text_dark_pressed=2131296265;
        public static final int common_google_signin_btn_text_light=2131296276;
        public static final int common_google_signin_btn_text_light_default=2131296266;
        public static final int common_google_signin_btn_text_light_disabled=2131296267;
        public static final int common_google_signin_btn_text_light_focused=2131296268;
        public static final int common_google_signin_btn_text_light_pressed=2131296269;
        public static final int dlgmain=2131296270;
        public static final int fmactivity=2131296271;
        public static final int transparent=2131296272;
        public static final int white=2131296273;
        public static final int wood=2131296274;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=2131099648;
        public static final int activity_vertical_margin=2131099649;
        public static final int cardview_compat_inset_shadow=2131099650;
        public static final int cardview_default_elevation=2131099651;
        public static final int cardview_default_radius=2131099652;
    }
    public static final class drawable {
        public static final int action_settings=2130837504;
        public static final int bg_button=2130837505;
        public static final int btn_selector=2130837506;
        public static final int common_full_open_on_phone=2130837507;
        public static final int common_google_signin_btn_icon_dark=2130837508;
        public static final int common_google_signin_btn_icon_dark_disabled=2130837509;
        public static final int common_google_signin_btn_icon_dark_focused=2130837510;
        public static final int common_google_signin_btn_icon_dark_normal=2130837511;
        public static final int common_google_signin_btn_icon_dark_pressed=2130837512;
        public static final int common_google_signin_btn_icon_light=2130837513;
        public static final int common_google_signin_btn_icon_light_disabled=2130837514;
        public static final int common_google_signin_btn_icon_light_focused=2130837515;
        public static final int common_google_signin_btn_icon_light_normal=2130837516;
        public static final int common_google_signin_btn_icon_light_pressed=2130837517;
        public static final int common_google_signin_btn_text_dark=2130837518;
        public static final int common_google_signin_btn_text_dark_disabled=2130837519;
        public static final int common_google_signin_btn_text_dark_focused=2130837520;
        public static final int common_google_signin_btn_text_dark_normal=2130837521;
        public static final int common_google_signin_btn_text_dark_pressed=2130837522;
        public static final int common_google_signin_btn_text_light=2130837523;
        public static final int common_google_signin_btn_text_light_disabled=2130837524;
        public static final int common_google_signin_btn_text_light_focused=2130837525;
        public static final int common_google_signin_btn_text_light_normal=2130837526;
        public static final int common_google_signin_btn_text_light_pressed=2130837527;
        public static final int filler_icon=2130837528;
        public static final int ic_def=2130837529;
        public static final int ic_launcher=2130837530;
        public static final int search=2130837531;
    }
    public static final class id {
        public static final int action_settings=2131492912;
        public static final int adView=2131492874;
        public static final int adjust_height=2131492864;
        public static final int adjust_width=2131492865;
        public static final int album_icon=2131492890;
        public static final int artist_name=2131492892;
        public static final int auto=2131492870;
        public static final int btnAbout=2131492900;
        public static final int btnMediaScanner=2131492899;
        public static final int btn_cansl=2131492884;
        public static final int btn_del=2131492883;
        public static final int btnshare=2131492901;
        public static final int button1=2131492880;
        public static final int button2=2131492881;
        public static final int button3=2131492882;
        public static final int buttonFdBck=2131492908;
        public static final int buttonRate=2131492906;
        public static final int buttonSecQuestion=2131492903;
        public static final int dark=2131492871;
        public static final int debug_label=2131492898;
        public static final int editText1=2131492886;
        public static final int icon_only=2131492867;
        public static final int imageView1=2131492910;
        public static final int imageView2=2131492911;
        public static final int imageView3=2131492909;
        public static final int img_view1=2131492875;
        public static final int light=2131492872;
        public static final int linearLayout1=2131492904;
        public static final int linearLayout2=2131492905;
        public static final int linearLayout3=2131492907;
        public static final int linearLayout33=2131492902;
        public static final int listView1=2131492873;
        public static final int none=2131492866;
        public static final int path_widget=2131492893;
        public static final int progressBar1=2131492889;
        public static final int progress_bar=2131492896;
        public static final int progress_label=2131492897;
        public static final int relativeLayout1=2131492879;
        public static final int relativeLayout2=2131492887;
        public static final int restrict_checkbox=2131492894;
        public static final int spinner1=2131492885;
        public static final int standard=2131492868;
        public static final int start_button=2131492895;
        public static final int textView1=2131492878;
        public static final int textView2=2131492877;
        public static final int textView3=2131492876;
        public static final int track_list=2131492888;
        public static final int track_name=2131492891;
        public static final int wide=2131492869;
    }
    public static final class integer {
        public static final int google_play_services_version=2131361792;
    }
    public static final class layout {
        public static final int activity_main=2130903040;
        public static final int activity_main_row=2130903041;
        public static final int dialog=2130903042;
        public static final int dialog_clr_art=2130903043;
        public static final int fm_main=2130903044;
        public static final int fm_row=2130903045;
        public static final int mediascanner=2130903046;
        public static final int setting_page=2130903047;
        public static final int setting_pageold=2130903048;
    }
    public static final class menu {
        public static final int main=2131427328;
    }
    public static final class string {
        public static final int about=2131034139;
        public static final int accept=2131034112;
        public static final int action_settings=2131034140;
        public static final int app_id=2131034141;
        public static final int app_name=2131034142;
        public static final int btn_set=2131034143;
        public static final int button_start=2131034144;
        public static final int common_google_play_services_enable_button=2131034113;
        public static final int common_google_play_services_enable_text=2131034114;
        public static final int common_google_play_services_enable_title=2131034115;
        public static final int common_google_play_services_install_button=2131034116;
        public static final int common_google_play_services_install_text=2131034117;
        public static final int common_google_play_services_install_title=2131034118;
        public static final int common_google_play_services_notification_ticker=2131034119;
        public static final int common_google_play_services_unknown_issue=2131034120;
        public static final int common_google_play_services_unsupported_text=2131034121;
        public static final int common_google_play_services_update_button=2131034122;
        public static final int common_google_play_services_update_text=2131034123;
        public static final int common_google_play_services_update_title=2131034124;
        public static final int common_google_play_services_updating_text=2131034125;
        public static final int common_google_play_services_wear_update_text=2131034126;
        public static final int common_open_on_phone=2131034127;
        public static final int common_signin_button_text=2131034128;
        public static final int common_signin_button_text_long=2131034129;
        public static final int create_calendar_message=2131034130;
        public static final int create_calendar_title=2131034131;
        public static final int database_proc=2131034145;
        public static final int db_error_failure=2131034146;
        public static final int db_error_recovered=2131034147;
        public static final int db_error_retrying=2131034148;
        public static final int db_label=2131034149;
        public static final int debug_menu_ad_information=2131034132;
        public static final int debug_menu_creative_preview=2131034133;
        public static final int debug_menu_title=2131034134;
        public static final int debug_menu_troubleshooting=2131034135;
        public static final int decline=2131034136;
        public static final int delete_proc=2131034150;
        public static final int final_proc=2131034151;
        public static final int frmcamera=2131034152;
        public static final int hello_world=2131034153;
        public static final int inte_add=2131034154;
        public static final int lastfm=2131034155;
        public static final int looking_for_artwork=2131034156;
        public static final int media_scan=2131034157;
        public static final int no_art=2131034158;
        public static final int path_label=2131034159;
        public static final int progress_completed_label=2131034160;
        public static final int progress_database_label=2131034161;
        public static final int progress_error_bad_path_label=2131034162;
        public static final int progress_filelist_label=2131034163;
        public static final int progress_unstarted_label=2131034164;
        public static final int restrict_label=2131034165;
        public static final int sdcard=2131034166;
        public static final int share=2131034167;
        public static final int skipping_folder_label=2131034168;
        public static final int store_picture_message=2131034137;
        public static final int store_picture_title=2131034138;
        public static final int title_activity_main=2131034169;
    }
    public static final class style {
        public static final int AppBaseTheme=2131165184;
        public static final int AppTheme=2131165186;
        public static final int CardView=2131165187;
        public static final int CardView_Dark=2131165188;
        public static final int CardView_Light=2131165189;
        public static final int DialogAnimation=2131165185;
        public static final int Theme_IAPTheme=2131165190;
    }
    public static final class styleable {
        public static final int[] AdsAttrs=new int[]{2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] CardView=new int[]{2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
        public static final int CardView_cardBackgroundColor=0;
        public static final int CardView_cardCornerRadius=1;
        public static final int CardView_cardElevation=2;
        public static final int CardView_cardMaxElevation=3;
        public static final int CardView_cardPreventCornerOverlap=5;
        public static final int CardView_cardUseCompatPadding=4;
        public static final int CardView_contentPadding=6;
        public static final int CardView_contentPaddingBottom=10;
        public static final int CardView_contentPaddingLeft=7;
        public static final int CardView_contentPaddingRight=8;
        public static final int CardView_contentPaddingTop=9;
        public static final int[] LoadingImageView=new int[]{2130771982, 2130771983, 2130771984};
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] SignInButton=new int[]{2130771985, 2130771986, 2130771987};
        public static final int SignInButton_buttonSize=0;
        public static final int SignInButton_colorScheme=1;
        public static final int SignInButton_scopeUris=2;
    }
}
