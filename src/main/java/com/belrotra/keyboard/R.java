package com.belrotra.keyboard;

public final class R {

	private R() {
	}

	public static final class layout {
		public static final int keyboard_key_board_popu = 0x7f0c00ea;
		public static final int keyboard_key_preview_layout = 0x7f0c00eb;
		public static final int keyboard_number_key_preview_layout = 0x7f0c00ec;

		private layout() {
		}
	}

	public static final class id {
		public static final int keyboard_back_hide = 0x7f0901db;
		public static final int keyboard_finish = 0x7f0901dc;
		public static final int keyboard_header = 0x7f0901dd;
		public static final int keyboard_layer = 0x7f0901de;
		public static final int keyboard_view = 0x7f0901df;
		public static final int keyboard_view_2 = 0x7f0901e0;
		public static final int rl_key = 0x7f0902c8;
		public static final int state_touch_scale_rotate = 0x7f090322;
		public static final int text = 0x7f09033c;
		public static final int tv_pass1 = 0x7f090475;
		public static final int tv_pass10 = 0x7f090476;
		public static final int tv_pass11 = 0x7f090477;
		public static final int tv_pass2 = 0x7f090478;
		public static final int tv_pass3 = 0x7f090479;
		public static final int tv_pass4 = 0x7f09047a;
		public static final int tv_pass5 = 0x7f09047b;
		public static final int tv_pass6 = 0x7f09047c;
		public static final int tv_pass7 = 0x7f09047d;
		public static final int tv_pass8 = 0x7f09047e;
		public static final int tv_pass9 = 0x7f09047f;
		public static final int view_image_watcher = 0x7f090521;

		private id() {
		}
	}

	public static final class xml {
		public static final int keyboard_numbers = 0x7f120005;
		public static final int keyboard_numbers1 = 0x7f120006;
		public static final int keyboard_province = 0x7f120007;
		public static final int keyboard_word = 0x7f120008;

		private xml() {
		}
	}

	public static final class drawable {
		public static final int icon_keyboard_capital_default = 0x7f0800d0;
		public static final int icon_keyboard_capital_selected = 0x7f0800d1;
		public static final int icon_shuzi_keyboard_del_default = 0x7f0800d2;
		public static final int icon_yingwen_fuhao_keyboard_del_default = 0x7f0800d3;
		public static final int keyboard_backspace = 0x7f080110;
		public static final int keyboard_delete = 0x7f080111;
		public static final int keyboard_done = 0x7f080112;
		public static final int keyboard_enlarge = 0x7f080113;
		public static final int keyboard_ic_dialog = 0x7f080114;
		public static final int keyboard_left = 0x7f080115;
		public static final int keyboard_number_selector_bg = 0x7f080116;
		public static final int keyboard_right = 0x7f080117;
		public static final int keyboard_search = 0x7f080118;
		public static final int keyboard_selector_bg = 0x7f080119;
		public static final int keyboard_selector_blue_bg = 0x7f08011a;
		public static final int keyboard_shift = 0x7f08011b;
		public static final int keyboard_space = 0x7f08011c;
		public static final int keyboard_word_del_layerlist = 0x7f08011d;
		public static final int keyboard_word_del_layerlist2 = 0x7f08011e;
		public static final int keyboard_word_shift_layerlist = 0x7f08011f;
		public static final int keyboard_word_shift_layerlist_da = 0x7f080120;
		public static final int license_plate_code_gray_bg = 0x7f080121;
		public static final int license_plate_first_view_all_gray = 0x7f080122;
		public static final int license_plate_first_view_blue = 0x7f080123;
		public static final int license_plate_first_view_gray = 0x7f080124;
		public static final int license_plate_first_view_selector = 0x7f080125;
		public static final int license_plate_keyboard_text_bg = 0x7f080126;
		public static final int license_plate_last_view_bg = 0x7f080127;
		public static final int license_plate_last_view_blue = 0x7f080128;
		public static final int license_plate_last_view_selector = 0x7f080129;
		public static final int license_plate_mid_view_bg = 0x7f08012a;
		public static final int license_plate_mid_view_blue = 0x7f08012b;
		public static final int license_plate_mid_view_selector = 0x7f08012c;
		public static final int license_plate_view_blue = 0x7f08012d;
		public static final int license_plate_view_gray = 0x7f08012e;
		public static final int license_plate_view_half_gray = 0x7f08012f;
		public static final int license_plate_view_right_gray = 0x7f080130;
		public static final int license_plate_view_selector = 0x7f080131;

		private drawable() {
		}
	}

	public static final class dimen {
		public static final int keyboard_activity_horizontal_margin = 0x7f0700ee;
		public static final int keyboard_activity_vertical_margin = 0x7f0700ef;
		public static final int keyboard_horizontalGap = 0x7f0700f0;
		public static final int keyboard_key_height = 0x7f0700f1;
		public static final int keyboard_key_height_double = 0x7f0700f2;
		public static final int keyboard_verticalGap = 0x7f0700f3;

		private dimen() {
		}
	}

	public static final class color {
		public static final int colorBlack = 0x7f060041;
		public static final int colorCodeGray = 0x7f060042;
		public static final int colorKeyboardBg = 0x7f060043;
		public static final int colorKeyboardBlue = 0x7f060044;
		public static final int colorKeyboardGray = 0x7f060045;
		public static final int colorMainBlue = 0x7f060046;
		public static final int colorWhite = 0x7f06004e;
		public static final int keyboard_black = 0x7f0600d5;
		public static final int keyboard_colorAccent = 0x7f0600d6;
		public static final int keyboard_colorPrimary = 0x7f0600d7;
		public static final int keyboard_colorPrimaryDark = 0x7f0600d8;
		public static final int keyboard_gray = 0x7f0600d9;
		public static final int keyboard_green = 0x7f0600da;
		public static final int keyboard_keyTextColor = 0x7f0600db;
		public static final int keyboard_red = 0x7f0600dc;
		public static final int keyboard_transparent = 0x7f0600dd;
		public static final int keyboard_white = 0x7f0600de;

		private color() {
		}
	}

	public static final class anim {
		public static final int keyboard_anim_dismiss = 0x7f010025;
		public static final int keyboard_anim_start = 0x7f010026;

		private anim() {
		}
	}

	public static final class string {
		public static final int keyboard_app_name = 0x7f0f005b;
		public static final int keyboard_key1 = 0x7f0f005c;
		public static final int keyboard_key2 = 0x7f0f005d;
		public static final int keyboard_key3 = 0x7f0f005e;
		public static final int keyboard_key4 = 0x7f0f005f;
		public static final int keyboard_key5 = 0x7f0f0060;
		public static final int keyboard_password = 0x7f0f0061;
		public static final int keyboard_username = 0x7f0f0062;

		private string() {
		}
	}

	public static final class style {
		public static final int keyboard_popupAnimation = 0x7f100274;

		private style() {
		}
	}
}
