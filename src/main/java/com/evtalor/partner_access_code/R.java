package com.evtalor.partner_access_code;

public final class R {
    public static final class id {
        public static final int test_btn = 2131364320;
        public static final int text_view = 2131364365;
    }

    public static final class layout {
        public static final int test_fragment = 2131558992;
    }

    public static final class string {
        public static final int cant_load_data = 2131952084;
        public static final int close = 2131952222;
        public static final int code_expired = 2131952235;
        public static final int code_is_valid_until_S = 2131952236;
        public static final int code_not_available = 2131952237;
        public static final int code_not_available_contact_support_S = 2131952238;
        public static final int copied_to_clipboard = 2131952346;
        public static final int copy = 2131952347;
        public static final int oops_we_are_working_on_it = 2131953839;
        public static final int open_partner_website = 2131953846;
        public static final int request_code_now = 2131954159;
        public static final int request_new_code = 2131954165;
        public static final int your_code = 2131955123;
    }
}
