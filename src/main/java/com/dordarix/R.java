package com.dordarix;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int colorAccent = 2130968807;

    public static int colorPrimary = 2130968839;

    private attr() {
    }
  }

  public static final class color {
    public static int black = 2131099681;

    public static int black_transparency = 2131099682;

    public static int blurple = 2131099683;

    public static int blurple_light = 2131099684;

    public static int colorOnPrimary = 2131099703;

    public static int colorOnSecondary = 2131099704;

    public static int colorPrimaryBlurple = 2131099705;

    public static int colorPrimaryJade = 2131099706;

    public static int defaultText = 2131099718;

    public static int gray_dark = 2131099772;

    public static int gray_neutral_1 = 2131099773;

    public static int gray_neutral_7 = 2131099774;

    public static int gray_neutral_9 = 2131099775;

    public static int ic_launcher_background = 2131099778;

    public static int immersive_sys_ui = 2131099779;

    public static int jade = 2131099780;

    public static int jade_light = 2131099781;

    public static int messageBackground = 2131100351;

    public static int nav_bar = 2131100407;

    public static int red_system = 2131100419;

    public static int red_system_light = 2131100420;

    public static int subtitleText = 2131100427;

    public static int surfaceBackground = 2131100428;

    public static int systemBarsBackground = 2131100435;

    public static int titleText = 2131100436;

    public static int toolBarBackground = 2131100437;

    public static int warningText = 2131100442;

    public static int white = 2131100443;

    private color() {
    }
  }

  public static final class drawable {
    public static int af_logo = 2131230845;

    public static int bg_message_attachment = 2131230851;

    public static int bg_message_incoming = 2131230852;

    public static int bg_message_outgoing = 2131230853;

    public static int bg_reaction = 2131230854;

    public static int bg_reaction_selected = 2131230855;

    public static int bg_reactions_incoming = 2131230856;

    public static int bg_reactions_outgoing = 2131230857;

    public static int chat_bubble_tip = 2131230868;

    public static int check_in_no_data = 2131230869;

    public static int coach_pic_gradient = 2131230871;

    public static int default_profile = 2131230904;

    public static int fb_cover = 2131230993;

    public static int fb_cover_af = 2131230994;

    public static int ic_add_photo = 2131231010;

    public static int ic_add_photo_af = 2131231011;

    public static int ic_arrow_back = 2131231012;

    public static int ic_arrow_down_circle_fill = 2131231014;

    public static int ic_arrow_up_circle_fill = 2131231016;

    public static int ic_attach = 2131231017;

    public static int ic_attachment_downloaded = 2131231018;

    public static int ic_attachment_to_download = 2131231019;

    public static int ic_avatar = 2131231020;

    public static int ic_bowel_movement = 2131231023;

    public static int ic_bowel_movement_background = 2131231024;

    public static int ic_cardio = 2131231033;

    public static int ic_cardio_strength = 2131231034;

    public static int ic_chart_bar = 2131231035;

    public static int ic_check_mark = 2131231038;

    public static int ic_coach = 2131231041;

    public static int ic_communication = 2131231043;

    public static int ic_community = 2131231044;

    public static int ic_copy = 2131231045;

    public static int ic_default_image = 2131231047;

    public static int ic_doc = 2131231048;

    public static int ic_empty_battery = 2131231049;

    public static int ic_empty_stomach = 2131231050;

    public static int ic_energy_level = 2131231051;

    public static int ic_exercise_other = 2131231052;

    public static int ic_failed_message = 2131231053;

    public static int ic_file_manager = 2131231054;

    public static int ic_flex = 2131231055;

    public static int ic_full_battery = 2131231057;

    public static int ic_full_stomach = 2131231058;

    public static int ic_giphy = 2131231059;

    public static int ic_half_battery = 2131231060;

    public static int ic_half_stomach = 2131231061;

    public static int ic_handshake = 2131231062;

    public static int ic_health_connect = 2131231063;

    public static int ic_home = 2131231065;

    public static int ic_hunger_level = 2131231066;

    public static int ic_info = 2131231067;

    public static int ic_launch = 2131231071;

    public static int ic_launch_af = 2131231072;

    public static int ic_launcher_foreground = 2131231073;

    public static int ic_launcher_foreground_af = 2131231074;

    public static int ic_log = 2131231075;

    public static int ic_low_impact = 2131231076;

    public static int ic_minus_circle_fill = 2131231082;

    public static int ic_newspaper = 2131231088;

    public static int ic_notification_small = 2131231089;

    public static int ic_reply = 2131231099;

    public static int ic_send_message = 2131231101;

    public static int ic_sent_message = 2131231102;

    public static int ic_share = 2131231103;

    public static int ic_strength = 2131231105;

    public static int ic_take_photo = 2131231107;

    public static int ic_trash = 2131231108;

    public static int ic_waiting_message = 2131231109;

    public static int logo_long = 2131231163;

    public static int logo_long_af = 2131231164;

    public static int logo_stacked = 2131231165;

    public static int logo_stacked_af = 2131231166;

    public static int myfitnesspal = 2131231228;

    public static int note_empty_state = 2131231232;

    public static int su_logo = 2131231257;

    private drawable() {
    }
  }

  public static final class id {
    public static int attachment_background = 2131361873;

    public static int attachment_failed = 2131361874;

    public static int attachment_file_name = 2131361875;

    public static int attachment_footer = 2131361876;

    public static int attachment_group = 2131361877;

    public static int attachment_icon = 2131361878;

    public static int attachment_info = 2131361879;

    public static int attachment_progress = 2131361880;

    public static int conversation_app_bar = 2131361934;

    public static int conversation_toolbar = 2131361935;

    public static int copy = 2131361937;

    public static int delete = 2131361964;

    public static int edit_reactions = 2131361992;

    public static int emoji_counter = 2131361996;

    public static int emoji_icon = 2131361997;

    public static int file_manager = 2131362058;

    public static int giphy = 2131362093;

    public static int messageAttachmentButton = 2131362217;

    public static int messageInput = 2131362218;

    public static int messageInputHolder = 2131362219;

    public static int messageInputLayout = 2131362220;

    public static int messageList = 2131362221;

    public static int messageListLayout = 2131362222;

    public static int message_author = 2131362225;

    public static int message_avatar = 2131362226;

    public static int message_background = 2131362227;

    public static int message_background_barrier = 2131362228;

    public static int message_body = 2131362229;

    public static int message_date = 2131362230;

    public static int message_footer = 2131362231;

    public static int message_header = 2131362232;

    public static int message_image = 2131362233;

    public static int message_item = 2131362234;

    public static int message_reaction_holder = 2131362235;

    public static int message_send_error = 2131362236;

    public static int message_send_status = 2131362237;

    public static int reactions_footer = 2131362330;

    public static int share = 2131362366;

    public static int take_photo = 2131362425;

    public static int typingIndicator = 2131362465;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_message_list = 2131558428;

    public static int dialog_attach_file = 2131558447;

    public static int dialog_message_actions = 2131558448;

    public static int row_message_item_incoming = 2131558547;

    public static int row_message_item_outgoing = 2131558548;

    public static int view_edit_reactions = 2131558558;

    public static int view_reaction_item = 2131558559;

    private layout() {
    }
  }

  public static final class plurals {
    public static int days_ago = 2131689472;

    public static int due_in_x_days = 2131689473;

    public static int streak_days_away_message = 2131689481;

    public static int typing_indicator = 2131689485;

    public static int weeks_ago = 2131689486;

    public static int years_ago = 2131689487;

    private plurals() {
    }
  }

  public static final class string {
    public static int about_me = 2131820571;

    public static int account = 2131820573;

    public static int add_nutrition_data = 2131820581;

    public static int add_workout = 2131820583;

    public static int alcohol = 2131820584;

    public static int alcoholic_beverages_label = 2131820587;

    public static int all_sets = 2131820589;

    public static int all_tasks = 2131820590;

    public static int app_logo = 2131820593;

    public static int app_name = 2131820594;

    public static int app_name_af = 2131820595;

    public static int app_status = 2131820596;

    public static int appearance = 2131820598;

    public static int attach_progress_photos = 2131820599;

    public static int attachment_downloading = 2131820600;

    public static int attachment_file_manager = 2131820601;

    public static int attachment_file_name_unknown = 2131820602;

    public static int attachment_giphy = 2131820603;

    public static int attachment_tap_to_open = 2131820604;

    public static int attachment_uploading = 2131820605;

    public static int average_goal_label = 2131820608;

    public static int avg_label = 2131820609;

    public static int avg_per_week = 2131820610;

    public static int back = 2131820611;

    public static int bowel_movement_label = 2131820619;

    public static int calories_label = 2131820627;

    public static int cancel = 2131820628;

    public static int carbs_label = 2131820630;

    public static int cardio_label = 2131820631;

    public static int cardio_strength_label = 2131820632;

    public static int centimeters = 2131820633;

    public static int challenges_hint = 2131820634;

    public static int challenges_question = 2131820635;

    public static int change_label = 2131820636;

    public static int change_profile_image = 2131820637;

    public static int chat_welcome = 2131820641;

    public static int chat_welcome_af = 2131820642;

    public static int check_in = 2131820643;

    public static int check_in_breakdown_title = 2131820644;

    public static int check_in_coming_soon = 2131820645;

    public static int check_in_completed = 2131820646;

    public static int check_in_cta_due_date = 2131820647;

    public static int check_in_history = 2131820648;

    public static int check_ins = 2131820649;

    public static int city = 2131820651;

    public static int close = 2131820655;

    public static int cm_label = 2131820658;

    public static int coach_label = 2131820659;

    public static int coach_notes = 2131820660;

    public static int coach_picture = 2131820661;

    public static int collapse = 2131820662;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820663;

    public static int coming_soon = 2131820664;

    public static int community_banner = 2131820683;

    public static int community_label = 2131820684;

    public static int community_trailing_message = 2131820685;

    public static int complete_check_in = 2131820686;

    public static int completed = 2131820687;

    public static int completed_check_in = 2131820688;

    public static int confidence_hint = 2131820689;

    public static int confidence_question = 2131820690;

    public static int confirm_goal = 2131820691;

    public static int connect_myfitnesspal_account = 2131820692;

    public static int contact_support = 2131820693;

    public static int created_on = 2131820701;

    public static int current_streak = 2131820706;

    public static int current_version = 2131820707;

    public static int custom_macros = 2131820730;

    public static int daily_label = 2131820731;

    public static int daily_log_alcohol_question = 2131820732;

    public static int daily_log_label = 2131820733;

    public static int daily_log_meals_out_question = 2131820734;

    public static int daily_log_preferences_header = 2131820735;

    public static int daily_reflections_hint = 2131820739;

    public static int daily_reflections_label = 2131820740;

    public static int date_of_birth = 2131820741;

    public static int days = 2131820742;

    public static int default_web_client_id = 2131820745;

    public static int delete = 2131820746;

    public static int delete_workout = 2131820749;

    public static int dismiss = 2131820755;

    public static int down = 2131820757;

    public static int download_file = 2131820758;

    public static int drinks = 2131820759;

    public static int due_today = 2131820761;

    public static int duration_label = 2131820762;

    public static int eating_out_label = 2131820763;

    public static int edit_day_button_label = 2131820764;

    public static int eg_weekend_macros = 2131820769;

    public static int email = 2131820771;

    public static int email_required = 2131820772;

    public static int energetic_label = 2131820773;

    public static int energy_level_label = 2131820774;

    public static int enter_user_name = 2131820775;

    public static int err_conversation_generic_error = 2131820776;

    public static int err_failed_to_add_participant = 2131820777;

    public static int err_failed_to_copy_message = 2131820778;

    public static int err_failed_to_create_conversation = 2131820779;

    public static int err_failed_to_download_media = 2131820780;

    public static int err_failed_to_fetch_participants = 2131820781;

    public static int err_failed_to_fetch_user_conversations = 2131820782;

    public static int err_failed_to_join_conversation = 2131820783;

    public static int err_failed_to_leave_conversation = 2131820784;

    public static int err_failed_to_mute_conversations = 2131820785;

    public static int err_failed_to_remove_conversation = 2131820786;

    public static int err_failed_to_remove_message = 2131820787;

    public static int err_failed_to_remove_participant = 2131820788;

    public static int err_failed_to_rename_conversation = 2131820789;

    public static int err_failed_to_resend_media = 2131820790;

    public static int err_failed_to_unmute_conversation = 2131820791;

    public static int err_failed_to_update_reaction = 2131820792;

    public static int err_failed_to_update_user = 2131820793;

    public static int err_failed_to_upload_media = 2131820794;

    public static int error_dialog_title = 2131820797;

    public static int error_saving_message = 2131820799;

    public static int error_updating_macro_goals_set = 2131820801;

    public static int error_uploading_image = 2131820802;

    public static int exercise_intensity = 2131820803;

    public static int exercise_label = 2131820804;

    public static int exercise_time = 2131820805;

    public static int exercise_today_additional_info_hint = 2131820806;

    public static int exercise_today_additional_info_label = 2131820807;

    public static int exercise_today_description_label = 2131820808;

    public static int exercise_today_intensity_label = 2131820809;

    public static int exercise_today_label = 2131820810;

    public static int exercise_today_length_label = 2131820811;

    public static int expand = 2131820864;

    public static int facebook = 2131820868;

    public static int fat_label = 2131820872;

    public static int fatigued_label = 2131820873;

    public static int feeling_bad_label = 2131820875;

    public static int feeling_good_label = 2131820876;

    public static int feeling_pretty_good_label = 2131820877;

    public static int feeling_today_label = 2131820878;

    public static int feet_label = 2131820879;

    public static int fiber_label = 2131820880;

    public static int first_name = 2131820881;

    public static int forgot_password = 2131820883;

    public static int front = 2131820884;

    public static int ftue_coach_description = 2131820885;

    public static int ftue_coach_header = 2131820886;

    public static int ftue_daily_log_description = 2131820887;

    public static int ftue_daily_log_header = 2131820888;

    public static int ftue_home_description = 2131820889;

    public static int ftue_home_header = 2131820890;

    public static int ftue_recipes_description = 2131820891;

    public static int ftue_recipes_header = 2131820892;

    public static int gcm_defaultSenderId = 2131820893;

    public static int gender = 2131820894;

    public static int ghost_description = 2131820895;

    public static int ghost_title = 2131820896;

    public static int giphy_image = 2131820897;

    public static int goal_label = 2131820898;

    public static int goal_set = 2131820899;

    public static int google_api_key = 2131820900;

    public static int google_app_id = 2131820901;

    public static int google_crash_reporting_api_key = 2131820902;

    public static int google_storage_bucket = 2131820903;

    public static int gram_label = 2131820904;

    public static int has_been_sent = 2131820905;

    public static int has_submitted_a_ticket = 2131820906;

    public static int health_connect = 2131820907;

    public static int health_connect_install = 2131820908;

    public static int health_connect_measurements = 2131820909;

    public static int health_connect_not_available = 2131820910;

    public static int health_connect_package = 2131820911;

    public static int health_connect_permissions = 2131820912;

    public static int health_connect_status = 2131820913;

    public static int health_connect_sync_date = 2131820914;

    public static int health_connect_sync_dialog = 2131820915;

    public static int health_connect_sync_info = 2131820916;

    public static int heavy_effort_label = 2131820917;

    public static int height = 2131820918;

    public static int home_label = 2131820921;

    public static int hour = 2131820922;

    public static int hour_label = 2131820923;

    public static int hours = 2131820924;

    public static int hours_label = 2131820925;

    public static int hunger_level_label = 2131820926;

    public static int hungry_label = 2131820927;

    public static int imperial = 2131820929;

    public static int inch = 2131820931;

    public static int inch_label = 2131820932;

    public static int inches = 2131820933;

    public static int inches_label = 2131820934;

    public static int intensity_label = 2131820937;

    public static int keep_an_eye = 2131820939;

    public static int keto_label = 2131820940;

    public static int kg_label = 2131820944;

    public static int kilograms = 2131820945;

    public static int last_name = 2131820951;

    public static int launch_su_facebook = 2131820952;

    public static int learn = 2131820953;

    public static int lets_get_you_logged_in = 2131820954;

    public static int lifetime = 2131820955;

    public static int light_effort_label = 2131820956;

    public static int log = 2131820957;

    public static int log_in = 2131820958;

    public static int log_out = 2131820959;

    public static int low_impact_label = 2131820960;

    public static int macro_goals = 2131820977;

    public static int macros_label = 2131820978;

    public static int mailing_address_line_1 = 2131820979;

    public static int mailing_address_line_2 = 2131820980;

    public static int manage_health_connect_preferences = 2131820981;

    public static int manual_input = 2131820982;

    public static int mark_as_watched = 2131820983;

    public static int market_url = 2131820984;

    public static int meal_logging_service = 2131821008;

    public static int meals_label = 2131821012;

    public static int meals_out = 2131821013;

    public static int measurements_data_info = 2131821014;

    public static int measurements_data_source = 2131821015;

    public static int measurements_label = 2131821016;

    public static int media = 2131821017;

    public static int member_experience_team = 2131821018;

    public static int member_feedback_hint = 2131821019;

    public static int member_feedback_question = 2131821020;

    public static int member_since = 2131821021;

    public static int message = 2131821022;

    public static int message_action_copy = 2131821023;

    public static int message_coach_btn_label = 2131821024;

    public static int message_copied = 2131821025;

    public static int message_deleted = 2131821026;

    public static int message_send_error = 2131821027;

    public static int metric = 2131821028;

    public static int milliliter_label = 2131821029;

    public static int milliliters = 2131821030;

    public static int minutes = 2131821031;

    public static int mobile_phone_number = 2131821032;

    public static int mood_label = 2131821033;

    public static int more_info = 2131821034;

    public static int muscle_gain_label = 2131821099;

    public static int my_fitness_pal_link_notice = 2131821100;

    public static int my_goal = 2131821102;

    public static int myfitnesspal_profile_connected = 2131821104;

    public static int myfitnesspal_profile_not_found = 2131821105;

    public static int myfitnesspal_url = 2131821106;

    public static int navigate_to_coach_screen = 2131821107;

    public static int network_error_message = 2131821109;

    public static int network_error_title = 2131821110;

    public static int new_message = 2131821113;

    public static int next = 2131821115;

    public static int next_check_in = 2131821116;

    public static int next_day = 2131821117;

    public static int no_change = 2131821118;

    public static int no_change_label = 2131821119;

    public static int no_check_in_data = 2131821120;

    public static int no_check_in_history = 2131821121;

    public static int no_data = 2131821122;

    public static int no_label = 2131821125;

    public static int no_unit = 2131821126;

    public static int normal_label = 2131821127;

    public static int not_selected = 2131821129;

    public static int nutrition_intake_averages_title = 2131821132;

    public static int nutrition_tracker = 2131821134;

    public static int ok = 2131821136;

    public static int onboarding_url = 2131821138;

    public static int open_coach_messages = 2131821139;

    public static int open_support_items = 2131821141;

    public static int open_user_menu = 2131821142;

    public static int other_averages_title = 2131821144;

    public static int other_label = 2131821145;

    public static int ounce_label = 2131821146;

    public static int ounces = 2131821147;

    public static int our = 2131821148;

    public static int password = 2131821149;

    public static int password_required = 2131821150;

    public static int pending = 2131821156;

    public static int permission_denied = 2131821157;

    public static int personal_best = 2131821158;

    public static int photo_library = 2131821159;

    public static int play = 2131821160;

    public static int please_choose_your_issue_category = 2131821161;

    public static int positive_takeaways_hint = 2131821162;

    public static int positive_takeaways_question = 2131821163;

    public static int positives_today_hint = 2131821164;

    public static int positives_today_label = 2131821165;

    public static int pound = 2131821166;

    public static int pound_label = 2131821167;

    public static int pounds = 2131821168;

    public static int pounds_label = 2131821169;

    public static int preferences = 2131821170;

    public static int previous_day = 2131821171;

    public static int profile = 2131821172;

    public static int progress = 2131821173;

    public static int progress_info_dialog = 2131821174;

    public static int progress_photos = 2131821175;

    public static int project_id = 2131821176;

    public static int protein_label = 2131821177;

    public static int rating = 2131821182;

    public static int reaction_heart = 2131821183;

    public static int reaction_laugh = 2131821184;

    public static int reaction_pouting = 2131821185;

    public static int reaction_sad = 2131821186;

    public static int reaction_thumbs_down = 2131821187;

    public static int reaction_thumbs_up = 2131821188;

    public static int recommended_articles = 2131821193;

    public static int recommended_videos = 2131821194;

    public static int remove_image = 2131821199;

    public static int remove_messgage_dialog_message = 2131821201;

    public static int remove_messgage_dialog_title = 2131821202;

    public static int respond_asap = 2131821205;

    public static int retry = 2131821206;

    public static int review_averages_title = 2131821207;

    public static int review_by_day_title = 2131821208;

    public static int review_terms_of_service_agreement_eula = 2131821209;

    public static int satisfied_label = 2131821210;

    public static int save = 2131821211;

    public static int save_update_label = 2131821213;

    public static int saved_message = 2131821214;

    public static int search = 2131821219;

    public static int search_for_gif = 2131821220;

    public static int see_all = 2131821226;

    public static int see_full_bio = 2131821227;

    public static int select_a_country = 2131821228;

    public static int select_date = 2131821229;

    public static int selected = 2131821231;

    public static int selected_image = 2131821232;

    public static int send = 2131821233;

    public static int send_a_message_to = 2131821234;

    public static int send_error_dialog_invalid_media_content_type = 2131821235;

    public static int send_error_dialog_message_default = 2131821236;

    public static int send_error_dialog_title = 2131821237;

    public static int set_name = 2131821242;

    public static int settings = 2131821244;

    public static int share = 2131821245;

    public static int share_progress_dialog = 2131821246;

    public static int share_updates_title = 2131821248;

    public static int shared_updates = 2131821249;

    public static int show_more_label = 2131821251;

    public static int shuffle = 2131821253;

    public static int side = 2131821254;

    public static int sign_out_succeeded = 2131821257;

    public static int sleep_label = 2131821258;

    public static int starting_weight = 2131821260;

    public static int state = 2131821261;

    public static int state_province = 2131821262;

    public static int status_synced = 2131821264;

    public static int status_updating = 2131821265;

    public static int status_waiting = 2131821266;

    public static int steps_label = 2131821267;

    public static int streak_begin_message = 2131821268;

    public static int streak_personal_best_message = 2131821269;

    public static int strength_label = 2131821270;

    public static int stronger_u_facebook = 2131821271;

    public static int stuffed_label = 2131821272;

    public static int support = 2131821273;

    public static int support_billing_questions = 2131821274;

    public static int support_general_inquiry = 2131821275;

    public static int support_hint = 2131821276;

    public static int support_request_coaching_change = 2131821277;

    public static int support_tech_support = 2131821278;

    public static int take_photo = 2131821281;

    public static int task_not_found = 2131821282;

    public static int terms_of_service_agreement_eula = 2131821284;

    public static int the = 2131821285;

    public static int this_field_is_required = 2131821286;

    public static int this_is_the_start_of_your_conversation = 2131821287;

    public static int time_to_confirm_your_goal = 2131821288;

    public static int timeframe_weeks = 2131821289;

    public static int timezone = 2131821290;

    public static int title = 2131821291;

    public static int today = 2131821292;

    public static int top_priority_hint = 2131821293;

    public static int top_priority_question = 2131821294;

    public static int total = 2131821295;

    public static int total_this_check_in = 2131821296;

    public static int type_your_message_here = 2131821298;

    public static int under_coach_review = 2131821299;

    public static int unit_cm = 2131821300;

    public static int unit_gram = 2131821301;

    public static int unit_kg = 2131821302;

    public static int unit_milliliter = 2131821304;

    public static int unit_of_measurement = 2131821306;

    public static int unit_ounce = 2131821307;

    public static int university_label = 2131821309;

    public static int up = 2131821310;

    public static int update_workout = 2131821312;

    public static int updating_app_launcher_icon = 2131821313;

    public static int user_picture = 2131821314;

    public static int user_tutorials = 2131821315;

    public static int user_tutorials_info = 2131821316;

    public static int waist_label = 2131821318;

    public static int waiver_and_legal_disclaimer = 2131821319;

    public static int watched = 2131821320;

    public static int water_label = 2131821321;

    public static int weight_gain_label = 2131821322;

    public static int weight_label = 2131821323;

    public static int weight_loss_label = 2131821324;

    public static int workout_duration = 2131821325;

    public static int workout_log = 2131821326;

    public static int yeah_lets_go = 2131821327;

    public static int yes_label = 2131821328;

    public static int yesterday = 2131821329;

    public static int you_re_offline = 2131821330;

    public static int your_coach = 2131821331;

    public static int your_message = 2131821332;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme_Blurple = 2131886091;

    public static int AppTheme_Jade = 2131886092;

    public static int AppTheme_NoActionBar = 2131886093;

    public static int ButtonText = 2131886377;

    public static int EmojiTextView = 2131886382;

    public static int TextViewError = 2131886655;

    public static int TextViewMenuItem = 2131886656;

    public static int TextViewSubtitle = 2131886657;

    public static int TextViewTitle = 2131886658;

    public static int Theme_App_Starting = 2131886659;

    public static int Theme_SuApp = 2131886765;

    public static int Twilio_BlurpleTheme = 2131886880;

    public static int Twilio_JadeTheme = 2131886881;

    public static int Widget_App_Snackbar_MessageList = 2131886882;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] Theme = {2130968807, 2130968839};

    public static int Theme_colorAccent = 0;

    public static int Theme_colorPrimary = 1;

    private styleable() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int path_provider = 2132017156;

    private xml() {
    }
  }
}
