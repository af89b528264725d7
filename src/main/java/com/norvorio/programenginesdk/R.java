package com.norvorio.programenginesdk;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int complete_dogear_background_color = 2130968870;

    public static int complete_dogear_check_color = 2130968871;

    private attr() {
    }
  }

  public static final class drawable {
    public static int accuracy = 2131230842;

    public static int add_smart_workout = 2131230843;

    public static int af_background = 2131230844;

    public static int appointment_details_bg = 2131230846;

    public static int arrow_right_circle_fill = 2131230847;

    public static int bandaid = 2131230850;

    public static int birthday = 2131230858;

    public static int chat = 2131230867;

    public static int clouds = 2131230870;

    public static int dumbbell = 2131230910;

    public static int external_link = 2131230992;

    public static int figure_cardio = 2131230995;

    public static int figure_recovery = 2131230996;

    public static int figure_strength = 2131230997;

    public static int flash_on = 2131230998;

    public static int footsteps = 2131230999;

    public static int fruit_drink = 2131231000;

    public static int genders = 2131231001;

    public static int goal = 2131231002;

    public static int gym = 2131231005;

    public static int health_calendar = 2131231006;

    public static int heart_with_pulse = 2131231007;

    public static int ic_avatar = 2131231020;

    public static int icon_calendar = 2131231112;

    public static int icon_cardio = 2131231113;

    public static int icon_cardio_training = 2131231114;

    public static int icon_chat = 2131231115;

    public static int icon_check = 2131231116;

    public static int icon_chevron_right = 2131231117;

    public static int icon_clock = 2131231118;

    public static int icon_close = 2131231119;

    public static int icon_delete = 2131231120;

    public static int icon_digital_key = 2131231121;

    public static int icon_document = 2131231122;

    public static int icon_dot = 2131231123;

    public static int icon_dumbbell = 2131231124;

    public static int icon_ear_complete_background = 2131231125;

    public static int icon_ear_complete_checkmark = 2131231126;

    public static int icon_flame = 2131231127;

    public static int icon_gym = 2131231128;

    public static int icon_heart = 2131231129;

    public static int icon_heart_fill = 2131231130;

    public static int icon_help = 2131231131;

    public static int icon_highlighter = 2131231132;

    public static int icon_history = 2131231133;

    public static int icon_home = 2131231134;

    public static int icon_info = 2131231135;

    public static int icon_legal = 2131231136;

    public static int icon_meter_high = 2131231137;

    public static int icon_meter_low = 2131231138;

    public static int icon_meter_medium = 2131231139;

    public static int icon_notification = 2131231140;

    public static int icon_pain = 2131231141;

    public static int icon_plan = 2131231142;

    public static int icon_preferred_goal = 2131231143;

    public static int icon_profile = 2131231144;

    public static int icon_rate_star_filled = 2131231145;

    public static int icon_rate_star_outline = 2131231146;

    public static int icon_refresh = 2131231147;

    public static int icon_scope = 2131231148;

    public static int icon_search = 2131231149;

    public static int icon_settings = 2131231150;

    public static int icon_share = 2131231151;

    public static int icon_square = 2131231152;

    public static int icon_star = 2131231153;

    public static int icon_stopwatch = 2131231154;

    public static int icon_strength = 2131231155;

    public static int icon_timer = 2131231156;

    public static int icon_tray = 2131231157;

    public static int icon_weight_lifting = 2131231158;

    public static int intensity_fast = 2131231159;

    public static int intensity_medium = 2131231160;

    public static int intensity_slow = 2131231161;

    public static int kettle_bell = 2131231162;

    public static int map_marker = 2131231179;

    public static int muscle = 2131231227;

    public static int newspaper = 2131231230;

    public static int overlay_gradient = 2131231246;

    public static int partly_cloudy_day = 2131231247;

    public static int pulse = 2131231248;

    public static int ruler = 2131231249;

    public static int salad_bowl = 2131231250;

    public static int scale = 2131231251;

    public static int slider_thumb = 2131231252;

    public static int smartworkouts_details_bg = 2131231253;

    public static int smiling_sun = 2131231254;

    public static int star_filled = 2131231255;

    public static int su_background = 2131231256;

    public static int time_span = 2131231259;

    public static int timer = 2131231260;

    public static int trainer = 2131231263;

    public static int water_glass = 2131231264;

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
    public static int reps = 2131689477;

    public static int rest = 2131689478;

    public static int set_secs = 2131689479;

    public static int sets = 2131689480;

    public static int time = 2131689482;

    public static int time_minute = 2131689483;

    private plurals() {
    }
  }

  public static final class raw {
    public static int creating = 2131755008;

    private raw() {
    }
  }

  public static final class styleable {
    public static int CompleteDogEar_complete_dogear_background_color;

    public static int CompleteDogEar_complete_dogear_check_color = 1;

    public static int[] CompleteDogEar = { R.attr.complete_dogear_background_color, R.attr.complete_dogear_check_color };

    private styleable() {
    }
  }
}
