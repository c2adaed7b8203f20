package com.dortalor.android.sdk.ads;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int cached_video_view = 2131558479;
        public static int activity_dortalor_interstitial = 2131558429;
        public static int activity_vast_custom = 2131558431;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;
        public static int network_security_config = 2132213767;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2132017264;
    }

    public static final class style {
        private style() {
        }

        public static int ProgressbarIndicator = 2132083115;
        public static int IkmTranslucent = 2132083042;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_volume_high = 2131231345;
        public static int circle_close = 2131231101;
        public static int ic_volume_off = 2131231346;
        public static int ic_launcher_foreground = 2131231326;
        public static int ic_bid_ads_close = 2131231309;
        public static int ic_launcher_background = 2131231325;
    }

    public static final class color {
        private color() {
        }

        public static int primary = 2131100396;
        public static int white = 2131100467;
        public static int black = 2131099727;
    }

    public static final class id {
        private id() {
        }

        public static int cached_video_view_pb = 2131362239;
        public static int container = 2131362379;
        public static int linearProgress = 2131362960;
        public static int webViewContainer = 2131364081;
        public static int playerView = 2131363440;
        public static int cached_video_view_video = 2131362240;
        public static int progress_circular = 2131363493;
        public static int mainFrameLayoutContainer = 2131362982;
        public static int imvVolume = 2131362856;
        public static int interIKAd_Close = 2131362879;
        public static int interIKAd_closeContainer = 2131362880;
        public static int videoPlayerContainer = 2131364006;
        public static int interIKAd_timeAdText = 2131362881;
        public static int main = 2131362981;
    }
}
