package com.tortevo.mobile.mwa;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int container = 2131362410;
        public static final int error_body = 2131362723;
        public static final int error_button = 2131362725;
        public static final int error_card = 2131362726;
        public static final int error_icon = 2131362731;
        public static final int error_title = 2131362735;
        public static final int loading_card = 2131363322;
        public static final int nav_back = 2131363576;
        public static final int progress = 2131363800;
        public static final int title = 2131364403;
        public static final int toolbar = 2131364412;
        public static final int web_back = 2131364730;
        public static final int web_forward = 2131364731;
        public static final int web_refresh = 2131364732;
        public static final int web_view = 2131364733;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_fulscreen_mwa = 2131558474;
        public static final int fragment_fulscreen_mwa = 2131558724;
        public static final int fragment_web_view_mwa = 2131558763;
        public static final int fragment_widget_mwa = 2131558764;

        private layout() {
        }
    }

    public static final class string {
        public static final int cant_load_data = 2131952084;
        public static final int oops_we_are_working_on_it = 2131953839;

        private string() {
        }
    }
}
