package com.fenvabex.libmoregame;

public final class R {
	public static final class styleable {
		public static final int[] FontFamily = {
			0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
			0x7f010030, 0x7f010031
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 3;
		public static final int FontFamily_fontProviderFetchStrategy = 4;
		public static final int FontFamily_fontProviderFetchTimeout = 5;
		public static final int FontFamily_fontProviderPackage = 1;
		public static final int FontFamily_fontProviderQuery = 2;

		public static final int[] FontFamilyFont = {
			0x7f010032, 0x7f010033, 0x7f010034
		};
		public static final int FontFamilyFont_font = 1;
		public static final int FontFamilyFont_fontStyle = 0;
		public static final int FontFamilyFont_fontWeight = 2;
	};
	public static final class string {
		public static final int app_name=0x7f07004b;
		public static final int desc_moregae=0x7f070017;
		public static final int dialog_button_cancel=0x7f070018;
		public static final int dialog_button_continue=0x7f070019;
		public static final int dialog_button_setting=0x7f07001c;
		public static final int dialog_title_permission_rationale=0x7f07001f;
		public static final int faild_open_app_store=0x7f070020;
		public static final int faild_parse_link=0x7f070021;
		public static final int msg_permission_rationale=0x7f07002c;
		public static final int msg_permission_rationale_always_failed=0x7f07002d;
		public static final int permission_name_calendar=0x7f070032;
		public static final int permission_name_camera=0x7f070033;
		public static final int permission_name_contacts=0x7f070034;
		public static final int permission_name_location=0x7f070035;
		public static final int permission_name_microphone=0x7f070036;
		public static final int permission_name_phone=0x7f070037;
		public static final int permission_name_sensors=0x7f070038;
		public static final int permission_name_sms=0x7f070039;
		public static final int permission_name_storage=0x7f07003a;
		public static final int status_bar_notification_info_overflow=0x7f070000;
		public static final int title_moregame=0x7f070048;
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material=0x7f090004;
		public static final int compat_button_inset_vertical_material=0x7f090005;
		public static final int compat_button_padding_horizontal_material=0x7f090006;
		public static final int compat_button_padding_vertical_material=0x7f090007;
		public static final int compat_control_corner_material=0x7f090008;
		public static final int notification_action_icon_size=0x7f090009;
		public static final int notification_action_text_size=0x7f09000a;
		public static final int notification_big_circle_margin=0x7f09000b;
		public static final int notification_content_margin_start=0x7f090001;
		public static final int notification_large_icon_height=0x7f09000c;
		public static final int notification_large_icon_width=0x7f09000d;
		public static final int notification_main_column_padding_top=0x7f090002;
		public static final int notification_media_narrow_margin=0x7f090003;
		public static final int notification_right_icon_size=0x7f09000e;
		public static final int notification_right_side_padding_top=0x7f090000;
		public static final int notification_small_icon_background_padding=0x7f09000f;
		public static final int notification_small_icon_size_as_large=0x7f090010;
		public static final int notification_subtext_size=0x7f090011;
		public static final int notification_top_pad=0x7f090012;
		public static final int notification_top_pad_large_text=0x7f090013;
	}

	public static final class attr {
            public static final int font = 0x7f010033;
            public static final int fontProviderAuthority = 0x7f01002c;
            public static final int fontProviderCerts = 0x7f01002f;
            public static final int fontProviderFetchStrategy = 0x7f010030;
            public static final int fontProviderFetchTimeout = 0x7f010031;
            public static final int fontProviderPackage = 0x7f01002d;
            public static final int fontProviderQuery = 0x7f01002e;
            public static final int fontStyle = 0x7f010032;
            public static final int fontWeight = 0x7f010034;
	}

	public static final class style {
            public static final int Permission_Theme_Dialog = 0x7f0a0000;
            public static final int TextAppearance_Compat_Notification = 0x7f0a0001;
            public static final int TextAppearance_Compat_Notification_Info = 0x7f0a0002;
            public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0a0003;
            public static final int TextAppearance_Compat_Notification_Media = 0x7f0a0004;
            public static final int TextAppearance_Compat_Notification_Time = 0x7f0a0005;
            public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0a0006;
            public static final int TextAppearance_Compat_Notification_Title = 0x7f0a0007;
            public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0a0008;
            public static final int Widget_Compat_NotificationActionContainer = 0x7f0a0009;
            public static final int Widget_Compat_NotificationActionText = 0x7f0a000a;
            public static final int Permission_Theme_Activity = 0x7f0a000f;
            public static final int Permission = 0x7f0a000b;
            public static final int Permission_Theme = 0x7f0a000e;
            public static final int moregame_pop_anim_style = 0x7f0a0014;
            public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0a0011;
            public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0a0012;
    };
	public static final class layout {
            public static final int item_land_list_moregame = 0x7f030003;
            public static final int item_prot_list_moregame = 0x7f030004;
            public static final int layout_moregame = 0x7f030007;
            public static final int layout_moregame_button_entry = 0x7f030008;

            public static final int notification_action = 0x7f03000f;
            public static final int notification_action_tombstone = 0x7f030010;
            public static final int notification_media_action = 0x7f030011;
            public static final int notification_media_cancel_action = 0x7f030012;
            public static final int notification_template_big_media = 0x7f030013;
            public static final int notification_template_big_media_custom = 0x7f030014;
            public static final int notification_template_big_media_narrow = 0x7f030015;
            public static final int notification_template_big_media_narrow_custom = 0x7f030016;
            public static final int notification_template_custom_big = 0x7f030017;
            public static final int notification_template_icon_group = 0x7f030018;
            public static final int notification_template_lines_media = 0x7f030019;
            public static final int notification_template_media = 0x7f03001a;
            public static final int notification_template_media_custom = 0x7f03001b;
            public static final int notification_template_part_chronometer = 0x7f03001c;
            public static final int notification_template_part_time = 0x7f03001d;
    };
	public static final class xml {
            public static final int permission_file_paths = 0x7f050003;
    };

	public static final class color {
            public static final int notification_action_color_filter = 0x7f0b0000;
            public static final int notification_icon_bg_color = 0x7f0b0002;
            public static final int notification_material_background_media_default_color = 0x7f0b0003;
            public static final int primary_text_default_material_dark = 0x7f0b0004;
            public static final int ripple_material_light = 0x7f0b0005;
            public static final int secondary_text_default_material_dark = 0x7f0b0006;
            public static final int secondary_text_default_material_light = 0x7f0b0007;
    }
	
	public static final class bool {
		public static final int abc_action_bar_embed_tabs=0x7f080000;
	}

	public static final class drawable {
            public static final int gray_radius = 2130837538;
            public static final int grid_icon_default = 2130837539;
            public static final int moregame_bg_button = 2130837542;
            public static final int moregame_button_text = 2130837543;
            public static final int moregame_dialog_close = 2130837544;
            public static final int moregame_dialog_continue = 2130837545;
            public static final int moregame_dialog_download = 2130837546;
            public static final int moregame_dialog_get = 2130837547;
            public static final int moregame_dialog_install = 2130837548;
            public static final int moregame_dialog_open = 2130837549;
            public static final int moregame_icon_default = 2130837550;

            public static final int notification_action_background = 2130837551;
            public static final int notification_bg = 2130837552;
            public static final int notification_bg_low = 2130837553;
            public static final int notification_bg_low_normal = 2130837554;
            public static final int notification_bg_low_pressed = 2130837555;
            public static final int notification_bg_normal = 2130837556;
            public static final int notification_bg_normal_pressed = 2130837557;
            public static final int notification_icon_background = 2130837558;
            public static final int notification_template_icon_bg = 2130837575;
            public static final int notification_template_icon_low_bg = 2130837576;
            public static final int notification_tile_bg = 2130837559;
            public static final int notify_panel_notification_icon_bg = 2130837560;
            public static final int white_radius = 2130837574;
    }
	public static final class integer {
            public static final int cancel_button_image_alpha = 0x7f0d0000;
            public static final int status_bar_notification_info_maxnum = 0x7f0d0001;
    }
	public static final class id {
            public static final int more_game_app_icon = 2131492890;
            public static final int more_game_app_title = 2131492891;
            public static final int more_game_app_button = 2131492892;
            public static final int more_game_app_desc = 2131492893;
            public static final int clum1 = 2131492888;
            public static final int clum2 = 2131492889;
            public static final int grid_moregame = 2131492906;
            public static final int close_moregame = 2131492905;
            public static final int image_icon = 2131492907;

            public static final int action0 = 2131492924;
            public static final int action_container = 2131492921;
            public static final int action_divider = 2131492928;
            public static final int action_image = 2131492922;
            public static final int action_text = 2131492923;
            public static final int actions = 2131492938;
            public static final int async = 2131492878;
            public static final int blocking = 2131492879;
            public static final int cancel_action = 2131492925;
            public static final int chronometer = 2131492933;
            public static final int end_padder = 2131492940;
            public static final int forever = 2131492880;
            public static final int icon = 2131492935;
            public static final int icon_group = 2131492939;
            public static final int info = 2131492934;
            public static final int italic = 2131492881;
            public static final int line1 = 2131492864;
            public static final int line3 = 2131492865;
            public static final int media_actions = 2131492927;
            public static final int none = 2131492877;
            public static final int normal = 2131492882;
            public static final int notification_background = 2131492936;
            public static final int notification_main_column = 2131492930;
            public static final int notification_main_column_container = 2131492929;
            public static final int right_icon = 2131492937;
            public static final int right_side = 2131492931;
            public static final int status_bar_latest_event_content = 2131492926;
            public static final int text = 2131492866;
            public static final int text2 = 2131492867;
            public static final int time = 2131492932;
            public static final int title = 2131492868;
    }
	public static final class anim {
            public static final int moregame_pop_in = 0x7f040002;
            public static final int moregame_pop_out = 0x7f040003;
    }

}
