package com.evtalor.gameday;

public final class R {
    public static final class drawable {
        public static final int bg_challenge_not_joined = 2131230959;
        public static final int completed = 2131231162;
        public static final int f_abdominal_crunch = 2131231258;
        public static final int f_abductor = 2131231259;
        public static final int f_adductor = 2131231260;
        public static final int f_back_extension = 2131231261;
        public static final int f_bicep_curl = 2131231262;
        public static final int f_butterfly = 2131231263;
        public static final int f_calf_press = 2131231264;
        public static final int f_chest_press = 2131231265;
        public static final int f_glutes = 2131231266;
        public static final int f_lat_pull = 2131231267;
        public static final int f_leg_curl = 2131231268;
        public static final int f_leg_extension = 2131231269;
        public static final int f_leg_press = 2131231270;
        public static final int f_reverse_butterfly = 2131231271;
        public static final int f_rotary_torso = 2131231272;
        public static final int f_seated_row = 2131231273;
        public static final int f_shoulder_press = 2131231274;
        public static final int f_tricep_press = 2131231275;
        public static final int gameday_completed_visual_bg = 2131231401;
        public static final int gameday_default_visual_bg = 2131231402;
        public static final int ic_share = 2131231977;
        public static final int m_abdominal_crunch = 2131232142;
        public static final int m_abductor = 2131232143;
        public static final int m_adductor = 2131232144;
        public static final int m_back_extension = 2131232145;
        public static final int m_bicep_curl = 2131232146;
        public static final int m_butterfly = 2131232147;
        public static final int m_calf_press = 2131232148;
        public static final int m_chest_press = 2131232149;
        public static final int m_glutes = 2131232150;
        public static final int m_lat_pull = 2131232151;
        public static final int m_leg_curl = 2131232152;
        public static final int m_leg_extension = 2131232153;
        public static final int m_leg_press = 2131232154;
        public static final int m_reverse_butterfly = 2131232155;
        public static final int m_rotary_torso = 2131232156;
        public static final int m_seated_row = 2131232157;
        public static final int m_shoulder_press = 2131232158;
        public static final int m_tricep_press = 2131232159;
        public static final int trophies = 2131232443;
    }

    public static final class string {
        public static final int S_place = 2131951662;
        public static final int analysis = 2131951817;
        public static final int gameday = 2131952915;
        public static final int how_strong_are_you_i_challenged_myself_with_a_gameday_S_S_S = 2131953063;
        public static final int how_strong_are_you = 2131953062;
        public static final int join_leaderboard = 2131953213;
        public static final int show_details = 2131954364;
        public static final int unlock_leaderboard = 2131954702;
        public static final int with_D_others = 2131954925;
    }
}
