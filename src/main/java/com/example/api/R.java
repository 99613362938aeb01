package com.example.api;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int src = 0x7f040255;//src
        public static final int srcUrl = 0x7f040257;//srcUrl

        private attr() {
        }
    }

    public static final class color {
        public static final int tips = 0x7f0600dd;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ad = 0x7f08005d;
        public static final int close = 0x7f080073;
        public static final int sdk_back = 0x7f0800c8;
        public static final int sdk_shape_select = 0x7f0800c9;
        public static final int sdk_shape_unselect = 0x7f0800ca;
        public static final int shape_agree = 0x7f0800d7;
        public static final int shape_black_10 = 0x7f0800d9;
        public static final int shape_reject = 0x7f0800f9;
        public static final int shape_white_10 = 0x7f0800ff;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_img = 0x7f09004e;
        public static final int agree_tv = 0x7f090056;
        public static final int back = 0x7f09005c;
        public static final int banner = 0x7f09005e;
        public static final int banner2 = 0x7f09005f;
        public static final int home = 0x7f0900e7;
        public static final int iv_close = 0x7f090106;
        public static final int iv_image = 0x7f090109;
        public static final int layout_title = 0x7f09011f;
        public static final int no_agree_tv = 0x7f090176;
        public static final int select_v = 0x7f0901ed;
        public static final int text_tv = 0x7f090236;
        public static final int tips_tv = 0x7f090240;
        public static final int tv_title = 0x7f09026f;
        public static final int webview = 0x7f09028c;

        private id() {
        }
    }

    public static final class layout {
        public static final int sdk_activity_dialog = 0x7f0c00c6;
        public static final int sdk_activity_web = 0x7f0c00c7;
        public static final int sdk_ad_view1 = 0x7f0c00c8;
        public static final int sdk_dialog_download = 0x7f0c00c9;
        public static final int sdk_dialog_first = 0x7f0c00ca;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11001b;
        public static final int host = 0x7f11002d;
        public static final int host_get_pkg_info = 0x7f11002e;
        public static final int host_logOut = 0x7f11002f;
        public static final int host_login = 0x7f110030;
        public static final int host_register = 0x7f110031;

        private string() {
        }
    }

    public static final class style {
        public static final int sdk_dialog = 0x7f1202b1;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AdView1 = {0x7f040255, 0x7f040257};

        public static final int AdView1_src = 0;
        public static final int AdView1_srcUrl = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f140000;
        public static final int network_security_config = 0x7f140001;

        private xml() {
        }
    }
}
