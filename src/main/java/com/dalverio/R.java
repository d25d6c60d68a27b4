package com.dalverio;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int common_action_bar_splitter = 2131099725;
        public static int common_google_signin_btn_text_dark_default = 2131099727;
        public static int common_google_signin_btn_text_dark_disabled = 2131099728;
        public static int common_google_signin_btn_text_dark_focused = 2131099729;
        public static int common_google_signin_btn_text_dark_pressed = 2131099730;
        public static int common_google_signin_btn_text_light_default = 2131099732;
        public static int common_google_signin_btn_text_light_disabled = 2131099733;
        public static int common_google_signin_btn_text_light_focused = 2131099734;
        public static int common_google_signin_btn_text_light_pressed = 2131099735;
        public static int common_plus_signin_btn_text_dark_default = 2131099737;
        public static int common_plus_signin_btn_text_dark_disabled = 2131099738;
        public static int common_plus_signin_btn_text_dark_focused = 2131099739;
        public static int common_plus_signin_btn_text_dark_pressed = 2131099740;
        public static int common_plus_signin_btn_text_light_default = 2131099741;
        public static int common_plus_signin_btn_text_light_disabled = 2131099742;
        public static int common_plus_signin_btn_text_light_focused = 2131099743;
        public static int common_plus_signin_btn_text_light_pressed = 2131099744;
        public static int wallet_bright_foreground_disabled_holo_light = 2131100440;
        public static int wallet_bright_foreground_holo_dark = 2131100441;
        public static int wallet_bright_foreground_holo_light = 2131100442;
        public static int wallet_dim_foreground_disabled_holo_dark = 2131100443;
        public static int wallet_dim_foreground_holo_dark = 2131100444;
        public static int wallet_dim_foreground_inverse_disabled_holo_dark = 2131100445;
        public static int wallet_dim_foreground_inverse_holo_dark = 2131100446;
        public static int wallet_highlighted_text_holo_dark = 2131100447;
        public static int wallet_highlighted_text_holo_light = 2131100448;
        public static int wallet_hint_foreground_holo_dark = 2131100449;
        public static int wallet_hint_foreground_holo_light = 2131100450;
        public static int wallet_holo_blue_light = 2131100451;
        public static int wallet_link_text_light = 2131100452;
        public static int wallet_primary_text_holo_light = 2131100453;
        public static int wallet_secondary_text_holo_dark = 2131100454;
        public static int white = 2131100455;
    }

    public static final class dimen {
        private dimen() {}

        public static int banner_height = 2131165312;
    }

    public static final class drawable {
        private drawable() {}

        public static int addimage = 2131230849;
        public static int camera = 2131230992;
        public static int cast_ic_notification_0 = 2131230993;
        public static int cast_ic_notification_1 = 2131230994;
        public static int cast_ic_notification_2 = 2131230995;
        public static int cast_ic_notification_connecting = 2131230996;
        public static int cast_ic_notification_on = 2131230997;
        public static int face = 2131231022;
        public static int ic_launcher = 2131231029;
        public static int ic_plusone_medium_off_client = 2131231037;
        public static int ic_plusone_small_off_client = 2131231038;
        public static int ic_plusone_standard_off_client = 2131231039;
        public static int ic_plusone_tall_off_client = 2131231040;
        public static int img_chat = 2131231042;
        public static int mirrorx = 2131231064;
        public static int mirrory = 2131231065;
        public static int more_btn = 2131231066;
        public static int play_btn = 2131231117;
        public static int powered_by_google_dark = 2131231118;
        public static int powered_by_google_light = 2131231119;
        public static int rate_us_btn = 2131231120;
        public static int save = 2131231121;
    }

    public static final class id {
        private id() {}

        public static int adapplovin = 2131361867;
        public static int image_head = 2131362105;
        public static int menu_settings = 2131362159;
        public static int more_btn = 2131362170;
        public static int nativeAdHolder = 2131362199;
        public static int play_btn = 2131362244;
        public static int rate_us_btn = 2131362253;
        public static int webview = 2131362413;
    }

    public static final class layout {
        private layout() {}

        public static int activity_call = 2131558428;
        public static int activity_first = 2131558429;
        public static int activity_interstital = 2131558430;
        public static int activity_main = 2131558431;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main = 2131689472;
    }

    public static final class raw {
        private raw() {}

        public static int gtm_analytics = 2131820547;
        public static int hello1 = 2131820548;
        public static int hello2 = 2131820549;
        public static int hello3 = 2131820550;
        public static int hello4 = 2131820551;
        public static int hello5 = 2131820552;
        public static int hello6 = 2131820553;
        public static int hello7 = 2131820554;
        public static int hello8 = 2131820555;
        public static int to1 = 2131820557;
    }

    public static final class string {
        private string() {}

        public static int accept = 2131886107;
        public static int app_name = 2131886163;
        public static int appodeal_app_key = 2131886198;
        public static int auth_google_play_services_client_facebook_display_name = 2131886199;
        public static int auth_google_play_services_client_google_display_name = 2131886200;
        public static int cast_notification_connected_message = 2131886207;
        public static int cast_notification_connecting_message = 2131886208;
        public static int cast_notification_disconnect = 2131886209;
        public static int create_calendar_message = 2131886232;
        public static int create_calendar_title = 2131886233;
        public static int decline = 2131886234;
        public static int ga_trackingId = 2131886240;
        public static int hello_world = 2131886241;
        public static int menu_settings = 2131886282;
        public static int more_app_link = 2131886283;
        public static int rate_us_link = 2131886351;
        public static int store_picture_message = 2131886359;
        public static int store_picture_title = 2131886360;
        public static int wallet_buy_button_place_holder = 2131886361;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131951625;
        public static int AppTheme = 2131951659;
        public static int Theme_IAPTheme = 2131952195;
        public static int WalletFragmentDefaultButtonTextAppearance = 2131952381;
        public static int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131952382;
        public static int WalletFragmentDefaultDetailsTextAppearance = 2131952383;
    }

    public static final class xml {
        private xml() {}

        public static int app_tracker = 2132082688;
        public static int ecommerce_tracker = 2132082689;
        public static int global_tracker = 2132082690;
        public static int network_security_config = 2132082691;
    }
}
