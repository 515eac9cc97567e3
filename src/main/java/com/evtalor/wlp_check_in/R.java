package com.evtalor.wlp_check_in;

public final class R {
    public static final class drawable {
        public static final int ic_person_wo_borders = 0x7f0804ce;
    }

    public static final class string {
        public static final int date = 0x7f13031a;
        public static final int feedback_reason_facility = 0x7f1304b1;
        public static final int general_error_try_again_S = 0x7f130519;
        public static final int time = 0x7f130b89;
        public static final int wlp_cant_read_qr_code = 0x7f130cf4;
        public static final int wlp_check_in = 0x7f130cf5;
        public static final int wlp_check_in_first_time = 0x7f130cf6;
        public static final int wlp_check_in_ticket = 0x7f130cf7;
        public static final int wlp_check_in_ticket_inductell_description = 0x7f130cf8;
        public static final int wlp_facility_not_in_network_error_S = 0x7f130d04;
        public static final int wlp_gym_not_included_in_plus1_membership = 0x7f130d08;
        public static final int wlp_member = 0x7f130d21;
        public static final int wlp_membership_inactive_error = 0x7f130d28;
        public static final int wlp_qr_code_is_wrong = 0x7f130d3e;
        public static final int wlp_scan_gym_code_to_check_in = 0x7f130d41;
        public static final int wlp_status = 0x7f130d43;
        public static final int wlp_try_relogin_or_check_membership = 0x7f130d45;
    }

}
