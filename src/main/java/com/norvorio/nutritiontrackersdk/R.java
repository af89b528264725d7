package com.norvorio.nutritiontrackersdk;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_add = 2131231008;
        public static int ic_add_food = 2131231009;
        public static int ic_arrow_left_right = 2131231015;
        public static int ic_barcode = 2131231021;
        public static int ic_basket = 2131231022;
        public static int ic_calendar = 2131231025;
        public static int ic_camera_photo = 2131231032;
        public static int ic_check = 2131231036;
        public static int ic_check_af = 2131231037;
        public static int ic_coffee = 2131231042;
        public static int ic_custom_food = 2131231046;
        public static int ic_food_placeholder = 2131231056;
        public static int ic_hide = 2131231064;
        public static int ic_keypad_off = 2131231069;
        public static int ic_keypad_on = 2131231070;
        public static int ic_macro_edit = 2131231080;
        public static int ic_menucard = 2131231081;
        public static int ic_move_meal = 2131231083;
        public static int ic_nt_copy = 2131231090;
        public static int ic_nt_info = 2131231091;
        public static int ic_nt_share = 2131231092;
        public static int ic_nt_trash = 2131231093;
        public static int ic_plus = 2131231094;
        public static int ic_plus_af = 2131231095;
        public static int ic_portion = 2131231096;
        public static int ic_recipes = 2131231097;
        public static int ic_recipes_new = 2131231098;
        public static int ic_show = 2131231104;
        public static int ic_summary = 2131231106;
        public static int ic_wifi_exclamationmark = 2131231110;
        public static int no_coach_macros_card = 2131231231;

        private drawable() {
        }
    }

    public static final class font {
        public static int montserrat_bold = 2131296256;
        public static int montserrat_italic = 2131296257;
        public static int montserrat_light = 2131296258;
        public static int montserrat_regular = 2131296259;

        private font() {
        }
    }

    public static final class plurals {
        public static int total_servings_btn_txt = 2131689484;

        private plurals() {
        }
    }

    public static final class string {
        public static int accept_btn_txt = 2131820572;
        public static int add_all_foods_btn_txt = 2131820574;
        public static int add_btn_txt = 2131820575;
        public static int add_food_btn_txt = 2131820576;
        public static int add_food_nutrition_description = 2131820577;
        public static int add_meal_btn_label = 2131820578;
        public static int add_more_btn_label = 2131820579;
        public static int add_more_food_btn_txt = 2131820580;
        public static int add_photo = 2131820582;
        public static int alcohol_learn_more = 2131820585;
        public static int alcohol_tooltip = 2131820586;
        public static int all_foods_tab = 2131820588;
        public static int amount_label = 2131820591;
        public static int auto_calculate = 2131820606;
        public static int auto_calories_tooltip = 2131820607;
        public static int back = 2131820611;
        public static int barcode_scanner = 2131820612;
        public static int cancel_label = 2131820629;
        public static int choose_your_set = 2131820650;
        public static int clear = 2131820652;
        public static int clear_entries = 2131820653;
        public static int close = 2131820655;
        public static int collapse = 2131820662;
        public static int coming_soon = 2131820664;
        public static int copy_different_day = 2131820694;
        public static int copy_different_meal = 2131820695;
        public static int copy_label = 2131820696;
        public static int copy_recipe = 2131820697;
        public static int copy_yesterday_meal_label = 2131820699;
        public static int create_a_custom_food = 2131820700;
        public static int custom_food_btn_label = 2131820708;
        public static int custom_food_calories_label = 2131820709;
        public static int custom_food_cholesterol_label = 2131820710;
        public static int custom_food_dv_label = 2131820711;
        public static int custom_food_edit_title = 2131820712;
        public static int custom_food_fiber_label = 2131820713;
        public static int custom_food_g_label = 2131820714;
        public static int custom_food_g_required_label = 2131820715;
        public static int custom_food_kcal_label = 2131820716;
        public static int custom_food_kcal_required_label = 2131820717;
        public static int custom_food_mg_label = 2131820718;
        public static int custom_food_name_label = 2131820719;
        public static int custom_food_protein_label = 2131820720;
        public static int custom_food_quantity_label = 2131820721;
        public static int custom_food_saturated_fat_label = 2131820722;
        public static int custom_food_sodium_label = 2131820723;
        public static int custom_food_sugar_label = 2131820724;
        public static int custom_food_title = 2131820725;
        public static int custom_food_total_carb_label = 2131820726;
        public static int custom_food_total_fat_label = 2131820727;
        public static int custom_food_vitamin_a_label = 2131820728;
        public static int custom_food_vitamin_c_label = 2131820729;
        public static int daily_macros = 2131820736;
        public static int daily_macros_alternative = 2131820737;
        public static int daily_macros_left = 2131820738;
        public static int delete_image = 2131820747;
        public static int delete_label = 2131820748;
        public static int discard_alert_description = 2131820750;
        public static int discard_alert_meal_template_description = 2131820751;
        public static int discard_alert_recipe_description = 2131820752;
        public static int discard_alert_title = 2131820753;
        public static int discard_label = 2131820754;
        public static int done_btn_txt = 2131820756;
        public static int edit_food_btn_label = 2131820765;
        public static int edit_label = 2131820766;
        public static int edit_meal_template = 2131820767;
        public static int edit_recipe_btn_label = 2131820768;
        public static int elapsed_time_secs_search_term = 2131820770;
        public static int error = 2131820795;
        public static int error_title = 2131820800;
        public static int expand = 2131820864;
        public static int food_not_found = 2131820882;
        public static int hide_remaining_lbl = 2131820920;
        public static int info = 2131820936;
        public static int keypad_mode = 2131820941;
        public static int keypad_off = 2131820942;
        public static int keypad_on = 2131820943;
        public static int label_breakfast = 2131820946;
        public static int label_dinner = 2131820947;
        public static int label_lunch = 2131820948;
        public static int label_meal_macros = 2131820949;
        public static int label_snacks = 2131820950;
        public static int meal_copied_message = 2131821007;
        public static int meal_template_name_label = 2131821009;
        public static int meal_template_note_label = 2131821010;
        public static int meal_templates_tab = 2131821011;
        public static int move_different_meal = 2131821035;
        public static int move_label = 2131821036;
        public static int my_foods_tab = 2131821101;
        public static int my_meals = 2131821103;
        public static int new_food_btn_label = 2131821111;
        public static int new_meal_btn_label = 2131821112;
        public static int new_recipe_btn_label = 2131821114;
        public static int no_internet_connection = 2131821123;
        public static int no_internet_connection_body = 2131821124;
        public static int not_found_description = 2131821128;
        public static int nutrition_summary_btn_txt = 2131821133;
        public static int ok = 2131821136;
        public static int open_menu = 2131821140;
        public static int options_label = 2131821143;
        public static int permission_denied = 2131821157;
        public static int photo_library = 2131821159;
        public static int quantity_fl_oz_label = 2131821178;
        public static int quantity_gram_label = 2131821179;
        public static int recipe_name_already_exists = 2131821189;
        public static int recipe_name_label = 2131821190;
        public static int recipe_note_label = 2131821191;
        public static int recipes_tab = 2131821192;
        public static int refresh_btn_txt = 2131821195;
        public static int remaining_macros = 2131821196;
        public static int remaining_macros_alternative = 2131821197;
        public static int remove_food = 2131821198;
        public static int remove_meal = 2131821200;
        public static int required_field_msg = 2131821203;
        public static int required_label = 2131821204;
        public static int save_btn_txt = 2131821212;
        public static int scanner_not_found_description = 2131821215;
        public static int scanner_not_found_description_retry = 2131821216;
        public static int scanner_not_found_title = 2131821217;
        public static int scanning = 2131821218;
        public static int search_label = 2131821221;
        public static int select_meal = 2131821230;
        public static int selected = 2131821231;
        public static int serving_macro_goals_header = 2131821238;
        public static int serving_nutrition_summary_header = 2131821239;
        public static int servings_unit_label = 2131821240;
        public static int set_btn_txt = 2131821241;
        public static int set_servings_btn_txt = 2131821243;
        public static int share_recipe_btn_label = 2131821247;
        public static int show_all_results_btn_label = 2131821250;
        public static int show_remaining_lbl = 2131821252;
        public static int sorry = 2131821259;
        public static int take_photo = 2131821281;
        public static int try_scanning_again = 2131821297;
        public static int unit_label = 2131821303;
        public static int unit_ml_label = 2131821305;
        public static int unit_oz_label = 2131821308;
        public static int update_btn_txt = 2131821311;
        public static int view_summary = 2131821317;

        private string() {
        }
    }

    public static final class xml {
        public static int path_provider = 2132017156;

        private xml() {
        }
    }
}
