package com.torvavan.zp;

public final class R {

    private R() {}

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int activity_splash = 0x7f0b001d;
        private layout() {}
    }

    public static final class id {
        public static int webview = 0x7f0800b2;
        public static int progress = 0x7f08006e;
        public static int splash_root = 0x7f08008a;
        public static int splash_badge = 0x7f080089;
        private id() {}
    }

    public static final class drawable {
        public static int splash_bg = 0x7f070063;
        public static int splash_bg_xx = 0x7f070064;
        public static int zp_logo = 0x7f070068;
        private drawable() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f0e0005;
        public static int SplashTheme = 0x7f0e00bd;
        private style() {}
    }

    public static final class anim {
        public static int fade_in = 0x7f010018;
        public static int fade_out = 0x7f010019;
        private anim() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_round = 0x7f0c0001;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0d001c;
        private string() {}
    }
}
