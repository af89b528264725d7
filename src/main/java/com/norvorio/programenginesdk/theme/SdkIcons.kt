/*
 * Lists the icons the SDK draws and exposes each one's drawable resource id through the icon
 * property, which calls SdkIcons.getIcon() on every read.
 */
package com.norvorio.programenginesdk.theme

import androidx.annotation.DrawableRes

/**
 * The SDK's icon set; each entry maps to its drawable through [getIcon].
 */
enum class SdkIcons {
    /**
     * Inserting or reordering entries changes the ordinal of each later entry, which matters to
     * anything that stores or compares ordinals; appending at the end keeps existing ordinals.
     */
    Calendar, Cardio, CardioTraining, Chat, Check, ChevronRight, Clock, Close, Delete, DigitalKey,
    Document, Dot, Dumbbell, Edit, Flame, Gym, Heart, HeartFill, Help, Highlighter, History, Home,
    Info, Kettlebell, Legal, MeterHigh, MeterLow, MeterMedium, Notification, Pain, Plan,
    PreferredGoal, Profile, Refresh, Search, Settings, Share, Scope, Square, Star, Strength, Timer,
    Tray, AccuracyColor, BandaidColor, BirthdayColor, ChatColor, CloudsColor, DumbbellColor,
    FlashOnColor, FootStepsColor, FruitDrinkColor, GendersColor, GoalColor, HealthCalendarColor,
    HeartWithPulseColor, KettleBellColor, MapMarkerColor, MuscleColor, PartlyCloudyDayColor,
    PulseColor, RulerColor, SaladBowlColor, ScaleColor, SmilingSunColor, StarFilledColor,
    TimeSpanColor, TimerColor, TrainerColor, WaterGlassColor, GymColor, RateStar, RateStarFilled,
    ArrowRightCircleFill
}

/** The drawable of this icon, as a property. */
val SdkIcons.icon: Int
    @DrawableRes get() = getIcon()
