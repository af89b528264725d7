/*
 * Builds fixed fallback data as top-level values: light and dark colour maps, font lists and
 * English strings for the Af and Su variants, plus one set of prescription metrics. Variants are
 * made by layering maps with +, where a pair on the right replaces the same key on the left, so a
 * variant or dark map lists only what differs from its base. Top-level initializers run in the
 * order they are written, so each value must stay below the values it reads. The four pillarColors
 * calls add twenty keys to the Af light map, for example "training_label_background" set to
 * "#FF6244BB".
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.remote.BikePosition
import com.norvorio.programenginesdk.data.model.remote.Distance
import com.norvorio.programenginesdk.data.model.remote.DistanceUnitsOption
import com.norvorio.programenginesdk.data.model.remote.FieldUnitOptions
import com.norvorio.programenginesdk.data.model.remote.Metrics
import com.norvorio.programenginesdk.data.model.remote.NumericOptions
import com.norvorio.programenginesdk.data.model.remote.PrescriptionFields
import com.norvorio.programenginesdk.data.model.remote.UnitOptions
import com.norvorio.programenginesdk.data.model.remote.ValueLabelOption
import com.norvorio.programenginesdk.data.model.remote.WpConfigsResponse

/*
 * Built-in configuration: what SdkConfigsRepository stores when the database is empty and what
 * SdkConfigsViewModel shows before the first load. Colour keys are the ones the UI reads with
 * getColor (plus the brand keys updateLocalColors reads), font keys the ones read with getFont,
 * string keys every LocalizationKey.key.
 */

private val colorsAfLight = mapOf(
    "deep_purple" to "#FF221551",
    "white" to "#FFFFFFFF",
    "violet" to "#FF440099",
    "blurple" to "#FF6244BB",
    "aqua" to "#FF00C7B1",
    "light_aqua" to "#FF88DBDF",
    "orange" to "#FFFF7500",
    "light_orange" to "#FFFF9800",
    "light_purple" to "#FFDACAED",
    "calendar_selected_cell_background" to "#FF6244BB",
    "calendar_shortdate_text_selected" to "#FFFFFFFF",
    "calendar_shortdate_text_unselected" to "#FF2D2926",
    "calendar_weekday_text_selected" to "#FF6244BB",
    "calendar_weekday_text_unselected" to "#FF555555",
    "complete_dogear_background_color" to "#FF00C7B1",
    "complete_dogear_check_color" to "#FFFFFFFF",
    "primary_button_background_selected" to "#FF6244BB",
    "primary_button_background_unselected" to "#FFEFF0F0",
    "primary_button_text_selected" to "#FFFFFFFF",
    "primary_button_text_unselected" to "#FF6244BB",
    "fitness" to "#FF6244BB",
    "nutrition" to "#FF00C7B1",
    "mindset" to "#FFFF7500",
    "recovery" to "#FF88DBDF",
) + pillarColors("training", "#FF6244BB", "#FFEDEBFF") + pillarColors("nutrition", "#FF00A390", "#FFE3F4EF") +
    pillarColors("recovery", "#FF197FA4", "#FFE2F3FB") + pillarColors("appointment", "#FFBD5800", "#FFFFF1E3")

/** The five colour keys a pillar badge and its task card read: "<pillar>_label_background" and so on. */
private fun pillarColors(pillar: String, accent: String, card: String) = mapOf(
    "${pillar}_label_background" to accent,
    "${pillar}_label_text" to "#FFFFFFFF",
    "${pillar}_card_background" to card,
    "${pillar}_card_primary_text" to "#FF2D2926",
    "${pillar}_card_secondary_text" to "#FF555555",
)

/**
 * Su's light map is the whole Af light map with twenty keys replaced, and any key not listed here
 * keeps its Af value. "white", "primary_button_text_selected", "complete_dogear_check_color" and
 * "calendar_shortdate_text_selected" are shared, and so are all twenty pillar keys; for example,
 * "training_card_background" stays "#FFEDEBFF". A listed key wins, so "deep_purple" reads
 * "#FF2E2C27" here. A key added to colorsAfLight reaches Su as well unless it is also overridden
 * here.
 */
private val colorsSuLight = colorsAfLight + mapOf(
    "deep_purple" to "#FF2E2C27",
    "violet" to "#FF7E4E4E",
    "blurple" to "#FF007473",
    "aqua" to "#FF61CCAE",
    "light_aqua" to "#FFC1E9E0",
    "orange" to "#FFFF7759",
    "light_orange" to "#FFCC958A",
    "light_purple" to "#FFF0ECEB",
    "calendar_selected_cell_background" to "#FF007473",
    "calendar_shortdate_text_unselected" to "#FF2E2C27",
    "calendar_weekday_text_selected" to "#FF007473",
    "calendar_weekday_text_unselected" to "#FFA6A39E",
    "complete_dogear_background_color" to "#FF61CCAE",
    "primary_button_background_selected" to "#FF007473",
    "primary_button_background_unselected" to "#FFF4F1EB",
    "primary_button_text_unselected" to "#FF007473",
    "fitness" to "#FF007473",
    "nutrition" to "#FF61CCAE",
    "mindset" to "#FFFF7759",
    "recovery" to "#FFCC958A",
)

/** Dark mode keeps the accents and swaps the light surfaces and text for dark ones. */
private fun darkOf(light: Map<String, String>) = light + mapOf(
    "white" to "#FF121212",
    "light_purple" to "#FF2C2750",
    "calendar_shortdate_text_unselected" to "#FFEDEDF2",
    "calendar_weekday_text_unselected" to "#FFB0B0BA",
    "primary_button_background_unselected" to "#FF2E2E2E",
)

/**
 * The dark map is the light map with five keys replaced by darkOf. All five already exist in the
 * light map, so both maps hold the same key set. "white" becomes "#FF121212", while accents such
 * as "violet" keep "#FF440099". darkOf is applied to the finished light map, so the pillar keys
 * reach dark mode unchanged; "training_card_background" is "#FFEDEBFF" in both modes.
 */
val colorsAf = SdkColors(lightModeColors = colorsAfLight, darkModeColors = darkOf(colorsAfLight))

/**
 * Su uses the same layering, with darkOf running after the Su overrides, so its five dark values
 * win and are identical for both variants. "light_purple" is "#FF2C2750" in both dark maps,
 * although the light values differ ("#FFDACAED" against "#FFF0ECEB"). Every other Su override
 * carries into dark mode; for example, "blurple" stays "#FF007473".
 */
val colorsSu = SdkColors(lightModeColors = colorsSuLight, darkModeColors = darkOf(colorsSuLight))

/** The font names follow SdkFonts.font(): "SF Pro" maps to roboto, "Montserrat" to montserrat. */
private fun fontsFor(family: String) = listOf(
    SdkFonts(key = "task_card_title", font = family, size = 16, weight = 700, lineHeight = 20f),
    SdkFonts(key = "task_card_subtitle", font = family, size = 13, weight = 400),
    SdkFonts(key = "calendar_short_date", font = family, size = 16, weight = 700),
    SdkFonts(key = "calendar_week_day", font = family, size = 12, weight = 400),
    SdkFonts(key = "section_title", font = family, size = 20, weight = 700),
    SdkFonts(key = "body", font = family, size = 14, weight = 400, lineHeight = 20f),
)

/**
 * fontsFor returns a new list of six entries with fixed keys, sizes and weights, and only the font
 * name varies. Only "task_card_title" and "body" set a line height, 20f for sizes 16 and 14. The
 * other entries' line height, and every entry's style and letter, come from the SdkFonts
 * constructor defaults, which matches the nullable line_height, style and letter columns of the
 * SdkFonts table.
 */
val fontsAf: List<SdkFonts> = fontsFor("SF Pro")

/**
 * Su differs from Af only in the family name passed in, so a key added to fontsFor reaches both
 * lists.
 */
val fontsSu: List<SdkFonts> = fontsFor("Montserrat")

/** English text for every LocalizationKey; "%s" marks the values String.format fills in. */
val translationsAf: Map<String, String> = mapOf(
    "todays_tasks" to "Today's Tasks",
    "log_activity" to "Log activity",
    "log_weight" to "Log weight",
    "cancel" to "Cancel",
    "remaining_button_title" to "Remaining",
    "no" to "No",
    "yes" to "Yes",
    "done" to "Done",
    "no_tasks_title" to "No tasks for this day",
    "recommended_by" to "Recommended by",
    "created_by" to "Created by",
    "equipment" to "Equipment",
    "workout_preview" to "Workout Preview",
    "each" to "each",
    "coming_soon_title1" to "Coming soon",
    "coming_soon_title2" to "New features are on the way",
    "coming_soon_title3" to "Stay tuned",
    "coming_soon_subtitle" to "This feature is not available yet.",
    "go_back_for_now" to "Go back for now",
    "mark_completed" to "Mark completed",
    "alternative_workouts_title" to "Alternative Workouts",
    "ada_close_video" to "Close video",
    "ada_selected_date_is" to "Selected date is",
    "ada_choose" to "Choose",
    "ada_mark_as_done" to "Mark as done",
    "ada_mark_as_not_done" to "Mark as not done",
    "ada_tip_image" to "Tip image",
    "ada_tap_to_close_image" to "Tap to close image",
    "ada_edit" to "Edit",
    "ada_workout_done" to "Workout done",
    "ada_workout_not_done" to "Workout not done",
    "ada_video_for" to "Video for",
    "workout_duration" to "Duration:",
    "workout_intensity" to "Intensity:",
    "workout_location" to "Location:",
    "workout_start_time" to "Start time:",
    "ada_open_image" to "Open image",
    "body_focus" to "Body focus",
    "appointment_pt_or_fc_title" to "%s with %s",
    "appointment_card_description" to "%s at %s with %s",
    "appointment_card_description_without_coach" to "%s at %s",
    "appointment_details_added_by" to "Added by",
    "appointment_details_coached_by" to "Coached by",
    "appointment_details_default_coach" to "your coach",
    "appointment_details_time" to "Appointment details time",
    "appointment_details_location" to "Appointment details location",
    "appointment_details_duration" to "Appointment details duration",
    "appointment_details_start_time_format" to "h:mm a",
    "appointment_details_did_not_complete" to "Did not complete",
    "appointment_details_remove_workout" to "Appointment details remove workout",
    "appointment_details_coach_details" to "Appointment details coach details",
    "appointment_details_gym_staff" to "Appointment details gym staff",
    "remove_workout_dialog_title" to "Remove workout?",
    "remove_workout_dialog_text" to "This workout will be removed from your plan.",
    "gym" to "Gym",
    "workout_summary" to "Workout summary",
    "summary" to "Summary",
    "exercise_details" to "Exercise details",
    "done_customizing_workout" to "Done",
    "add_custom_workout" to "Add custom workout",
    "exercise_label_set_abbr" to "set",
    "exercise_label_sets_abbr" to "sets",
    "exercise_label_duration_second_abbr" to "sec",
    "exercise_label_duration_minute_abbr" to "min",
    "exercise_label_repetitions_abbr" to "reps",
    "show_more_text" to "Show more",
    "exercise_label_rest" to "rest",
    "exercise_label_incline" to "incline",
    "rate_task_title_workout_complete" to "Workout complete!",
    "rate_task_title_congrats" to "Congrats!",
    "rate_task_help_us_improve" to "Help us improve",
    "rate_task_did_you_enjoy_the_workout" to "Did you enjoy the workout?",
    "rate_task_required" to "Required",
    "rate_task_how_difficult_was_the_workout" to "How difficult was the workout?",
    "rate_task_too_easy" to "Too easy",
    "rate_task_just_right" to "Just right",
    "rate_task_too_hard" to "Too hard",
    "rate_task_save" to "Save",
    "error_dialog_title" to "Something went wrong",
    "error_dialog_body" to "We could not load this content. Please try again.",
    "error_dialog_retry" to "Retry",
    "error_dialog_dismiss" to "Dismiss",
    "ada_open_the_workout_details" to "Open the workout details",
    "ada_open_the_workout_summary" to "Open the workout summary",
    "ada_create_a_custom_workout" to "Create a custom workout",
    "minutes" to "minutes",
    "ada_close" to "Close",
    "workout" to "Workout",
    "ada_create_workout_preview" to "Create workout preview",
    "ada_generate_workout_updates" to "Generate workout updates",
    "ada_expand_description" to "Expand description",
    "ada_collapse_description" to "Collapse description",
    "ada_workout_details" to "Workout details",
    "ada_customize_workout" to "Customize workout",
    "ada_open_workout_customizer" to "Open workout customizer",
    "ada_workout_section" to "Workout section",
    "ada_exercise" to "Exercise",
    "ada_open_exercise_preview" to "Open exercise preview",
    "ada_see_next_week" to "See next week",
    "ada_see_previous_week" to "See previous week",
    "ada_exercise_video_player_description" to "Exercise video player description",
    "ada_rating_selected" to "Rating selected",
    "ada_action_rating_select" to "Action rating select",
    "ada_actions_save_see_summary" to "Actions save see summary",
    "ada_rating_save_not_enabled" to "Rating save not enabled",
    "ada_workout_not_liked" to "Workout not liked",
    "ada_workout_liked" to "Workout liked",
    "ada_action_unlike" to "Action unlike",
    "ada_action_like" to "Action like",
    "ada_action_collapse_the_exercise_card" to "Action collapse the exercise card",
    "ada_action_expand_the_exercise_card" to "Action expand the exercise card",
    "customizer_section_type" to "Workout type",
    "customizer_section_equipment" to "Equipment",
    "customizer_section_program" to "Program",
    "customizer_section_body_focus" to "Body focus",
    "customizer_type_cardio" to "Cardio",
    "customizer_type_strength" to "Strength",
    "customizer_type_recovery" to "Recovery",
    "open_pdf" to "Open PDF",
    "history_button_title" to "History",
    "repeat_dialog_title" to "Repeat this workout?",
    "repeat_dialog_note" to "You have done this workout %s times. This will be time %s.",
    "repeat_dialog_confirm" to "Repeat",
    "ada_repeat_dialog_confirm" to "Repeat the workout",
    "repeat_dialog_cancel" to "Cancel",
    "ada_repeat_dialog_cancel" to "Cancel repeating the workout",
    "action_previous_week" to "Previous week",
    "action_next_week" to "Next week",
    "completed_on" to "Completed on",
    "exercises_incomplete" to "Some exercises were not completed",
    "ada_showing_week_from" to "Showing week from",
    "ada_showing_week_to" to "to",
    "workout_creating" to "Creating your workout...",)

/**
 * Su holds the very same map object as Af, so both variants show identical English text and any
 * key added to translationsAf reaches Su too. Entries with "%s" are templates that String.format
 * fills in order, and it throws when given fewer values than placeholders.
 * "appointment_card_description" needs three values: ("Yoga", "9:00 AM", "your coach") gives "Yoga
 * at 9:00 AM with your coach". "repeat_dialog_note" needs two.
 * "appointment_details_start_time_format" holds a 12-hour time pattern, not display text.
 */
val translationsSu: Map<String, String> = translationsAf

/**
 * Each number becomes an option whose label and value are both its toString(), so Doubles keep
 * their decimal part and Ints don't: numbers(4.0, 5) gives "4.0" and "5". metricsLocal uses this
 * for the speed choices and the lb and kg resistance choices. Seconds, reps and incline pass raw
 * Ints to NumericOptions, and distance passes raw Doubles. The level and bike position choices
 * write out their ValueLabelOptions by hand.
 */
private fun numbers(vararg values: Number) = values.map { ValueLabelOption(label = it.toString(), value = it.toString()) }

/**
 * The prescription fields the workout summary reads (units and their labels) when the workout
 * config has not been fetched.
 */
val metricsLocal = WpConfigsResponse(
    metrics = Metrics(
        prescriptionPriority = listOf("reps", "seconds", "distance", "resistance", "speed", "incline", "bike_position"),
        prescriptionFields = PrescriptionFields(
            seconds = NumericOptions(valueOptions = listOf(15, 30, 45, 60, 90, 120, 300, 600)),
            distance = Distance(
                unitsField = "distance_units",
                unitsOptions = listOf(
                    DistanceUnitsOption(label = "mi", value = "mi", valueField = "distance_number", valueOptions = listOf(0.25, 0.5, 1.0, 2.0, 3.0)),
                    DistanceUnitsOption(label = "km", value = "km", valueField = "distance_number", valueOptions = listOf(0.5, 1.0, 2.0, 5.0)),
                )
            ),
            speed = FieldUnitOptions(
                unitsField = "speed_units",
                unitsOptions = listOf(
                    UnitOptions(unitType = "speed", label = "mph", value = "mph", valueField = "speed_number", valueOptions = numbers(2.5, 3.0, 3.5, 4.0, 5.0, 6.0)),
                    UnitOptions(unitType = "speed", label = "km/h", value = "kph", valueField = "speed_number", valueOptions = numbers(4.0, 5.0, 6.0, 8.0, 10.0)),
                )
            ),
            reps = NumericOptions(valueOptions = listOf(5, 6, 8, 10, 12, 15, 20)),
            resistance = FieldUnitOptions(
                unitsField = "resist_units",
                unitsOptions = listOf(
                    UnitOptions(unitType = "weight", label = "lb", value = "lb", valueField = "resist_number", valueOptions = numbers(5, 10, 15, 20, 25, 30, 35, 40, 50)),
                    UnitOptions(unitType = "weight", label = "kg", value = "kg", valueField = "resist_number", valueOptions = numbers(2, 5, 10, 15, 20, 25)),
                    UnitOptions(
                        unitType = "level", label = "Level", value = "level", valueField = "resist_string",
                        valueOptions = listOf(ValueLabelOption("Light", "light"), ValueLabelOption("Medium", "medium"), ValueLabelOption("Heavy", "heavy"))
                    ),
                )
            ),
            incline = NumericOptions(valueOptions = listOf(0, 2, 4, 6, 8, 10, 12)),
            bikePosition = BikePosition(valueOptions = listOf(ValueLabelOption("Seated", "seated"), ValueLabelOption("Standing", "standing"))),
        )
    )
)
