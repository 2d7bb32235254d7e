package com.fd.scanner;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int adapter_bottom = 2131165304;
        public static int adapter_scan_add = 2131165305;
        public static int adapter_scan_bottom = 2131165306;
        public static int bg_feed_check_bt = 2131165309;
        public static int bg_h_radio_1 = 2131165310;
        public static int bg_h_radio_2 = 2131165311;
        public static int bg_h_radio_text = 2131165312;
        public static int bg_shutter = 2131165313;
        public static int btn_next = 2131165318;
        public static int btn_save = 2131165323;
        public static int camera_credentials = 2131165324;
        public static int camera_item_selection_mode = 2131165325;
        public static int camera_number_bg = 2131165326;
        public static int camera_selectmode_bg = 2131165327;
        public static int camera_take_picture = 2131165328;
        public static int camsra_size = 2131165329;
        public static int check_selected = 2131165330;
        public static int crop_next = 2131165331;
        public static int crop_title = 2131165332;
        public static int dialog_export_bg = 2131165338;
        public static int dialog_rename_bg = 2131165339;
        public static int doc_edit_selector = 2131165340;
        public static int fanyi_tab = 2131165341;
        public static int fanyi_tab_text = 2131165342;
        public static int home_bg = 2131165343;
        public static int home_center_bg = 2131165344;
        public static int ic_launcher_background = 2131165355;
        public static int ic_launcher_foreground = 2131165356;
        public static int icon_right = 2131165372;
        public static int item_filter_bg = 2131165374;
        public static int ocr_selectmode_bg = 2131165447;
        public static int ps_num_selected = 2131165496;
        public static int ps_preview_num_selector = 2131165504;
        public static int rename_edit_bg = 2131165512;
        public static int round_white_bg = 2131165513;
        public static int rounded_image_bg = 2131165514;
        public static int rounded_image_bg2 = 2131165515;
        public static int translate_bottom = 2131165519;
        public static int translate_text_bg = 2131165520;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int app_heade = 2131558400;
        public static int app_icon = 2131558401;
        public static int app_icon_small = 2131558402;
        public static int area_fang_chan_zheng_1 = 2131558403;
        public static int area_hu_kou_ben_1 = 2131558404;
        public static int area_hu_zhao_1 = 2131558405;
        public static int area_id_1 = 2131558406;
        public static int area_id_2 = 2131558407;
        public static int area_jia_zhao_1 = 2131558408;
        public static int area_xing_shi_zheng_1 = 2131558409;
        public static int area_ying_hang_ka_1 = 2131558410;
        public static int area_ying_ye_zhi_zhao_1 = 2131558411;
        public static int camera_album = 2131558412;
        public static int camera_arrow = 2131558413;
        public static int camera_flash_auto = 2131558414;
        public static int camera_flash_off = 2131558415;
        public static int camera_flash_on = 2131558416;
        public static int camera_hd = 2131558417;
        public static int contact_icon_c = 2131558418;
        public static int contact_icon_close = 2131558419;
        public static int contact_icon_email = 2131558420;
        public static int contact_icon_phon = 2131558421;
        public static int crop_all = 2131558422;
        public static int crop_back = 2131558423;
        public static int crop_left = 2131558424;
        public static int crop_right = 2131558425;
        public static int crop_roate = 2131558426;
        public static int dialog_close = 2131558427;
        public static int doc_delete = 2131558428;
        public static int doc_edit = 2131558429;
        public static int doc_select = 2131558430;
        public static int doc_selected = 2131558431;
        public static int doc_share = 2131558432;
        public static int export_excel = 2131558433;
        public static int export_image = 2131558434;
        public static int export_pdf = 2131558435;
        public static int export_word = 2131558436;
        public static int home_no_document = 2131558437;
        public static int home_take = 2131558438;
        public static int ic_launcher = 2131558439;
        public static int ic_launcher_round = 2131558440;
        public static int icon_back = 2131558441;
        public static int icon_fangchan = 2131558442;
        public static int icon_fangchan_big = 2131558443;
        public static int icon_hukou = 2131558444;
        public static int icon_hukou_bg = 2131558445;
        public static int icon_hukou_big = 2131558446;
        public static int icon_huzhao = 2131558447;
        public static int icon_huzhao_bg = 2131558448;
        public static int icon_huzhao_big = 2131558449;
        public static int icon_jiazhao = 2131558450;
        public static int icon_jiazhao_big = 2131558451;
        public static int icon_shenfen_b = 2131558452;
        public static int icon_shenfen_f = 2131558453;
        public static int icon_shengfen = 2131558454;
        public static int icon_shengfen_big = 2131558455;
        public static int icon_tab_1 = 2131558456;
        public static int icon_tab_1_select = 2131558457;
        public static int icon_tab_2 = 2131558458;
        public static int icon_tab_2_select = 2131558459;
        public static int icon_take = 2131558460;
        public static int icon_xingshi = 2131558461;
        public static int icon_xingshi_big = 2131558462;
        public static int icon_yinghang = 2131558463;
        public static int icon_yinghang_b = 2131558464;
        public static int icon_yinghang_big = 2131558465;
        public static int icon_yingye = 2131558466;
        public static int icon_yingye_bg = 2131558467;
        public static int icon_yingye_big = 2131558468;
        public static int image_add = 2131558469;
        public static int image_close = 2131558470;
        public static int image_select = 2131558471;
        public static int image_selected = 2131558472;
        public static int main_2 = 2131558473;
        public static int main_3 = 2131558474;
        public static int main_4 = 2131558475;
        public static int main_arrow = 2131558476;
        public static int main_excel = 2131558477;
        public static int main_ocrs = 2131558478;
        public static int main_pdf = 2131558479;
        public static int main_pdftools = 2131558480;
        public static int main_scans = 2131558481;
        public static int main_table = 2131558482;
        public static int main_translate = 2131558483;
        public static int main_word = 2131558484;
        public static int mani_1 = 2131558485;
        public static int ocr_copy = 2131558486;
        public static int ocr_excel = 2131558487;
        public static int ocr_export = 2131558488;
        public static int ocr_tip = 2131558489;
        public static int ocr_translate = 2131558490;
        public static int ocr_word = 2131558491;
        public static int pdf_camera = 2131558492;
        public static int pdf_image = 2131558493;
        public static int pdf_pass = 2131558494;
        public static int pdf_water = 2131558495;
        public static int pdf_waterstring = 2131558496;
        public static int s_image = 2131558497;
        public static int s_image_1 = 2131558498;
        public static int s_image_2 = 2131558499;
        public static int set_arrow = 2131558500;
        public static int set_banben = 2131558501;
        public static int set_beian = 2131558502;
        public static int set_feed = 2131558503;
        public static int set_huancun = 2131558504;
        public static int set_kefu = 2131558505;
        public static int set_save = 2131558506;
        public static int set_user = 2131558507;
        public static int set_yijian = 2131558508;
        public static int set_yinsi = 2131558509;
        public static int tab_export = 2131558510;
        public static int tab_ocr = 2131558511;
        public static int tab_pdf = 2131558512;
        public static int tab_pdf_eport = 2131558513;
        public static int tab_print = 2131558514;
        public static int transalte_change = 2131558515;
        public static int transalte_copy = 2131558516;
        public static int transalte_icon = 2131558517;
        public static int water_close = 2131558518;
        public static int water_scale = 2131558519;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_camera = 2131427356;
        public static int activity_credentials = 2131427357;
        public static int activity_crop = 2131427358;
        public static int activity_document = 2131427359;
        public static int activity_feed_back = 2131427360;
        public static int activity_main = 2131427361;
        public static int activity_ocr = 2131427362;
        public static int activity_ocr_table = 2131427363;
        public static int activity_pdf_preview = 2131427364;
        public static int activity_privacy = 2131427365;
        public static int activity_scan = 2131427366;
        public static int activity_scans = 2131427367;
        public static int activity_scans_preview = 2131427368;
        public static int activity_splash = 2131427369;
        public static int activity_translate = 2131427370;
        public static int activity_user = 2131427371;
        public static int adapter_export = 2131427372;
        public static int adapter_file_doc = 2131427373;
        public static int adapter_filter = 2131427374;
        public static int adapter_identify = 2131427375;
        public static int adapter_language = 2131427376;
        public static int adapter_preview_size = 2131427377;
        public static int adapter_scan_files = 2131427378;
        public static int adapter_scanner_type = 2131427379;
        public static int dialog_contact = 2131427396;
        public static int dialog_export = 2131427397;
        public static int dialog_perssion = 2131427398;
        public static int dialog_rename = 2131427399;
        public static int dialog_translate = 2131427400;
        public static int first_privacy_layout = 2131427401;
        public static int fragment_crop = 2131427402;
        public static int fragment_home = 2131427403;
        public static int fragment_my = 2131427404;
        public static int fragment_ocr = 2131427405;
        public static int fragment_pdf = 2131427406;
        public static int fragment_scan_file_preview = 2131427407;
        public static int layout_add_image = 2131427410;
        public static int layout_preview_credentials = 2131427411;
        public static int layout_preview_size = 2131427412;
        public static int layout_selection_mode = 2131427413;

        private layout() {
        }
    }

    public static final class id {
        public static int a4 = 2131230734;
        public static int addImage = 2131230793;
        public static int back_img = 2131230811;
        public static int bottom = 2131230819;
        public static int bt_cancel = 2131230826;
        public static int bt_confirm = 2131230827;
        public static int btn_export = 2131230832;
        public static int btn_save = 2131230833;
        public static int btn_share = 2131230834;
        public static int camera_flash = 2131230838;
        public static int camera_hd = 2131230839;
        public static int cancel_button = 2131230840;
        public static int card = 2131230841;
        public static int cardView = 2131230842;
        public static int cardView2 = 2131230843;
        public static int center_image = 2131230850;
        public static int checkBox = 2131230855;
        public static int close = 2131230864;
        public static int commit = 2131230867;
        public static int confirm_button = 2131230870;
        public static int container = 2131230872;
        public static int copy_original = 2131230878;
        public static int copy_translate = 2131230879;
        public static int credential_view = 2131230883;
        public static int crop_all = 2131230884;
        public static int crop_left = 2131230885;
        public static int crop_next = 2131230886;
        public static int crop_right = 2131230887;
        public static int crop_roate = 2131230888;
        public static int crop_view = 2131230889;
        public static int doc_all = 2131230915;
        public static int doc_delete = 2131230916;
        public static int doc_edit = 2131230917;
        public static int doc_rlv = 2131230918;
        public static int doc_share = 2131230919;
        public static int edit_view = 2131230936;
        public static int et_content = 2131230944;
        public static int et_name = 2131230945;
        public static int et_phone = 2131230946;
        public static int excel_image = 2131230947;
        public static int first_privacy_layout = 2131230960;
        public static int fl = 2131230967;
        public static int header_app = 2131230985;
        public static int home_no_document = 2131230991;
        public static int home_rlv = 2131230992;
        public static int home_take = 2131230993;
        public static int icon_alume = 2131230998;
        public static int icon_back = 2131230999;
        public static int icon_next = 2131231001;
        public static int icon_next2 = 2131231002;
        public static int icon_take = 2131231003;
        public static int identify = 2131231004;
        public static int image = 2131231008;
        public static int image2 = 2131231009;
        public static int imageView = 2131231010;
        public static int image_bg = 2131231011;
        public static int image_view = 2131231012;
        public static int imagerRecyclerView = 2131231013;
        public static int layout_selection_mode = 2131231040;
        public static int login_rl = 2131231051;
        public static int main = 2131231054;
        public static int main_1 = 2131231055;
        public static int main_2 = 2131231056;
        public static int main_3 = 2131231057;
        public static int main_4 = 2131231058;
        public static int main_excel = 2131231059;
        public static int main_fragment = 2131231060;
        public static int main_ocrs = 2131231061;
        public static int main_pdf = 2131231062;
        public static int main_scans = 2131231063;
        public static int main_tab = 2131231064;
        public static int main_table = 2131231065;
        public static int main_translate = 2131231066;
        public static int main_word = 2131231067;
        public static int multiple = 2131231126;
        public static int nume_value = 2131231147;
        public static int ocr_copy = 2131231148;
        public static int ocr_translate = 2131231149;
        public static int ocr_word = 2131231150;
        public static int pdf_pass = 2131231182;
        public static int pdf_view = 2131231183;
        public static int pdf_water = 2131231184;
        public static int pdf_waterstring = 2131231185;
        public static int preview_image = 2131231193;
        public static int preview_number = 2131231194;
        public static int radioGroup = 2131231215;
        public static int recycler = 2131231218;
        public static int recyclerView = 2131231219;
        public static int rl_view = 2131231227;
        public static int select_view = 2131231255;
        public static int set_save = 2131231258;
        public static int set_top1 = 2131231259;
        public static int single = 2131231267;
        public static int size = 2131231268;
        public static int start = 2131231289;
        public static int stickerView = 2131231295;
        public static int tab = 2131231303;
        public static int tab1 = 2131231304;
        public static int tab2 = 2131231305;
        public static int tab3 = 2131231306;
        public static int tab4 = 2131231307;
        public static int tab_1 = 2131231309;
        public static int tab_2 = 2131231310;
        public static int tab_export = 2131231311;
        public static int tab_ocr = 2131231312;
        public static int tab_pdf = 2131231313;
        public static int tab_print = 2131231314;
        public static int text = 2131231328;
        public static int text_view = 2131231339;
        public static int time = 2131231347;
        public static int title = 2131231348;
        public static int title_type_view = 2131231353;
        public static int toAgreement = 2131231354;
        public static int toBeian = 2131231355;
        public static int toContact = 2131231356;
        public static int toContactPhone = 2131231357;
        public static int toDocument = 2131231358;
        public static int toFeed = 2131231359;
        public static int toHuancun = 2131231360;
        public static int toPrivacy = 2131231361;
        public static int toTousu = 2131231362;
        public static int top_view = 2131231368;
        public static int top_view1 = 2131231369;
        public static int top_view2 = 2131231370;
        public static int tv_agree = 2131231386;
        public static int tv_cancel = 2131231388;
        public static int tv_content = 2131231389;
        public static int tv_edit = 2131231394;
        public static int tv_export = 2131231395;
        public static int tv_link = 2131231397;
        public static int tv_original = 2131231399;
        public static int tv_save = 2131231400;
        public static int tv_title = 2131231402;
        public static int tv_translate = 2131231404;
        public static int value = 2131231410;
        public static int version_name = 2131231411;
        public static int viewPager = 2131231416;
        public static int view_pager = 2131231418;
        public static int view_preview = 2131231419;
        public static int webview = 2131231428;
        public static int white_bg = 2131231430;

        private id() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034160;
        public static int titleColor = 2131034928;
        public static int transplant = 2131034931;
        public static int white = 2131034932;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int hello_blank_fragment = 2131755060;

        private string() {
        }
    }

    public static final class style {
        public static int AppDialog = 2131820555;
        public static int Base_Theme_FdScanner = 2131820634;
        public static int PictureTheme = 2131820861;
        public static int Theme_FdScanner = 2131821106;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;
        public static int network_config = 2131951619;

        private xml() {
        }
    }
}
