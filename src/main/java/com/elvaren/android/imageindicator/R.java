package com.elvaren.android.imageindicator;

public final class R {
    public static final class drawable {
        public static final int image_indicator_arrow_left = 2131230870;
        public static final int image_indicator_arrow_left_focus = 2131230871;
        public static final int image_indicator_arrow_left_selector = 2131230872;
        public static final int image_indicator_arrow_right = 2131230873;
        public static final int image_indicator_arrow_right_focus = 2131230874;
        public static final int image_indicator_arrow_right_selector = 2131230875;
        public static final int image_indicator_dot = 2131230876;
        public static final int image_indicator_dot_focus = 2131230877;
        private drawable() {}
    }
    public static final class id {
        public static final int image_indicater_layout = 2131296498;
        public static final int left_button = 2131296546;
        public static final int right_button = 2131296708;
        public static final int view_pager = 2131296904;
        private id() {}
    }
    public static final class layout {
        public static final int image_indicator_layout = 2131492963;
        private layout() {}
    }
    private R() {}
}
