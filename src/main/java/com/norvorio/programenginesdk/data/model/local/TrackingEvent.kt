/*
 * Defines the closed set of analytics events that can be serialized to JSON with
 * kotlinx.serialization. Each event type carries its payload in a nested `properties` value, and
 * the JSON keys come from the `@SerialName` strings. Each event's `brands()` method reports the
 * `Brands` entries it is tagged with. Encoding through the `TrackingEvent` serializer adds an
 * `event_name` field holding the subclass's serial name, and decoding uses that field to pick the
 * subclass. With default Json settings, a `TaskOpened` encodes as `{"event_name":"Task
 * Opened","properties":{"task_name":"Intro","assignment_id":7,"program_name":"Core","program_id":null,"is_completed":false,"has_video":true}}`.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

    /**
     * The empty companion gives a receiver for extension functions declared on
     * `TrackingEvent.Companion`.
     */
    companion object {}

    /**
     * BRANDS
     */

    abstract fun brands(): List<Brands>

    /**
     * Serial names must be unique across this sealed hierarchy, because the sealed serializer
     * rejects duplicates when it is built and decoding maps `event_name` back to exactly one
     * subclass.
     */
    @Serializable
    @SerialName("All Tasks Opened")
    data class AllTasksOpened(val properties: Properties) : TrackingEvent(){
        // The narrowed return type is a valid override because `List` is covariant, so
        // `List<Brands.SU>` is a `List<Brands>`. Callers holding a `TrackingEvent` see
        // `List<Brands>`.
        override fun brands(): List<Brands.SU> {
            // The result is a fresh one-element list on each call, not a shared constant.
            return listOf(
                Brands.SU
            )
        }

        // This event carries no property values.
        @Serializable
        object Properties

    }

    /**
     * Carries task and program context together with whether a document is attached.
     */
    @Serializable
    @SerialName("Document Opened")
    data class DocumentOpened(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brands.SU> = listOf(Brands.SU)

        /**
         * None of these fields has a default, so every field must be supplied. `program_id` is the
         * only one that may be null.
         */
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("program_name") val programName: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("has_document") val hasDocument: Boolean
        )
    }

    /**
     * Same context fields as `DocumentOpened`, but with `has_link` instead of `has_document`.
     */
    @Serializable
    @SerialName("Link Opened")
    data class LinkOpened(
        val properties : Properties
    ) : TrackingEvent() {

        @Serializable
        data class Properties(
            @SerialName("task_name")
            val taskName: String,

            @SerialName("assignment_id")
            val assignmentId: Int,

            @SerialName("program_name")
            val programName : String,

            @SerialName("program_id")
            val programId: Int?,

            @SerialName("has_link")
            val hasLink: Boolean,
        )

        /**
         * Unlike most siblings, this override keeps the base return type `List<Brands>`.
         */
        override fun brands(): List<Brands> = listOf(
            Brands.SU
        )
    }

    /**
     * The only task-style event tagged with `Brands.AF` rather than `Brands.SU`.
     */
    @Serializable
    @SerialName("Plan Task Opened")
    data class PlanTaskOpened(val properties: Properties) : TrackingEvent() {
        override fun brands(): List<Brands.AF> {
            return listOf(Brands.AF)
        }

        /**
         * Task content type and pillar are plain strings, so no set of allowed values is enforced
         * here.
         */
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("task_content_type") val taskContentType: String,
            @SerialName("task_pillar") val taskPillar: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("program_name") val programName: String,
            @SerialName("is_complete") val isComplete: Boolean,
        )
    }

    /**
     * The order of the two annotations has no effect on the result.
     */
    @SerialName("Task Completed")
    @Serializable
    data class TaskCompleted(
        val properties: Properties
    ) : TrackingEvent() {

        override fun brands(): List<Brands.SU> = listOf(Brands.SU)

        /**
         * Holds the same task and program context as `TaskOpened`, without a completion flag.
         */
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("program_name") val programName: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("has_video") val hasVideo: Boolean
        )
    }

    /**
     * This event's payload uses the key `is_completed`, while `PlanTaskOpened` and `WorkoutOpened`
     * use `is_complete`. Each spelling is written to the JSON exactly as given.
     */
    @Serializable
    @SerialName("Task Opened")
    data class TaskOpened(val properties: Properties) : TrackingEvent() {
        @Serializable
        data class Properties(
            @SerialName("task_name")
            val taskName: String,
            @SerialName("assignment_id")
            val assignmentId: Int,
            @SerialName("program_name")
            val programName: String,
            @SerialName("program_id")
            val programId: Int?,
            @SerialName("is_completed")
            val isCompleted: Boolean,
            @SerialName("has_video")
            val hasVideo: Boolean,
        )

        /**
         * The return type is inferred as `List<Brands.SU>` from the `listOf` argument.
         */
        override fun brands() = listOf(Brands.SU)
    }

    // --- SU Brand ---

    @Serializable
    @SerialName("Video Played")
    data class VideoPlayed(val properties: Properties) : TrackingEvent() {
        /**
         * The return type is inferred from `listOf`, as in `TaskOpened`.
         */
        override fun brands() = listOf(Brands.SU)

        /**
         * This payload has no flags at all, only task and program identifiers and names.
         */
        @Serializable
        data class Properties(
            @SerialName("task_name") val taskName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("program_name") val programName: String,
            @SerialName("program_id") val programId: Int?,
        )
    }

    // --- AF Brand ---

    /**
     * Emitted when a user completes a workout.
     */
    @Serializable
    @SerialName("Workout Completed")
    data class WorkoutCompleted(val properties: Properties) : TrackingEvent() {
        /**
         * `WorkoutCompleted` and the other workout events below return a single-element list of
         * `Brands.AF`.
         */
        override fun brands() = listOf(Brands.AF)

        /**
         * Duration, intensity and similar attributes are free-form strings. `workout_tags` encodes
         * as a JSON array, and an empty list gives `[]`. The completed seconds and minutes are two
         * separate caller-supplied values, and nothing here checks that they agree. `workout_id`
         * is non-null here, unlike in `WorkoutOpened` and `WorkoutStarted`.
         */
        @Serializable
        data class Properties(
            @SerialName("workout_name")
            val workoutName: String,
            @SerialName("workout_id")
            val workoutId: Int,
            @SerialName("workout_type")
            val workoutType: String,
            @SerialName("workout_body_part")
            val workoutBodyPart: String,
            @SerialName("workout_equipment")
            val workoutEquipment: String,
            @SerialName("workout_location")
            val workoutLocation: String,
            @SerialName("workout_duration")
            val workoutDuration: String,
            @SerialName("workout_intensity")
            val workoutIntensity: String,
            @SerialName("workout_publisher")
            val workoutPublisher: String,
            @SerialName("workout_tags")
            val workoutTags: List<String>,
            @SerialName("completed_seconds")
            val completedSeconds: Int,
            @SerialName("completed_minutes")
            val completedMinutes: Int,
            @SerialName("program_id")
            val programId: Int?,
            @SerialName("program_name")
            val programName: String,
            @SerialName("average_heart_rate")
            val averageHeartRate: Int,
            @SerialName("calories_burned")
            val caloriesBurned: Int,
        )
    }

    /**
     * Shares most workout descriptors with `WorkoutCompleted`, but adds a completion flag, a
     * stream id and a source instead of tags and performance figures.
     */
    @Serializable
    @SerialName("Workout Favorited")
    data class WorkoutFavorited(
        val properties: Properties,
    ) : TrackingEvent() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)

        /**
         * `stream_id` and `program_id` may be null, and every other field is required.
         */
        @Serializable
        data class Properties(
            @SerialName("workout_name") val workoutName: String,
            @SerialName("workout_id") val workoutId: Int,
            @SerialName("workout_type") val workoutType: String,
            @SerialName("workout_body_part") val workoutBodyPart: String,
            @SerialName("workout_equipment") val workoutEquipment: String,
            @SerialName("workout_location") val workoutLocation: String,
            @SerialName("workout_duration") val workoutDuration: String,
            @SerialName("workout_intensity") val workoutIntensity: String,
            @SerialName("program_id") val programId: Int?,
            @SerialName("program_name") val programName: String,
            @SerialName("is_complete") val isComplete: Boolean,
            @SerialName("stream_id") val streamId: Int?,
            @SerialName("workout_source") val workoutSource: String
        )
    }

    /**
     * As a data object, this event has no `properties`, so it encodes as just
     * `{"event_name":"Workout Create Started"}`. Decoding that form yields this single instance.
     */
    @Serializable
    @SerialName("Workout Create Started")
    data object WorkoutCreateStarted : TrackingEvent() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    /**
     * Encodes like `WorkoutCreateStarted`, with only the discriminator field present.
     */
    @Serializable
    @SerialName("Workout Customize Started")
    data object WorkoutCustomizeStarted : TrackingEvent() {
        override fun brands(): List<Brands.AF> = listOf(Brands.AF)
    }

    /**
     * The class is named `WorkoutOpened`, but `event_name` is written as `Plan Workout Opened`,
     * because the serial name, not the class name, is what appears in the JSON.
     */
    @SerialName("Plan Workout Opened")
    @Serializable
    data class WorkoutOpened(
        val properties: Properties
    ): TrackingEvent() {
        /**
         * The inferred return type is `List<Brands.AF>`.
         */
        override fun brands() = listOf(Brands.AF)

        /**
         * The SerialName keys, not the Kotlin names, set the JSON fields.
         */
        @Serializable
        data class Properties(
            @SerialName("workout_name")
            val workoutName: String,
            @SerialName("workout_id")
            val workoutId: Int?,
            @SerialName("workout_type")
            val workoutType: String,
            @SerialName("workout_body_part")
            val workoutBodyPart: String,
            @SerialName("workout_equipment")
            val workoutEquipment: String,
            @SerialName("workout_location")
            val workoutLocation: String,
            @SerialName("workout_duration")
            val workoutDuration: String,
            @SerialName("workout_intensity")
            val workoutIntensity: String,
            @SerialName("program_id")
            val programId: Int?,
            @SerialName("program_name")
            val programName: String,
            @SerialName("is_complete")
            val isComplete: Boolean,
            @SerialName("assignment_id")
            val assignmentId: Int,
            @SerialName("has_video")
            val hasVideo: Boolean,
            @SerialName("is_started")
            val isStarted: Boolean,
            @SerialName("task_id")
            val taskId: Int?,
            @SerialName("stream_id")
            val streamId: Int?,
            @SerialName("workout_source")
            val workoutSource: String,
        )
    }

    /**
     * Emitted payloads overlap heavily with `WorkoutOpened`. The differences are that this one
     * adds publisher and tags and drops the completion flag.
     */
    @Serializable
    @SerialName("Workout Started")
    data class WorkoutStarted(
        val properties: Properties,
    ) : TrackingEvent() {
        /**
         * Same inferred `List<Brands.AF>` as the other workout events.
         */
        override fun brands() = listOf(Brands.AF)

        /**
         * Here `workout_id`, `program_id`, `task_id` and `stream_id` are nullable, while
         * `assignment_id` must always be given.
         */
        @Serializable
        data class Properties(
            @SerialName("workout_name") val workoutName: String,
            @SerialName("workout_id") val workoutId: Int?,
            @SerialName("workout_type") val workoutType: String,
            @SerialName("workout_body_part") val workoutBodyPart: String,
            @SerialName("workout_equipment") val workoutEquipment: String,
            @SerialName("workout_location") val workoutLocation: String,
            @SerialName("workout_duration") val workoutDuration: String,
            @SerialName("workout_intensity") val workoutIntensity: String,
            @SerialName("workout_publisher") val workoutPublisher: String,
            @SerialName("workout_tags") val workoutTags: List<String>,
            @SerialName("program_id") val programId: Int?,
            @SerialName("program_name") val programName: String,
            @SerialName("assignment_id") val assignmentId: Int,
            @SerialName("has_video") val hasVideo: Boolean,
            @SerialName("is_started") val isStarted: Boolean,
            @SerialName("task_id") val taskId: Int?,
            @SerialName("stream_id") val streamId: Int?,
            @SerialName("workout_source") val workoutSource: String
        )
    }

}
