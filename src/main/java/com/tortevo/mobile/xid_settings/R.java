package com.tortevo.mobile.xid_settings;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int bg_xid_settings = 2131231065;
        public static final int xid_logo_big = 2131232459;
        public static final int xid_settings_img = 2131232461;

        private drawable() {
        }
    }

    public static final class id {

        public static final int confirm_passcode_container = 2131362391;
        public static final int new_passcode_container = 2131363595;
        public static final int old_passcode_container = 2131363639;
        public static final int save_button = 2131364032;
        public static final int xid_container = 2131364784;
        public static final int xid_description = 2131364785;
        public static final int xid_title = 2131364786;

        private id() {
        }
    }

    public static final class layout {

        public static final int view_xid_settings = 2131559248;

        private layout() {
        }
    }

    public static final class string {

        public static final int android_confirm_passcode = 2131951831;
        public static final int current_passcode = 2131952380;
        public static final int enter_your_xid = 2131952612;
        public static final int error_xid_already_taken = 2131952696;
        public static final int new_passcode = 2131953713;
        public static final int old_passcode = 2131953825;
        public static final int passcode_does_not_match = 2131953879;
        public static final int passcode_error_msg = 2131953880;
        public static final int passcode_min_length_D = 2131953881;
        public static final int password_equal_to_old_validator = 2131953887;
        public static final int profile_updated = 2131954039;
        public static final int set_your_passcode = 2131954343;
        public static final int xid_min_length_D = 2131955056;
        public static final int xid_number = 2131955057;
        public static final int xid_settings = 2131955060;
        public static final int xid_settings_description = 2131955061;

        private string() {
        }
    }
}
