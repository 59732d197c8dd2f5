package com.nordetix.launcher.font.black_jack;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int propaganda_hide = 0x7f040000;
        public static final int propaganda_show = 0x7f040001;
    }
    public static final class attr {
        public static final int layoutManager = 0x7f010000;
        public static final int pstsDividerColor = 0x7f010009;
        public static final int pstsDividerPadding = 0x7f01000c;
        public static final int pstsIndicatorColor = 0x7f010004;
        public static final int pstsIndicatorHeight = 0x7f01000a;
        public static final int pstsScrollOffset = 0x7f01000e;
        public static final int pstsShouldExpand = 0x7f010010;
        public static final int pstsTabBackground = 0x7f01000f;
        public static final int pstsTabPaddingLeftRight = 0x7f01000d;
        public static final int pstsTextAllCaps = 0x7f010011;
        public static final int pstsTextColor = 0x7f010005;
        public static final int pstsTextColorSelected = 0x7f010006;
        public static final int pstsTextSize = 0x7f010007;
        public static final int pstsUnderlineColor = 0x7f010008;
        public static final int pstsUnderlineHeight = 0x7f01000b;
        public static final int reverseLayout = 0x7f010002;
        public static final int spanCount = 0x7f010001;
        public static final int stackFromEnd = 0x7f010003;
    }
    public static final class color {
        public static final int background_tab_pressed = 0x7f090001;
        public static final int loading_image_default_background = 0x7f090008;
        public static final int orange = 0x7f090003;
        public static final int orange_pressed = 0x7f090004;
        public static final int personalization_bar_background = 0x7f090000;
        public static final int recommend_text_bg = 0x7f090005;
        public static final int recommend_text_color_default = 0x7f090006;
        public static final int recommend_text_color_selected = 0x7f090007;
        public static final int yellow = 0x7f090002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060011;
        public static final int activity_vertical_margin = 0x7f060012;
        public static final int apply_layout_margin = 0x7f06000a;
        public static final int close_layout_height = 0x7f060010;
        public static final int custom_bar_action_padding = 0x7f060002;
        public static final int custom_bar_back_padding = 0x7f060003;
        public static final int download_height = 0x7f06000e;
        public static final int download_margin_top = 0x7f06000f;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060000;
        public static final int personalization_bar_height = 0x7f060001;
        public static final int personalization_bar_title_size = 0x7f060004;
        public static final int personalization_title_margin_left = 0x7f060005;
        public static final int popup_padding = 0x7f06000d;
        public static final int preview_space = 0x7f06000b;
        public static final int recommend_height = 0x7f06000c;
        public static final int theme_detail_download_margin_bottom = 0x7f060008;
        public static final int theme_detail_download_margin_hor = 0x7f060007;
        public static final int theme_detail_download_title_size = 0x7f060009;
        public static final int theme_download_layout_height = 0x7f060006;
    }
    public static final class drawable {
        public static final int background_tab = 0x7f020000;
        public static final int close_normal = 0x7f020001;
        public static final int close_pressed = 0x7f020002;
        public static final int custom_bar_action_bg = 0x7f020003;
        public static final int custom_bar_action_color_normal = 0x7f020015;
        public static final int custom_bar_action_color_pressed = 0x7f020016;
        public static final int gradual_change_title_bar_bg = 0x7f020004;
        public static final int ic_action_share = 0x7f020005;
        public static final int ic_custom_back = 0x7f020006;
        public static final int ic_image_loading = 0x7f020007;
        public static final int ic_launcher = 0x7f020008;
        public static final int pic_theme = 0x7f020009;
        public static final int popup_close_selector = 0x7f02000a;
        public static final int preview_1 = 0x7f02000b;
        public static final int preview_2 = 0x7f02000c;
        public static final int preview_9999 = 0x7f02000d;
        public static final int recommend_text_color_selector = 0x7f02000e;
        public static final int round_orange_bg = 0x7f02000f;
        public static final int round_orange_bg_pressed = 0x7f020010;
        public static final int round_orange_bg_selector = 0x7f020011;
        public static final int round_yellow_bg = 0x7f020012;
        public static final int shadow_rec = 0x7f020013;
        public static final int underline_background_selector = 0x7f020014;
    }
    public static final class id {
        public static final int action_share = 0x7f070006;
        public static final int apply_flag = 0x7f07000a;
        public static final int back = 0x7f070004;
        public static final int close = 0x7f070013;
        public static final int close_layout = 0x7f070012;
        public static final int download = 0x7f070015;
        public static final int font = 0x7f070010;
        public static final int image = 0x7f070008;
        public static final int item_layout = 0x7f070007;
        public static final int item_touch_helper_previous_elevation = 0x7f070000;
        public static final int pager_preview = 0x7f070009;
        public static final int parent = 0x7f070001;
        public static final int propaganda = 0x7f070014;
        public static final int recommend_layout = 0x7f07000e;
        public static final int recyclerView = 0x7f070002;
        public static final int title_bar = 0x7f070003;
        public static final int theme = 0x7f07000f;
        public static final int theme_name = 0x7f070005;
        public static final int use_font = 0x7f07000b;
        public static final int use_icon_only = 0x7f07000d;
        public static final int use_theme = 0x7f07000c;
        public static final int space = 0x7f070011;
    }
    public static final class integer {
        public static final int propaganda_anim_duration = 0x7f0a0000;
        public static final int theme_type_theme = 0x7f0a0001;
        public static final int theme_type_font = 0x7f0a0002;
        public static final int weather_icon_clear = 0x7f0a0003;
        public static final int weather_icon_cloudy = 0x7f0a0004;
        public static final int weather_icon_rain = 0x7f0a0005;
        public static final int weather_icon_snow = 0x7f0a0006;
        public static final int weather_icon_tstorms = 0x7f0a0007;
        public static final int weather_icon_sleet = 0x7f0a0008;
        public static final int weather_icon_fog = 0x7f0a0009;
        public static final int weather_icon_haze = 0x7f0a000a;
        public static final int weather_icon_unknown = 0x7f0a000b;
    }
    public static final class layout {
        public static final int activity_preview = 0x7f030000;
        public static final int fragment_font = 0x7f030001;
        public static final int fragment_theme = 0x7f030002;
        public static final int item_font = 0x7f030003;
        public static final int item_no_data = 0x7f030004;
        public static final int item_preview_header = 0x7f030005;
        public static final int item_spacing = 0x7f030006;
        public static final int item_theme = 0x7f030007;
        public static final int popup_propaganda = 0x7f030008;
    }
    public static final class raw {
        public static final int black_jack = 0x7f050000;
        public static final int config = 0x7f050001;
    }
    public static final class string {
        public static final int action_apply_theme = 0x7f080008;
        public static final int app_name = 0x7f080013;
        public static final int download = 0x7f080011;
        public static final int font = 0x7f080010;
        public static final int label_theme_name = 0x7f080014;
        public static final int param_key_theme_plugin_package = 0x7f080009;
        public static final int param_key_theme_type = 0x7f08000a;
        public static final int permission_apply_theme = 0x7f080007;
        public static final int recommend_for_you = 0x7f08000e;
        public static final int tag_date_view = 0x7f080005;
        public static final int tag_recent_used_app_recycler_view = 0x7f080012;
        public static final int tag_time_view = 0x7f080004;
        public static final int tag_weather_load_failed_view = 0x7f080003;
        public static final int tag_weather_loading_view = 0x7f080002;
        public static final int tag_weather_view = 0x7f080006;
        public static final int theme = 0x7f08000f;
        public static final int theme_author = 0x7f080001;
        public static final int theme_detail_use_font = 0x7f08000b;
        public static final int theme_detail_use_icon_only = 0x7f08000d;
        public static final int theme_detail_use_theme = 0x7f08000c;
        public static final int theme_name = 0x7f080000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0b0000;
        public static final int AppTheme = 0x7f0b0001;
        public static final int CustomBarAction = 0x7f0b0005;
        public static final int CustomBarBack = 0x7f0b0003;
        public static final int CustomBarTitle = 0x7f0b0004;
        public static final int PropagandaPopupAnimation = 0x7f0b0007;
        public static final int ThemeDownloadTitle = 0x7f0b0006;
        public static final int Theme_NoActionBar = 0x7f0b0002;
    }
    public static final class styleable {
        public static final int[] PagerSlidingTabStrip = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
            0x7f010010, 0x7f010011
        };
        public static final int[] RecyclerView = {
            0x010100c4, 0x7f010000, 0x7f010001, 0x7f010002, 
            0x7f010003
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 5;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 8;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsTextColor = 1;
        public static final int PagerSlidingTabStrip_pstsTextColorSelected = 2;
        public static final int PagerSlidingTabStrip_pstsTextSize = 3;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 13;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 12;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 7;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 6;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 10;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 4;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 11;
        public static final int RecyclerView_spanCount = 2;
    }
}
