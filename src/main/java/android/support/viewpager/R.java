package android.support.viewpager;

public final class R {
    public static final class drawable {
        public static final int notification_action_background = 0x7f080078;
        public static final int notification_bg = 0x7f080079;
        public static final int notification_bg_low = 0x7f08007a;
        public static final int notification_bg_low_normal = 0x7f08007b;
        public static final int notification_bg_low_pressed = 0x7f08007c;
        public static final int notification_bg_normal = 0x7f08007d;
        public static final int notification_bg_normal_pressed = 0x7f08007e;
        public static final int notification_icon_background = 0x7f08007f;
        public static final int notification_template_icon_bg = 0x7f080080;
        public static final int notification_template_icon_low_bg = 0x7f080081;
        public static final int notification_tile_bg = 0x7f080082;
        public static final int notify_panel_notification_icon_bg = 0x7f080083;
    }

    public static final class id {
        public static final int action_container = 0x7f09000f;
        public static final int action_divider = 0x7f090011;
        public static final int action_image = 0x7f090014;
        public static final int action_text = 0x7f09001c;
        public static final int actions = 0x7f09001e;
        public static final int async = 0x7f090026;
        public static final int blocking = 0x7f09002d;
        public static final int chronometer = 0x7f09003d;
        public static final int forever = 0x7f090069;
        public static final int icon = 0x7f090075;
        public static final int icon_group = 0x7f090076;
        public static final int info = 0x7f09007f;
        public static final int italic = 0x7f090081;
        public static final int line1 = 0x7f090088;
        public static final int line3 = 0x7f090089;
        public static final int normal = 0x7f0900a2;
        public static final int notification_background = 0x7f0900a3;
        public static final int notification_main_column = 0x7f0900a4;
        public static final int notification_main_column_container = 0x7f0900a5;
        public static final int right_icon = 0x7f0900bf;
        public static final int right_side = 0x7f0900c0;
        public static final int tag_transition_group = 0x7f0900f6;
        public static final int text = 0x7f0900f7;
        public static final int text2 = 0x7f0900f8;
        public static final int time = 0x7f090102;
        public static final int title = 0x7f090103;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0a000c;
    }

    public static final class layout {
        public static final int notification_action = 0x7f0c003c;
        public static final int notification_action_tombstone = 0x7f0c003d;
        public static final int notification_template_custom_big = 0x7f0c003e;
        public static final int notification_template_icon_group = 0x7f0c003f;
        public static final int notification_template_part_chronometer = 0x7f0c0040;
        public static final int notification_template_part_time = 0x7f0c0041;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0f002b;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100109;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f10010a;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10010b;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f10010c;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f10010d;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1001b1;
        public static final int Widget_Compat_NotificationActionText = 0x7f1001b2;
    }

    public static final class styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f06006c;
        public static final int notification_icon_bg_color = 0x7f06006d;
        public static final int ripple_material_light = 0x7f060077;
        public static final int secondary_text_default_material_light = 0x7f060079;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f07004f;
        public static final int compat_button_inset_vertical_material = 0x7f070050;
        public static final int compat_button_padding_horizontal_material = 0x7f070051;
        public static final int compat_button_padding_vertical_material = 0x7f070052;
        public static final int compat_control_corner_material = 0x7f070053;
        public static final int notification_action_icon_size = 0x7f0700c6;
        public static final int notification_action_text_size = 0x7f0700c7;
        public static final int notification_big_circle_margin = 0x7f0700c8;
        public static final int notification_content_margin_start = 0x7f0700c9;
        public static final int notification_large_icon_height = 0x7f0700ca;
        public static final int notification_large_icon_width = 0x7f0700cb;
        public static final int notification_main_column_padding_top = 0x7f0700cc;
        public static final int notification_media_narrow_margin = 0x7f0700cd;
        public static final int notification_right_icon_size = 0x7f0700ce;
        public static final int notification_right_side_padding_top = 0x7f0700cf;
        public static final int notification_small_icon_background_padding = 0x7f0700d0;
        public static final int notification_small_icon_size_as_large = 0x7f0700d1;
        public static final int notification_subtext_size = 0x7f0700d2;
        public static final int notification_top_pad = 0x7f0700d3;
        public static final int notification_top_pad_large_text = 0x7f0700d4;
    }

    public static final class attr {
        public static final int font = 0x7f0400f1;
        public static final int fontProviderAuthority = 0x7f0400f3;
        public static final int fontProviderCerts = 0x7f0400f4;
        public static final int fontProviderFetchStrategy = 0x7f0400f5;
        public static final int fontProviderFetchTimeout = 0x7f0400f6;
        public static final int fontProviderPackage = 0x7f0400f7;
        public static final int fontProviderQuery = 0x7f0400f8;
        public static final int fontStyle = 0x7f0400f9;
        public static final int fontVariationSettings = 0x7f0400fa;
        public static final int fontWeight = 0x7f0400fb;
        public static final int ttcIndex = 0x7f04021f;
    }
}
