package jaldaza.mohammad.quran_test;

public final class R
{
	public static final class attr
	{
	}

	public static final class drawable
	{
		public static final int aye_background = 2130837504;
		public static final int back = 2130837505;
		public static final int bazar = 2130837506;
		public static final int button1 = 2130837507;
		public static final int help = 2130837508;
		public static final int hint = 2130837509;
		public static final int light_button = 2130837510;
		public static final int mail = 2130837511;
		public static final int next = 2130837512;
		public static final int next_random = 2130837513;
		public static final int prev = 2130837514;
		public static final int quran_test_icon = 2130837515;
		public static final int quran_test_logo = 2130837516;
		public static final int settings = 2130837517;
		public static final int show_complete = 2130837518;
		public static final int star = 2130837519;
		public static final int star_gray = 2130837520;
		public static final int tazhib1 = 2130837521;
		public static final int title_seperator = 2130837522;
		public static final int translate_background = 2130837523;
	}

	public static final class id
	{
		public static final int btnAsk = 2131099688;
		public static final int btnAyeFont = 2131099700;
		public static final int btnBack = 2131099687;
		public static final int btnCheat = 2131099668;
		public static final int btnDavat = 2131099676;
		public static final int btnGo = 2131099685;
		public static final int btnHelp = 2131099661;
		public static final int btnKoodak = 2131099680;
		public static final int btnLimits = 2131099697;
		public static final int btnLotus = 2131099677;
		public static final int btnNext = 2131099671;
		public static final int btnNextRandom = 2131099670;
		public static final int btnOffer = 2131099691;
		public static final int btnParticipate = 2131099689;
		public static final int btnPay1 = 2131099693;
		public static final int btnPay2 = 2131099694;
		public static final int btnPay3 = 2131099695;
		public static final int btnPrev = 2131099673;
		public static final int btnQuran = 2131099678;
		public static final int btnReset = 2131099706;
		public static final int btnSettings = 2131099662;
		public static final int btnShowAddress = 2131099672;
		public static final int btnShowComplete = 2131099667;
		public static final int btnSols = 2131099679;
		public static final int btnStar = 2131099664;
		public static final int btnStarGray = 2131099665;
		public static final int btnTextFont = 2131099703;
		public static final int btnView = 2131099719;
		public static final int btnYekan = 2131099675;
		public static final int chkHideSajdeh = 2131099731;
		public static final int edtAyeSize = 2131099701;
		public static final int edtTextSize = 2131099704;
		public static final int imageView1 = 2131099650;
		public static final int imageView2 = 2131099652;
		public static final int layoutRoot = 2131099657;
		public static final int layoutToolbar = 2131099648;
		public static final int lstBookmarked = 2131099674;
		public static final int rdbAllQuran = 2131099708;
		public static final int rdbBookmarked = 2131099720;
		public static final int rdbFromTo = 2131099729;
		public static final int rdbHezb = 2131099717;
		public static final int rdbJoz = 2131099712;
		public static final int rdbSooreh = 2131099709;
		public static final int scrollView1 = 2131099651;
		public static final int spnAskMode = 2131099699;
		public static final int spnAyeNumber = 2131099683;
		public static final int spnFromAye = 2131099723;
		public static final int spnFromJoz = 2131099715;
		public static final int spnFromSooreh = 2131099721;
		public static final int spnHezb = 2131099713;
		public static final int spnJoz = 2131099710;
		public static final int spnSooreh = 2131099681;
		public static final int spnToAye = 2131099727;
		public static final int spnToSooreh = 2131099725;
		public static final int tglTranslate = 2131099663;
		public static final int txtAllQuran = 2131099707;
		public static final int txtAppName = 2131099653;
		public static final int txtAye = 2131099658;
		public static final int txtAyeNumberLabel = 2131099684;
		public static final int txtAyeSizeLabel = 2131099702;
		public static final int txtBookmarked = 2131099718;
		public static final int txtCaption = 2131099666;
		public static final int txtDesc = 2131099656;
		public static final int txtDeveloper = 2131099655;
		public static final int txtFromAye = 2131099724;
		public static final int txtFromJoz = 2131099716;
		public static final int txtFromSooreh = 2131099722;
		public static final int txtHezb = 2131099714;
		public static final int txtHideSajdeh = 2131099730;
		public static final int txtHowToShowAye = 2131099698;
		public static final int txtJoz = 2131099711;
		public static final int txtNumber = 2131099659;
		public static final int txtParticipateIntro = 2131099690;
		public static final int txtPay = 2131099692;
		public static final int txtPayThroughBazar = 2131099696;
		public static final int txtSooreh = 2131099660;
		public static final int txtSoorehLabel = 2131099682;
		public static final int txtTextSizeLabel = 2131099705;
		public static final int txtTitle = 2131099649;
		public static final int txtToAye = 2131099728;
		public static final int txtToSooreh = 2131099726;
		public static final int txtTranslate = 2131099669;
		public static final int txtVersion = 2131099654;
		public static final int wvHelp = 2131099686;
	}

	public static final class layout
	{
		public static final int about = 2130903040;
		public static final int adapter_aye = 2130903041;
		public static final int ask = 2130903042;
		public static final int bookmark_manager = 2130903043;
		public static final int font_select = 2130903044;
		public static final int go = 2130903045;
		public static final int help = 2130903046;
		public static final int main = 2130903047;
		public static final int participate = 2130903048;
		public static final int settings = 2130903049;
		public static final int test_limit = 2130903050;
	}

	public static final class raw
	{
		public static final int ask = 2130968576;
		public static final int go = 2130968577;
		public static final int participate = 2130968578;
		public static final int settings = 2130968579;
		public static final int test_limit = 2130968580;
	}

	public static final class string
	{
		public static final int Address = 2131034143;
		public static final int Help = 2131034115;
		public static final int RandomAsk = 2131034114;
		public static final int about = 2131034160;
		public static final int all_quran = 2131034126;
		public static final int app_desc = 2131034174;
		public static final int app_name = 2131034112;
		public static final int ask_mode_changed = 2131034170;
		public static final int aye_font = 2131034145;
		public static final int aye_font_changed = 2131034167;
		public static final int aye_number = 2131034124;
		public static final int aye_size = 2131034147;
		public static final int aye_size_changed = 2131034168;
		public static final int back = 2131034158;
		public static final int bookmark = 2131034150;
		public static final int bookmarked_ayes = 2131034171;
		public static final int by_developer_name = 2131034159;
		public static final int exit_message = 2131034173;
		public static final int from_joz = 2131034132;
		public static final int from_sooreh = 2131034163;
		public static final int go = 2131034157;
		public static final int goto_aye = 2131034156;
		public static final int hide_sajde = 2131034131;
		public static final int hint = 2131034118;
		public static final int how_to_show_aye_text = 2131034155;
		public static final int just_bookmarked = 2131034130;
		public static final int just_hezb = 2131034129;
		public static final int just_joz = 2131034128;
		public static final int just_sooreh = 2131034127;
		public static final int lest_limit_changed = 2131034169;
		public static final int next_aye = 2131034120;
		public static final int next_random_aye = 2131034121;
		public static final int no = 2131034178;
		public static final int paricipate_advertise = 2131034136;
		public static final int participate = 2131034133;
		public static final int participate_intro = 2131034134;
		public static final int participate_pay = 2131034137;
		public static final int pay1 = 2131034139;
		public static final int pay2 = 2131034140;
		public static final int pay3 = 2131034141;
		public static final int pay_through_bazar = 2131034142;
		public static final int persian_app_name = 2131034113;
		public static final int previous_aye = 2131034138;
		public static final int reset = 2131034175;
		public static final int select_font = 2131034149;
		public static final int select_test_limit = 2131034125;
		public static final int send_offer = 2131034135;
		public static final int settings = 2131034144;
		public static final int show_begining_of_aye = 2131034152;
		public static final int show_complete = 2131034119;
		public static final int show_complete_aye = 2131034151;
		public static final int show_nothing = 2131034153;
		public static final int sooreh = 2131034123;
		public static final int text_font = 2131034146;
		public static final int text_font_changed = 2131034165;
		public static final int text_size = 2131034148;
		public static final int text_size_changed = 2131034166;
		public static final int to_sooreh = 2131034164;
		public static final int translate = 2131034122;
		public static final int unknown = 2131034162;
		public static final int utilities = 2131034116;
		public static final int version = 2131034161;
		public static final int view = 2131034172;
		public static final int we_close = 2131034176;
		public static final int what_is_continue = 2131034117;
		public static final int what_is_the_aye = 2131034154;
		public static final int yes = 2131034177;
	}
}
