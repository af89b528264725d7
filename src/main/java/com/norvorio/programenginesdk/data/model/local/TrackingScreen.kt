/*
 * Defines the closed set of screens that tracking data can name, each serialized as JSON where the
 * "screen_name" field holds the screen's SerialName and chooses the object. Every screen also
 * reports the brands it applies to through brands().
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("screen_name")
sealed class TrackingScreen {

    /**
     * Overrides may return a narrower list type such as List<Brands.AF>, because Kotlin's List is
     * covariant.
     */
    abstract fun brands(): List<Brands>

    @Serializable
    @SerialName("Edit Plan")
    data object EditPlan : TrackingScreen() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("Workout Customizer")
    data object WorkoutCustomizer : TrackingScreen() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("Alternative Workout Details")
    data object AlternativeWorkoutDetails : TrackingScreen() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("Workout Details")
    data object WorkoutDetails : TrackingScreen() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("Exercise Preview")
    data object ExercisePreview : TrackingScreen() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    @Serializable
    @SerialName("All Tasks")
    data object AllTasks : TrackingScreen() {
        override fun brands(): List<Brands.SU> = listOf(Brands.SU)
    }

    @Serializable
    @SerialName("Task Details")
    data object TasksDetails : TrackingScreen() {
        /**
         * The only screen listing two brands; its JSON name is "Task Details", which differs from
         * the object's name.
         */
        override fun brands(): List<Brands> = listOf(Brands.AF, Brands.SU)
    }

    @Serializable
    @SerialName("Workout Summary")
    data object WorkoutSummary : TrackingScreen() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }
}
