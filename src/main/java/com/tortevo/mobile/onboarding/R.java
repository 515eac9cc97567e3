package com.tortevo.mobile.onboarding;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_photo_upload = 2131231951;

    public static final int ic_tip = 2131232045;

    public static final int img_brandable_emails = 2131232107;

    public static final int onboarding_photo_upload_example = 2131232373;

    private drawable() {}
  }

  public static final class id {
    public static final int bottom_bar = 2131362071;

    public static final int continue_btn = 2131362430;

    public static final int desc = 2131362563;

    public static final int end_guideline = 2131362703;

    public static final int guideline_end = 2131363007;

    public static final int guideline_start = 2131363014;

    public static final int header = 2131363024;

    public static final int header_bottom_space = 2131363029;

    public static final int header_description = 2131363031;

    public static final int header_img = 2131363038;

    public static final int header_title = 2131363042;

    public static final int hint = 2131363051;

    public static final int img = 2131363126;

    public static final int main_button = 2131363361;

    public static final int pager = 2131363662;

    public static final int secondary_button = 2131364088;

    public static final int skip_btn = 2131364162;

    public static final int start_guideline = 2131364217;

    public static final int support_caption = 2131364262;

    private id() {}
  }

  public static final class layout {
    public static final int activity_onboarding = 2131558500;

    public static final int fragment_email_consent = 2131558721;

    public static final int view_email_verification_page = 2131559086;

    private layout() {}
  }

  public static final class plurals {
    public static final int D_days = 2131820548;

    public static final int D_times = 2131820566;

    private plurals() {}
  }

  public static final class string {
    public static final int change_profile_photo_instructions = 2131952158;

    public static final int check_email_for_membership_confirmation = 2131952172;

    public static final int check_your_inbox = 2131952184;

    public static final int choose_from_gallery = 2131952195;

    public static final int complete_your_profile = 2131952302;

    public static final int confirm_your_email_address = 2131952314;

    public static final int continue_btn = 2131952344;

    public static final int did_not_get_email_contact_support_S = 2131952455;

    public static final int done = 2131952473;

    public static final int email_confirmation = 2131952546;

    public static final int email_notifications = 2131952550;

    public static final int email_sent_click_link_inside_to_confirm_email_address = 2131952555;

    public static final int limit_change_photo_desc_S_S = 2131953306;

    public static final int newsletter_unsubscribe_explanation = 2131953719;

    public static final int no_internet_connection = 2131953765;

    public static final int not_now = 2131953807;

    public static final int open_mail_app = 2131953844;

    public static final int photo_guidelines = 2131953923;

    public static final int profile_photo = 2131954032;

    public static final int profile_photo_hint = 2131954033;

    public static final int reach_support_to_change_email_at_S = 2131954091;

    public static final int request_verification_email_S_and_follow_instructions = 2131954168;

    public static final int send_verification_email = 2131954309;

    public static final int set_profile_photo = 2131954334;

    public static final int skip = 2131954394;

    public static final int stay_updated_with_news = 2131954441;

    public static final int subscribe_to_newsletters = 2131954488;

    public static final int take_photo = 2131954516;

    public static final int upload_successful = 2131954734;

    public static final int wlp_newsletter_motivation = 2131954987;

    public static final int wlp_to_check_in_with_partners_upload_photo = 2131955012;

    private string() {}
  }
}
