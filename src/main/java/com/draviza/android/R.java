package com.draviza.android;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010006;
        public static final int adSizes = 0x7f010007;
        public static final int adUnitId = 0x7f010008;
        public static final int animation = 0x7f010003;
        public static final int banner_type = 0x7f010002;
        public static final int buttonSize = 0x7f01000c;
        public static final int canShowMR = 0x7f010005;
        public static final int circleCrop = 0x7f01000b;
        public static final int colorScheme = 0x7f01000d;
        public static final int imageAspectRatio = 0x7f01000a;
        public static final int imageAspectRatioAdjust = 0x7f010009;
        public static final int placementType = 0x7f010004;
        public static final int refresh_time = 0x7f010000;
        public static final int scopeUris = 0x7f01000e;
        public static final int test_mode = 0x7f010001;
    }
    public static final class color {
        public static final int button_green = 0x7f060000;
        public static final int button_orange = 0x7f060001;
        public static final int common_google_signin_btn_text_dark = 0x7f06000b;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060002;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060003;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060004;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060005;
        public static final int common_google_signin_btn_text_light = 0x7f06000c;
        public static final int common_google_signin_btn_text_light_default = 0x7f060006;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060007;
        public static final int common_google_signin_btn_text_light_focused = 0x7f060008;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060009;
        public static final int common_google_signin_btn_tint = 0x7f06000d;
        public static final int txt_color = 0x7f06000a;
    }
    public static final class drawable {
        public static final int appicon = 0x7f020000;
        public static final int background = 0x7f020001;
        public static final int bg = 0x7f020002;
        public static final int black = 0x7f020027;
        public static final int blue = 0x7f020028;
        public static final int camera = 0x7f020003;
        public static final int colorpencil = 0x7f020004;
        public static final int com_facebook_close = 0x7f020005;
        public static final int common_full_open_on_phone = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020009;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f02000a;
        public static final int common_google_signin_btn_icon_disabled = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000e;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020013;
        public static final int common_google_signin_btn_text_disabled = 0x7f020014;
        public static final int common_google_signin_btn_text_light = 0x7f020015;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020016;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020017;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020018;
        public static final int fb_sharekit = 0x7f020019;
        public static final int gallery = 0x7f02001a;
        public static final int googleg_disabled_color_18 = 0x7f02001b;
        public static final int googleg_standard_color_18 = 0x7f02001c;
        public static final int gray = 0x7f020029;
        public static final int ic_launcher = 0x7f02001d;
        public static final int icon = 0x7f02001e;
        public static final int insta_sharekit = 0x7f02001f;
        public static final int pencil = 0x7f020020;
        public static final int save_sharekit = 0x7f020021;
        public static final int selector = 0x7f020022;
        public static final int settings = 0x7f020023;
        public static final int shape_btn = 0x7f020024;
        public static final int share_sharekit = 0x7f020025;
        public static final int shareicon = 0x7f020026;
        public static final int white = 0x7f02002a;
    }
    public static final class id {
        public static final int RelativeLayout1 = 0x7f0a001d;
        public static final int adUnit = 0x7f0a0009;
        public static final int adView = 0x7f0a0017;
        public static final int addRelativeLayout = 0x7f0a0028;
        public static final int adjust_height = 0x7f0a0000;
        public static final int adjust_width = 0x7f0a0001;
        public static final int apps_view = 0x7f0a002a;
        public static final int auto = 0x7f0a0006;
        public static final int btnExit = 0x7f0a0013;
        public static final int btnLayout = 0x7f0a0012;
        public static final int btnOk = 0x7f0a0014;
        public static final int btn_layout = 0x7f0a0023;
        public static final int btncolorpencil = 0x7f0a001a;
        public static final int btnlevel1 = 0x7f0a002d;
        public static final int btnlevel2 = 0x7f0a002e;
        public static final int btnlevel3 = 0x7f0a002f;
        public static final int btnpencil = 0x7f0a001c;
        public static final int btnsave = 0x7f0a0030;
        public static final int btnsettings = 0x7f0a001b;
        public static final int btnshare = 0x7f0a0016;
        public static final int camera = 0x7f0a001f;
        public static final int dark = 0x7f0a0007;
        public static final int fb_btn = 0x7f0a0027;
        public static final int gallery = 0x7f0a0020;
        public static final int icon_only = 0x7f0a0003;
        public static final int image = 0x7f0a0018;
        public static final int instagram_btn = 0x7f0a0024;
        public static final int light = 0x7f0a0008;
        public static final int linearLayout = 0x7f0a0010;
        public static final int linearlayout2 = 0x7f0a0019;
        public static final int mainLayout = 0x7f0a000f;
        public static final int nativeAdBody = 0x7f0a000d;
        public static final int nativeAdCallToAction = 0x7f0a000e;
        public static final int nativeAdContainer = 0x7f0a0029;
        public static final int nativeAdIcon = 0x7f0a000b;
        public static final int nativeAdMedia = 0x7f0a000a;
        public static final int nativeAdTitle = 0x7f0a000c;
        public static final int none = 0x7f0a0002;
        public static final int photoshare = 0x7f0a0022;
        public static final int radio_group = 0x7f0a002c;
        public static final int relative = 0x7f0a0015;
        public static final int savebtn = 0x7f0a0026;
        public static final int sharebtn = 0x7f0a0025;
        public static final int standard = 0x7f0a0004;
        public static final int startbuttonlayout = 0x7f0a001e;
        public static final int txthead = 0x7f0a002b;
        public static final int view = 0x7f0a0011;
        public static final int webView = 0x7f0a0021;
        public static final int wide = 0x7f0a0005;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }
    public static final class layout {
        public static final int ad_unit_new = 0x7f030000;
        public static final int customdialog = 0x7f030001;
        public static final int imageview = 0x7f030002;
        public static final int main = 0x7f030003;
        public static final int main_activity = 0x7f030004;
        public static final int photoshare_activity = 0x7f030005;
        public static final int settings = 0x7f030006;
    }
    public static final class menu {
        public static final int main = 0x7f090000;
    }
    public static final class string {
        public static final int Ok = 0x7f05001b;
        public static final int accept = 0x7f050000;
        public static final int app_id = 0x7f05001c;
        public static final int app_name = 0x7f05001d;
        public static final int brush = 0x7f05001e;
        public static final int common_google_play_services_enable_button = 0x7f050001;
        public static final int common_google_play_services_enable_text = 0x7f050002;
        public static final int common_google_play_services_enable_title = 0x7f050003;
        public static final int common_google_play_services_install_button = 0x7f050004;
        public static final int common_google_play_services_install_text = 0x7f050005;
        public static final int common_google_play_services_install_title = 0x7f050006;
        public static final int common_google_play_services_notification_ticker = 0x7f050007;
        public static final int common_google_play_services_unknown_issue = 0x7f050008;
        public static final int common_google_play_services_unsupported_text = 0x7f050009;
        public static final int common_google_play_services_update_button = 0x7f05000a;
        public static final int common_google_play_services_update_text = 0x7f05000b;
        public static final int common_google_play_services_update_title = 0x7f05000c;
        public static final int common_google_play_services_updating_text = 0x7f05000d;
        public static final int common_google_play_services_wear_update_text = 0x7f05000e;
        public static final int common_open_on_phone = 0x7f05000f;
        public static final int common_signin_button_text = 0x7f050010;
        public static final int common_signin_button_text_long = 0x7f050011;
        public static final int create_calendar_message = 0x7f050012;
        public static final int create_calendar_title = 0x7f050013;
        public static final int debug_menu_ad_information = 0x7f050014;
        public static final int debug_menu_creative_preview = 0x7f050015;
        public static final int debug_menu_title = 0x7f050016;
        public static final int debug_menu_troubleshooting = 0x7f050017;
        public static final int decline = 0x7f050018;
        public static final int delete = 0x7f05001f;
        public static final int dialog_message = 0x7f050020;
        public static final int dialog_title = 0x7f050021;
        public static final int exit = 0x7f050022;
        public static final int facebook_url_albums = 0x7f050023;
        public static final int facebook_url_photos = 0x7f050024;
        public static final int hello = 0x7f050025;
        public static final int hello_world = 0x7f050026;
        public static final int icon_desc = 0x7f050027;
        public static final int image_desc = 0x7f050028;
        public static final int media = 0x7f050029;
        public static final int menu_settings = 0x7f05002a;
        public static final int myapps = 0x7f05002b;
        public static final int post = 0x7f05002c;
        public static final int request = 0x7f05002d;
        public static final int selectalbum = 0x7f05002e;
        public static final int settings = 0x7f05002f;
        public static final int store_picture_message = 0x7f050019;
        public static final int store_picture_title = 0x7f05001a;
        public static final int upload = 0x7f050030;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Theme_IAPTheme = 0x7f080002;
    }
    public static final class xml {
    	public static final int paths = 0x7f040000;
    }
    public static final class styleable {
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#refresh_time}
        attribute's value can be found in the {@link #AdView} array.
        */
        public static final int AdView_refresh_time = 0;
        public static final int AdView_test_mode = 1;
        public static final int AdView_banner_type = 2;
        public static final int AdView_animation = 3;
        public static final int AdView_placementType = 4;
        public static final int AdView_canShowMR = 5;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#adSize}
        attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#adSizes}
        attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes = 1;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#adUnitId}
        attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int AlbumGallery_android_galleryItemBackground = 0;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#imageAspectRatio}
        attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#circleCrop}
        attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_circleCrop = 2;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#buttonSize}
        attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_buttonSize = 0;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#colorScheme}
        attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_colorScheme = 1;
        /** <p>This symbol is the offset where the {@link com.draviza.android.R.attr#scopeUris}
        attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdView = new int[] {
            0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004,0x7f010005
        };
        public static final int[] AdsAttrs = new int[] {
            0x7f010006,0x7f010007,0x7f010008
        };
        public static final int[] AlbumGallery = new int[] {
            android.R.attr.galleryItemBackground
        };
        public static final int[] LoadingImageView = new int[] {
            0x7f010009,0x7f01000a,0x7f01000b
        };
        public static final int[] SignInButton = new int[] {
            0x7f01000c,0x7f01000d,0x7f01000e
        };
    }
}
