/*
 * Defines the analytics events the app can record as a sealed hierarchy serialized with
 * kotlinx.serialization. Each subtype's SerialName becomes the value of the "event_name" field in
 * JSON, so changing a SerialName changes the event name that is emitted. Events that carry data
 * hold a nested Properties class whose fields serialize under snake_case keys. The nested
 * ViewOption and DateSelectorElement classes are not serializable and only supply the strings that
 * callers put into Properties.
 */
package com.dordarix.data.model.local

import com.dordarix.ui.util.progressTimeframeYearFormatter
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {
    @SerialName("Welcome Video Selected")
    @Serializable
    data object WelcomeVideoSelected: TrackingEvent()

    @SerialName("Welcome Video Marked As Watched")
    @Serializable
    data object WelcomeVideoMarkedAsWatched : TrackingEvent()

    @SerialName("Coach Opened")
    @Serializable
    data object CoachOpened: TrackingEvent()

    @SerialName("Coach Conversation Opened")
    @Serializable
    data object CoachConversationOpened: TrackingEvent()

    @SerialName("Message Sent")
    @Serializable
    data object MessageSent: TrackingEvent()

    @SerialName("Coach Message Received")
    @Serializable
    data object CoachMessageReceived: TrackingEvent()

    @SerialName("Progress View Selected")
    @Serializable
    data class ProgressViewSelected(val properties: Properties) : TrackingEvent() {
        @Serializable
        data class Properties(
            @SerialName("view_option")
            val viewOption: String
        )
        /**
         * Callers pass the value into Properties, so FourWeeks gives viewOption "4 wks".
         */
        sealed class ViewOption(val value: String) {
            data object TwelveWeeks: ViewOption("12 wks")
            data object FourWeeks: ViewOption("4 wks")
            /**
             * The year label is computed once, when this object is first used, so it keeps that
             * year for the life of the process even if the calendar year changes.
             */
            data object CurrentYear: ViewOption( LocalDate.now().format(
                progressTimeframeYearFormatter
            ))
            data object Lifetime: ViewOption("Lifetime")
        }
    }

    @SerialName("Log Date Selected")
    @Serializable
    data class LogDateSelected(val properties: Properties) : TrackingEvent() {
        @Serializable
        data class Properties(
            @SerialName("date_selector_element")
            val dateSelectorElement: String
        )
        /**
         * Records which control picked the date, e.g. Calendar gives dateSelectorElement
         * "Calendar".
         */
        sealed class DateSelectorElement(val value: String) {
            data object DateChevron: DateSelectorElement("Date Chevron")
            data object Calendar: DateSelectorElement("Calendar")
        }
    }

    @SerialName("Exercise Logged")
    @Serializable
    data object ExerciseLogged: TrackingEvent()

    @SerialName("Meals Out Logged")
    @Serializable
    data object MealsOutLogged: TrackingEvent()

    @SerialName("Measurements Logged")
    @Serializable
    data class MeasurementsLogged(
        val properties: Properties
    ) : TrackingEvent() {
        /**
         * The name is a free string, since no set of allowed values is declared here.
         */
        @Serializable
        data class Properties(
            @SerialName("measurement_name") val measurementName: String
        )
    }

    @SerialName("Energy Level Logged")
    @Serializable
    data object EnergyLevelLogged: TrackingEvent()

    @SerialName("Bowel Movement Logged")
    @Serializable
    data object BowelMovementLogged: TrackingEvent()

    @SerialName("Hunger Level Logged")
    @Serializable
    data object HungerLevelLogged: TrackingEvent()

    @SerialName("Daily Reflections Logged")
    @Serializable
    data object DailyReflectionsLogged: TrackingEvent()

    @SerialName("Positive Things Logged")
    @Serializable
    data object PositiveThingsLogged: TrackingEvent()

    @SerialName("Headspace Logged")
    @Serializable
    data object HeadspaceLogged: TrackingEvent()

    @SerialName("Water Logged")
    @Serializable
    data class WaterLogged(val properties: Properties): TrackingEvent() {
        /**
         * Also a free string, with no nested value class to limit what callers send.
         */
        @Serializable
        data class Properties(
            @SerialName("water_button_selected")
            val waterButtonSelected: String
        )
    }

    @SerialName("Community Launched")
    @Serializable
    data object CommunityLaunched: TrackingEvent()

    @SerialName("Alcohol Beverages Logged")
    @Serializable
    data object AlcoholBeveragesLogged: TrackingEvent()

    @SerialName("Check-In Completed")
    @Serializable
    data object CheckInCompleted: TrackingEvent()

    @SerialName("Custom Macros Saved")
    @Serializable
    data object CustomMacrosSaved: TrackingEvent()

    /**
     * Has its own event name, separate from CustomMacrosSaved, so the two are reported as
     * different events.
     */
    @SerialName("Create Custom Macros")
    @Serializable
    data object CreateCustomMacros: TrackingEvent()
}
