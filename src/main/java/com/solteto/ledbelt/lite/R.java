package com.solteto.ledbelt.lite;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonBarButtonStyle = 0x7f010004;
        public static final int buttonBarStyle = 0x7f010003;
        public static final int buttonSize = 0x7f010008;
        public static final int circleCrop = 0x7f010007;
        public static final int colorScheme = 0x7f010009;
        public static final int imageAspectRatio = 0x7f010006;
        public static final int imageAspectRatioAdjust = 0x7f010005;
        public static final int scopeUris = 0x7f01000a;
    }
    public static final class color {
        public static final int black_overlay = 0x7f070000;
        public static final int black_overlay_soft = 0x7f070001;
        public static final int common_google_signin_btn_text_dark = 0x7f070016;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070002;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070003;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070004;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070005;
        public static final int common_google_signin_btn_text_light = 0x7f070017;
        public static final int common_google_signin_btn_text_light_default = 0x7f070006;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070007;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070008;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070009;
        public static final int common_plus_signin_btn_text_dark = 0x7f070018;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f07000a;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f07000b;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f07000c;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f07000d;
        public static final int common_plus_signin_btn_text_light = 0x7f070019;
        public static final int common_plus_signin_btn_text_light_default = 0x7f07000e;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f07000f;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f070010;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f070011;
        public static final int default_screen_bg = 0x7f070012;
        public static final int light_gray_header_color = 0x7f070013;
        public static final int rounded_container_bg = 0x7f070014;
        public static final int rounded_container_border = 0x7f070015;
    }
    public static final class drawable {
        public static final int background_view_rounded_single = 0x7f020000;
        public static final int btn_menu_colorpicker = 0x7f020001;
        public static final int btn_menu_edit = 0x7f020002;
        public static final int btn_menu_exit = 0x7f020003;
        public static final int btn_menu_reverse = 0x7f020004;
        public static final int btn_menu_speed = 0x7f020005;
        public static final int common_full_open_on_phone = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020009;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02000a;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000e;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000f;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020010;
        public static final int common_google_signin_btn_text_dark = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020013;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020014;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020015;
        public static final int common_google_signin_btn_text_light = 0x7f020016;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020017;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020018;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020019;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02001a;
        public static final int common_ic_googleplayservices = 0x7f02001b;
        public static final int common_plus_signin_btn_icon_dark = 0x7f02001c;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02001d;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001e;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001f;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020020;
        public static final int common_plus_signin_btn_icon_light = 0x7f020021;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020022;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020023;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020024;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020025;
        public static final int common_plus_signin_btn_text_dark = 0x7f020026;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020027;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020028;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020029;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f02002a;
        public static final int common_plus_signin_btn_text_light = 0x7f02002b;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02002c;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02002d;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02002e;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002f;
        public static final int google_play = 0x7f020030;
        public static final int ic_launcher = 0x7f020031;
        public static final int ic_menu_colorpicker_light = 0x7f020032;
        public static final int ic_menu_colorpicker_light_pressed = 0x7f020033;
        public static final int ic_menu_edit_light = 0x7f020034;
        public static final int ic_menu_edit_light_pressed = 0x7f020035;
        public static final int ic_menu_flash_light = 0x7f020036;
        public static final int ic_menu_flash_light_pressed = 0x7f020037;
        public static final int ic_menu_forward_light = 0x7f020038;
        public static final int ic_menu_forward_light_pressed = 0x7f020039;
        public static final int ic_menu_logout_light = 0x7f02003a;
        public static final int ic_menu_logout_light_pressed = 0x7f02003b;
        public static final int ic_menu_replace_light = 0x7f02003c;
        public static final int ic_menu_replace_light_pressed = 0x7f02003d;
        public static final int ic_menu_text_light = 0x7f02003e;
        public static final int light = 0x7f02003f;
        public static final int progressbar = 0x7f020040;
    }
    public static final class id {
        public static final int LinearLayout1 = 0x7f08001b;
        public static final int adView = 0x7f080012;
        public static final int ad_content = 0x7f080011;
        public static final int adjust_height = 0x7f080001;
        public static final int adjust_width = 0x7f080002;
        public static final int auto = 0x7f080007;
        public static final int bar_refresh_rate = 0x7f080023;
        public static final int btn_color = 0x7f080017;
        public static final int btn_colourpicker = 0x7f08001e;
        public static final int btn_exit = 0x7f08001a;
        public static final int btn_msg = 0x7f080016;
        public static final int btn_reverse = 0x7f080019;
        public static final int btn_speed = 0x7f080018;
        public static final int btn_start = 0x7f08001f;
        public static final int buy_img_google_play = 0x7f080021;
        public static final int buy_txt_content = 0x7f080020;
        public static final int cancel_button = 0x7f08000e;
        public static final int color_picker_view = 0x7f08000a;
        public static final int crash_reporting_present = 0x7f080000;
        public static final int dark = 0x7f080008;
        public static final int edit_msg = 0x7f080024;
        public static final int frame_controls = 0x7f080013;
        public static final int fullscreen_content_controls = 0x7f080014;
        public static final int fullscreen_content_controls_area = 0x7f080015;
        public static final int icon_only = 0x7f080004;
        public static final int led_belt_view = 0x7f080010;
        public static final int light = 0x7f080009;
        public static final int menu_settings = 0x7f080025;
        public static final int new_color_panel = 0x7f08000c;
        public static final int none = 0x7f080003;
        public static final int ok_button = 0x7f08000d;
        public static final int old_color_panel = 0x7f08000b;
        public static final int refresh_match_layout = 0x7f080022;
        public static final int standard = 0x7f080005;
        public static final int surface_view = 0x7f08000f;
        public static final int tableRow1 = 0x7f08001c;
        public static final int txt_message = 0x7f08001d;
        public static final int wide = 0x7f080006;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class layout {
        public static final int activity_color_picker = 0x7f030000;
        public static final int activity_led_belt = 0x7f030001;
        public static final int activity_settings = 0x7f030002;
        public static final int dialog_buy = 0x7f030003;
        public static final int dialog_color_picker = 0x7f030004;
        public static final int dialog_set_speed = 0x7f030005;
        public static final int dialog_set_text = 0x7f030006;
    }
    public static final class menu {
        public static final int activity_main = 0x7f0a0000;
        public static final int activity_settings = 0x7f0a0001;
    }
    public static final class string {
        public static final int accept = 0x7f050014;
        public static final int app_name = 0x7f050015;
        public static final int app_name_lite = 0x7f050016;
        public static final int banner_ad_unit_id = 0x7f050017;
        public static final int btn_cancel = 0x7f050018;
        public static final int btn_colourpicker = 0x7f050019;
        public static final int btn_help = 0x7f05001a;
        public static final int btn_ok = 0x7f05001b;
        public static final int btn_set_color = 0x7f05001c;
        public static final int btn_set_msg = 0x7f05001d;
        public static final int btn_set_speed = 0x7f05001e;
        public static final int btn_settings = 0x7f05001f;
        public static final int btn_start = 0x7f050020;
        public static final int common_google_play_services_enable_button = 0x7f050000;
        public static final int common_google_play_services_enable_text = 0x7f050001;
        public static final int common_google_play_services_enable_title = 0x7f050002;
        public static final int common_google_play_services_install_button = 0x7f050003;
        public static final int common_google_play_services_install_text_phone = 0x7f050004;
        public static final int common_google_play_services_install_text_tablet = 0x7f050005;
        public static final int common_google_play_services_install_title = 0x7f050006;
        public static final int common_google_play_services_notification_ticker = 0x7f050007;
        public static final int common_google_play_services_unknown_issue = 0x7f050008;
        public static final int common_google_play_services_unsupported_text = 0x7f050009;
        public static final int common_google_play_services_unsupported_title = 0x7f05000a;
        public static final int common_google_play_services_update_button = 0x7f05000b;
        public static final int common_google_play_services_update_text = 0x7f05000c;
        public static final int common_google_play_services_update_title = 0x7f05000d;
        public static final int common_google_play_services_updating_text = 0x7f05000e;
        public static final int common_google_play_services_updating_title = 0x7f05000f;
        public static final int common_google_play_services_wear_update_text = 0x7f050010;
        public static final int common_open_on_phone = 0x7f050011;
        public static final int common_signin_button_text = 0x7f050012;
        public static final int common_signin_button_text_long = 0x7f050013;
        public static final int create_calendar_message = 0x7f050021;
        public static final int create_calendar_title = 0x7f050022;
        public static final int decline = 0x7f050023;
        public static final int default_web_client_id = 0x7f050024;
        public static final int dialog_buy_content = 0x7f050025;
        public static final int dialog_buy_title = 0x7f050026;
        public static final int dialog_set_color_title = 0x7f050027;
        public static final int dialog_set_msg_title = 0x7f050028;
        public static final int dialog_set_speed_title = 0x7f050029;
        public static final int firebase_database_url = 0x7f05002a;
        public static final int gcm_defaultSenderId = 0x7f05002b;
        public static final int google_api_key = 0x7f05002c;
        public static final int google_app_id = 0x7f05002d;
        public static final int google_crash_reporting_api_key = 0x7f05002e;
        public static final int google_storage_bucket = 0x7f05002f;
        public static final int init_msg = 0x7f050030;
        public static final int menu_settings = 0x7f050031;
        public static final int msg_placeholder = 0x7f050032;
        public static final int store_picture_message = 0x7f050033;
        public static final int store_picture_title = 0x7f050034;
        public static final int title_activity_settings = 0x7f050035;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060002;
        public static final int ButtonBar = 0x7f060003;
        public static final int ButtonBarButton = 0x7f060004;
        public static final int FullscreenTheme = 0x7f060001;
        public static final int Theme_IAPTheme = 0x7f060005;
    }
    public static final class xml {
        public static final int main = 0x7f040000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] ButtonBarContainerTheme = { 2130771971, 2130771972 };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int[] LoadingImageView = { 2130771973, 2130771974, 2130771975 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 2130771976, 2130771977, 2130771978 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
