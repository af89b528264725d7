/*
 * Maps each SdkIcons value to the Int id of a drawable resource in this module. Callers can carry
 * an icon as a typed value and resolve the real image only when drawing it. The mapping is one
 * expression-bodied extension function that holds no state, and its result depends only on the
 * receiver.
 */
package com.norvorio.programenginesdk.theme

import androidx.annotation.DrawableRes
import com.norvorio.programenginesdk.R

@DrawableRes
fun SdkIcons.getIcon() = when (this) {
    SdkIcons.Calendar -> R.drawable.icon_calendar
    SdkIcons.Cardio -> R.drawable.icon_cardio
    SdkIcons.CardioTraining -> R.drawable.icon_cardio_training
    SdkIcons.Chat -> R.drawable.icon_chat
    SdkIcons.Check -> R.drawable.icon_check
    SdkIcons.ChevronRight -> R.drawable.icon_chevron_right
    SdkIcons.Clock -> R.drawable.icon_clock
    SdkIcons.Close -> R.drawable.icon_close
    SdkIcons.Delete -> R.drawable.icon_delete
    SdkIcons.DigitalKey -> R.drawable.icon_digital_key
    SdkIcons.Document -> R.drawable.icon_document
    SdkIcons.Dot -> R.drawable.icon_dot
    SdkIcons.Dumbbell -> R.drawable.icon_dumbbell
    // Edit and Highlighter both resolve to icon_highlighter, so these two values draw the same
    // image. Changing this line affects only Edit.
    SdkIcons.Edit -> R.drawable.icon_highlighter
    SdkIcons.Flame -> R.drawable.icon_flame
    SdkIcons.Gym -> R.drawable.icon_gym
    SdkIcons.Heart -> R.drawable.icon_heart
    SdkIcons.HeartFill -> R.drawable.icon_heart_fill
    SdkIcons.Help -> R.drawable.icon_help
    SdkIcons.Highlighter -> R.drawable.icon_highlighter
    SdkIcons.History -> R.drawable.icon_history
    SdkIcons.Home -> R.drawable.icon_home
    SdkIcons.Info -> R.drawable.icon_info
    // Kettlebell resolves to icon_weight_lifting. The separate KettleBellColor entry below uses
    // kettle_bell instead.
    SdkIcons.Kettlebell -> R.drawable.icon_weight_lifting
    SdkIcons.Legal -> R.drawable.icon_legal
    SdkIcons.MeterHigh -> R.drawable.icon_meter_high
    SdkIcons.MeterLow -> R.drawable.icon_meter_low
    SdkIcons.MeterMedium -> R.drawable.icon_meter_medium
    SdkIcons.Notification -> R.drawable.icon_notification
    SdkIcons.Pain -> R.drawable.icon_pain
    SdkIcons.Plan -> R.drawable.icon_plan
    SdkIcons.PreferredGoal -> R.drawable.icon_preferred_goal
    SdkIcons.Profile -> R.drawable.icon_profile
    SdkIcons.Refresh -> R.drawable.icon_refresh
    SdkIcons.Search -> R.drawable.icon_search
    SdkIcons.Settings -> R.drawable.icon_settings
    SdkIcons.Share -> R.drawable.icon_share
    SdkIcons.Scope -> R.drawable.icon_scope
    SdkIcons.Square -> R.drawable.icon_square
    SdkIcons.Star -> R.drawable.icon_star
    SdkIcons.Strength -> R.drawable.icon_strength
    SdkIcons.Timer -> R.drawable.icon_timer
    SdkIcons.Tray -> R.drawable.icon_tray
    // From here on, the values ending in Color point at drawables without the icon_ prefix. These
    // are files distinct from the icon_ set above.
    SdkIcons.AccuracyColor -> R.drawable.accuracy
    SdkIcons.BandaidColor -> R.drawable.bandaid
    SdkIcons.BirthdayColor -> R.drawable.birthday
    SdkIcons.ChatColor -> R.drawable.chat
    SdkIcons.CloudsColor -> R.drawable.clouds
    SdkIcons.DumbbellColor -> R.drawable.dumbbell
    SdkIcons.FlashOnColor -> R.drawable.flash_on
    SdkIcons.FootStepsColor -> R.drawable.footsteps
    SdkIcons.FruitDrinkColor -> R.drawable.fruit_drink
    SdkIcons.GendersColor -> R.drawable.genders
    SdkIcons.GoalColor -> R.drawable.goal
    SdkIcons.HealthCalendarColor -> R.drawable.health_calendar
    SdkIcons.HeartWithPulseColor -> R.drawable.heart_with_pulse
    SdkIcons.KettleBellColor -> R.drawable.kettle_bell
    SdkIcons.MapMarkerColor -> R.drawable.map_marker
    SdkIcons.MuscleColor -> R.drawable.muscle
    SdkIcons.PartlyCloudyDayColor -> R.drawable.partly_cloudy_day
    SdkIcons.PulseColor -> R.drawable.pulse
    SdkIcons.RulerColor -> R.drawable.ruler
    SdkIcons.SaladBowlColor -> R.drawable.salad_bowl
    SdkIcons.ScaleColor -> R.drawable.scale
    SdkIcons.SmilingSunColor -> R.drawable.smiling_sun
    SdkIcons.StarFilledColor -> R.drawable.star_filled
    SdkIcons.TimeSpanColor -> R.drawable.time_span
    SdkIcons.TimerColor -> R.drawable.timer
    SdkIcons.TrainerColor -> R.drawable.trainer
    SdkIcons.WaterGlassColor -> R.drawable.water_glass
    SdkIcons.GymColor -> R.drawable.gym
    // RateStar and RateStarFilled use their own outline and filled drawables, distinct from those
    // of Star and StarFilledColor.
    SdkIcons.RateStar -> R.drawable.icon_rate_star_outline
    SdkIcons.RateStarFilled -> R.drawable.icon_rate_star_filled
    SdkIcons.ArrowRightCircleFill -> R.drawable.arrow_right_circle_fill
}
