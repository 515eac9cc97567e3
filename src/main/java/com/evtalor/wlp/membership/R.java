package com.evtalor.wlp.membership;

public final class R {
    public static final class drawable {
        public static final int ic_tip = 0x7f08052d;
    }

    public static final class id {
        public static final int fragment_container = 0x7f0a0471;
    }

    public static final class layout {
        public static final int activity_wlp_membership_root = 0x7f0d0090;
    }

    public static final class string {
        public static final int end_date = 0x7f1303b7;
        public static final int get_membership_confirmation = 0x7f130525;
        public static final int membership_type = 0x7f13072c;
        public static final int my_membership = 0x7f130803;
        public static final int start_date = 0x7f130afb;
        public static final int wlp_membership_confirmation_reason_1 = 0x7f130d22;
        public static final int wlp_membership_confirmation_reason_2 = 0x7f130d23;
        public static final int wlp_membership_confirmation_reason_3 = 0x7f130d24;
        public static final int wlp_membership_confirmation_usage_desc = 0x7f130d25;
    }

}
