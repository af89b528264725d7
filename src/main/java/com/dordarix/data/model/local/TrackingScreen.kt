/*
 * Describes app screens for tracking events as a closed set of kotlinx.serialization types, keyed
 * in JSON by a "screen_name" field that carries each subtype's SerialName. Screens without data
 * encode to an object holding only that name, while Daily Log and Check-In add a nested
 * "properties" object.
 */
package com.dordarix.data.model.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "screen_name" field is written only when a value is encoded through the polymorphic
 * TrackingScreen serializer; encoding a subtype through its own serializer leaves it out. For
 * example, CheckIn(CheckIn.Properties(true)) encoded as a TrackingScreen gives
 * {"screen_name":"Check-In","properties":{"is_complete":true}}.
 */
@Serializable
@JsonClassDiscriminator("screen_name")
sealed class TrackingScreen {

    @Serializable
    @SerialName("Coaching Home")
    data object CoachingHome : TrackingScreen()

    /**
     * The property name itself becomes the JSON key, so the flags sit under "properties" next to
     * "screen_name".
     */
    @Serializable
    @SerialName("Daily Log")
    data class DailyLog(val properties: Properties) : TrackingScreen() {
        data class MealsProperties(
            val waterLogged: Boolean,
            val breakfastMealAdded: Boolean,
            val lunchMealAdded: Boolean = false,
            val dinnerMealAdded: Boolean = false,
            val snackAdded: Boolean = false,
        )

        /**
         * Groups the log date with the non-meal flags of Properties, and none of them has a
         * default.
         */
        data class DailyLogProperties(
            val logDate: String,
            val alcoholicBeveragesLogged: Boolean,
            val mealsOutLogged: Boolean,
            val waistMeasurementLogged: Boolean,
            val weightMeasurementLogged: Boolean,
            val sleepMeasurementLogged: Boolean,
            val stepsMeasurementLogged: Boolean,
            val energyLevelLogged: Boolean,
            val hungerLevelLogged: Boolean,
            val bowelMovementLogged: Boolean,
            val exerciseLogged: Boolean,
            val headspaceLogged: Boolean,
            val positivesLogged: Boolean,
            val dailyReflectionsLogged: Boolean
        )

        /**
         * No field has a default, so with a default Json setup, decoding fails unless all nineteen
         * keys are present; the snake_case SerialNames set the JSON keys, so renaming a Kotlin
         * property does not change the wire format.
         */
        @Serializable
        data class Properties(
            @SerialName("log_date")
            val logDate: String,
            // Meals
            @SerialName("water_logged")
            val waterLogged: Boolean,
            @SerialName("breakfast_meal_added")
            val breakfastMealAdded: Boolean,
            @SerialName("lunch_meal_added")
            val lunchMealAdded: Boolean,
            @SerialName("dinner_meal_added")
            val dinnerMealAdded: Boolean,
            @SerialName("snack_added")
            val snackAdded: Boolean,
            @SerialName("alcoholic_beverages_logged")
            val alcoholicBeveragesLogged: Boolean,
            @SerialName("meals_out_logged")
            val mealsOutLogged: Boolean,
            @SerialName("waist_measurement_logged")
            val waistMeasurementLogged: Boolean,
            @SerialName("weight_measurement_logged")
            val weightMeasurementLogged: Boolean,
            @SerialName("sleep_measurement_logged")
            val sleepMeasurementLogged: Boolean,
            @SerialName("steps_measurement_logged")
            val stepsMeasurementLogged: Boolean,
            @SerialName("energy_level_logged")
            val energyLevelLogged: Boolean,
            @SerialName("hunger_level_logged")
            val hungerLevelLogged: Boolean,
            @SerialName("bowel_movement_logged")
            val bowelMovementLogged: Boolean,
            @SerialName("exercise_logged")
            val exerciseLogged: Boolean,
            @SerialName("headspace_logged")
            val headspaceLogged: Boolean,
            @SerialName("positives_logged")
            val positivesLogged: Boolean,
            @SerialName("daily_reflections_logged")
            val dailyReflectionsLogged: Boolean
        )
    }

    @Serializable
    @SerialName("Check-In")
    data class CheckIn(val properties: Properties) : TrackingScreen() {
        /**
         * A single flag, sent as "is_complete".
         */
        @Serializable
        data class Properties(
            @SerialName("is_complete")
            val isComplete: Boolean
        )
    }

    /**
     * As a data object, Progress gets its toString and equality from its name, and it encodes to
     * the discriminator alone, like the other object screens.
     */
    @Serializable
    @SerialName("Progress")
    data object Progress : TrackingScreen()

    @Serializable
    @SerialName("Check-In History")
    data object CheckInHistory : TrackingScreen()

    @Serializable
    @SerialName("Community Home")
    data object CommunityHome : TrackingScreen()

    @Serializable
    @SerialName("Coach Bio")
    data object CoachBio : TrackingScreen()

    @Serializable
    @SerialName("Coach Conversation")
    data object CoachConversation : TrackingScreen()
}
