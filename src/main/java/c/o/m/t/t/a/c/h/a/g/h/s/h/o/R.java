package c.o.m.t.t.a.c.h.a.g.h.s.h.o;

public final class R {
	public static final class array {
		public static final int fonts = 2131099648;
	}

	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2130968576;
		public static final int activity_vertical_margin = 2130968577;
	}

	public static final class drawable {
		public static final int a = 2130837504;
		public static final int check = 2130837505;
		public static final int comment = 2130837506;
		public static final int dialog_box = 2130837507;
		public static final int eshterak = 2130837508;
		public static final int fav = 2130837509;
		public static final int ic_launcher = 2130837510;
		public static final int img_def = 2130837511;
		public static final int info = 2130837512;
		public static final int itm_isfav = 2130837513;
		public static final int itm_nofav = 2130837514;
		public static final int itm_share = 2130837515;
		public static final int main_all = 2130837516;
		public static final int main_search = 2130837517;
		public static final int nazar = 2130837518;
		public static final int other = 2130837519;
		public static final int saier = 2130837520;
		public static final int sett_menha = 2130837521;
		public static final int sett_mosbat = 2130837522;
		public static final int sett_nuroff = 2130837523;
		public static final int sett_nuron = 2130837524;
		public static final int settings = 2130837525;
	}

	public static final class id {
		public static final int AdView01 = 2131296273;
		public static final int ImageButton01 = 2131296290;
		public static final int ImageButton02 = 2131296294;
		public static final int ImageButton03 = 2131296293;
		public static final int LinearLayout1 = 2131296263;
		public static final int RelativeLayout1 = 2131296264;
		public static final int ScrollView1 = 2131296256;
		public static final int TextView01 = 2131296261;
		public static final int TextView02 = 2131296260;
		public static final int TextView03 = 2131296259;
		public static final int TextView04 = 2131296292;
		public static final int TextView05 = 2131296295;
		public static final int TextView06 = 2131296286;
		public static final int TextView07 = 2131296287;
		public static final int TextView14 = 2131296262;
		public static final int action_settings = 2131296297;
		public static final int ad = 2131296257;
		public static final int button1 = 2131296265;
		public static final int button2 = 2131296291;
		public static final int button3 = 2131296288;
		public static final int button30 = 2131296284;
		public static final int button4 = 2131296289;
		public static final int button5 = 2131296285;
		public static final int editText1 = 2131296275;
		public static final int imageButton1 = 2131296268;
		public static final int imageButton2 = 2131296267;
		public static final int imageView1 = 2131296266;
		public static final int imageView2 = 2131296280;
		public static final int imageView3 = 2131296281;
		public static final int imageView4 = 2131296282;
		public static final int itm_namDastan = 2131296296;
		public static final int gartalio_ad = 2131296258;
		public static final int radio0 = 2131296277;
		public static final int radio1 = 2131296278;
		public static final int radioGroup1 = 2131296276;
		public static final int scrollView1 = 2131296279;
		public static final int show_fav = 2131296269;
		public static final int show_matn = 2131296274;
		public static final int show_name = 2131296272;
		public static final int show_share = 2131296270;
		public static final int textView1 = 2131296271;
		public static final int textView2 = 2131296283;
		public static final int spinner1 = 2131296298;
	}

	public static final class layout {
		public static final int about = 2130903040;
		public static final int activity_main = 2130903041;
		public static final int activity_mataleb = 2130903042;
		public static final int activity_search = 2130903043;
		public static final int activity_setting = 2130903044;
		public static final int activity_start = 2130903045;
		public static final int fav = 2130903046;
		public static final int item = 2130903047;
	}

	public static final class menu {
		public static final int main = 2131230720;
		public static final int mataleb = 2131230721;
		public static final int search = 2131230722;
		public static final int setting = 2131230723;
		public static final int start = 2131230724;
	}

	public static final class string {
		public static final int action_settings = 2131034113;
		public static final int app_name = 2131034112;
		public static final int color = 2131034115;
		public static final int hello_world = 2131034114;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131165184;
		public static final int AppTheme = 2131165185;
	}
}
