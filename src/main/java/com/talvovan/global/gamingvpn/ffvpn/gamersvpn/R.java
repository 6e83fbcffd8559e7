package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099683;
        public static final int purple_200 = 2131100260;
        public static final int purple_500 = 2131100261;
        public static final int purple_700 = 2131100262;
        public static final int teal_200 = 2131100278;
        public static final int teal_700 = 2131100279;
        public static final int white = 2131100282;

        private color() {
        }
    }

    public static final class drawable {
        public static final int australia_flag = 2131230839;
        public static final int backicon = 2131230842;
        public static final int brazil_flag = 2131230843;
        public static final int ca_flag = 2131230852;
        public static final int conncet_btn_bg = 2131230872;
        public static final int connct_right_img = 2131230873;
        public static final int downicon = 2131230879;
        public static final int france_flag = 2131230880;
        public static final int hbg = 2131230883;
        public static final int hong_kong_flag = 2131230884;
        public static final int ic_downl = 2131230886;
        public static final int ic_launcher_background = 2131230888;
        public static final int ic_launcher_foreground = 2131230889;
        public static final int ic_location = 2131230890;
        public static final int ic_location__cercal = 2131230891;
        public static final int ic_up = 2131230911;
        public static final int icon = 2131230912;
        public static final int india_flag = 2131230913;
        public static final int indonesia_flag = 2131230914;
        public static final int ip_icon = 2131230915;
        public static final int malaysia = 2131230924;
        public static final int mapbg = 2131230925;
        public static final int mapshado = 2131230926;
        public static final int mexico_flag = 2131230937;
        public static final int ndia_flag = 2131230976;
        public static final int netherlands_flag = 2131230977;
        public static final int not_connect_img = 2131230978;
        public static final int premium_plan = 2131230991;
        public static final int protocol_ip = 2131230992;
        public static final int setting = 2131230993;
        public static final int sg_flag = 2131230994;
        public static final int spbg = 2131230995;
        public static final int spbglogo = 2131230996;
        public static final int star = 2131230997;
        public static final int thailand_flag = 2131230999;
        public static final int uk_flag = 2131231002;
        public static final int us_flag = 2131231003;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Tcplistview = 2131296270;
        public static final int Udplistview = 2131296271;
        public static final int adView = 2131296328;
        public static final int cardView2 = 2131296370;
        public static final int connectImg = 2131296393;
        public static final int connect_btn_text = 2131296394;
        public static final int connect_text = 2131296395;
        public static final int connect_time = 2131296396;
        public static final int contry_flag = 2131296403;
        public static final int contry_text = 2131296404;
        public static final int downloadtext = 2131296434;
        public static final int flag_image_r = 2131296469;
        public static final int imageView = 2131296498;
        public static final int imageView1 = 2131296499;
        public static final int imageView2 = 2131296500;
        public static final int imageView23 = 2131296501;
        public static final int imageView3 = 2131296502;
        public static final int imageView33 = 2131296503;
        public static final int imageView4 = 2131296504;
        public static final int imageView5 = 2131296505;
        public static final int imageView6 = 2131296506;
        public static final int imageView7 = 2131296507;
        public static final int ip_protocol = 2131296514;
        public static final int ip_text = 2131296515;
        public static final int item = 2131296517;
        public static final int linearLayout = 2131296530;
        public static final int linearLayout2 = 2131296531;
        public static final int loadinganimation = 2131296534;
        public static final int myimg = 2131296592;
        public static final int mylayout = 2131296593;
        public static final int mytxt = 2131296594;
        public static final int progressBar = 2131296635;
        public static final int progressBar3 = 2131296636;
        public static final int tcpFlag = 2131296728;
        public static final int tcpText = 2131296729;
        public static final int textView = 2131296737;
        public static final int textView10 = 2131296738;
        public static final int textView2 = 2131296739;
        public static final int textView3 = 2131296740;
        public static final int textView4 = 2131296741;
        public static final int textView5 = 2131296742;
        public static final int textView6 = 2131296743;
        public static final int textView7 = 2131296744;
        public static final int textView9 = 2131296745;
        public static final int uploadText = 2131296775;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_server = 2131492893;
        public static final int activity_splash_screen = 2131492894;
        public static final int tcp_serverlist = 2131492974;
        public static final int upd_serverlist = 2131492975;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820608;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820681;
        public static final int default_web_client_id = 2131820745;
        public static final int gcm_defaultSenderId = 2131820828;
        public static final int google_api_key = 2131820833;
        public static final int google_app_id = 2131820834;
        public static final int google_crash_reporting_api_key = 2131820835;
        public static final int google_storage_bucket = 2131820836;
        public static final int project_id = 2131821069;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_5GVPNGlobal = 2131886565;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017153;
        public static final int data_extraction_rules = 2132017154;

        private xml() {
        }
    }
}
