package com.evtalor.egym_id.linking;

public final class R {
    public static final class drawable {
        public static final int egym_id_logo = 2131231174;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
    }

    public static final class string {
        public static final int app_is_linked_with_egym_id_S = 2131951886;

        public static final int back = 2131951928;
        public static final int close = 2131952222;
        public static final int continue_btn = 2131952344;
        public static final int egym_id = 2131952511;
        public static final int egym_id_linking = 2131952512;
        public static final int password  = 2131953884;
        public static final int egym_password = 2131952532;
        public static final int text_field_hint_email = 2131954548;
        public static final int error_password_length_D_D = 2131952672;
        public static final int error_passwords_does_not_match = 2131952673;

        public static final int egym_account_found_call_to_action = 2131952497;
        public static final int egym_account_found_title = 2131952499;
        public static final int egym_account_found_secondary_call_to_action = 2131952498;
        public static final int egym_account_description_S_S = 2131952496;

        public static final int start_with_egym_id = 2131954429;
        public static final int link_your_egym_id = 2131953319;
        public static final int egym_create_account_title = 2131952510;
        public static final int egym_create_account_description_S_S = 2131952508;
        public static final int egym_privacy_consent_S_S = 2131952533;
        public static final int privacy_policy = 2131954012;
        public static final int terms_of_use = 2131954535;

        public static final int verify_your_email = 2131954778;
        public static final int sent_email_with_instructions = 2131954315;

        public static final int verify_password = 2131954777;

        public static final int egym_check_inbox_title = 2131952506;
        public static final int egym_check_inbox_call_to_action = 2131952503;
        public static final int egym_check_inbox_secondary_call_to_action = 2131952505;
        public static final int egym_check_inbox_description_S_S = 2131952504;

        public static final int egym_linking_success_message = 2131952528;
        public static final int in_case_you_unlink_egym_id = 2131953136;
        public static final int your_egym_id = 2131955126;
        public static final int unlink_your_egym_id = 2131954699;
        public static final int manage_egym_id_information = 2131953394;

        public static final int egym_account_not_found_description = 2131952500;
        public static final int egym_account_not_found_title = 2131952501;
        public static final int link_egym_id = 2131953313;

        public static final int please_verify_email_sent_to_S = 2131953988;

        public static final int egym_intro_title = 2131952515;
        public static final int egym_intro_call_to_action = 2131952513;
        public static final int egym_intro_description = 2131952514;
        public static final int egym_check_email_note = 2131952502;
    }
}
