/*
 * Defines tracking events that serialize to JSON objects whose "event_name" field holds the
 * subclass's @SerialName value, so a decoder can pick the subclass from it. Each event nests its
 * own data under a "properties" object.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.config.Brands
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Tracking events, serialized polymorphically with "event_name" as the class discriminator.
// The serializer plumbing is left to the @Serializable annotations.
@Serializable
@JsonClassDiscriminator("event_name")
sealed class TrackingEvent {

  /**
   * A plain class rather than a data class, so two instances with equal properties are still
   * unequal under equals().
   */
  @Serializable
  @SerialName("Plan Workout Opened")
  class WorkoutOpened(
    val properties: Properties,
  ) : TrackingEvent() {
    /**
     * Every field is private and has no default, so callers must pass all seventeen values, and
     * the values can be read back only through serialization; the four nullable ids are the only
     * fields that may be null.
     */
    @Serializable
    data class Properties(
      @SerialName("workout_name")
      private val workoutName: String,
      @SerialName("workout_id")
      private val workoutId: Int?,
      @SerialName("workout_type")
      private val workoutType: String,
      @SerialName("workout_body_part")
      private val workoutBodyPart: String,
      @SerialName("workout_equipment")
      private val workoutEquipment: String,
      @SerialName("workout_location")
      private val workoutLocation: String,
      @SerialName("workout_duration")
      private val workoutDuration: String,
      @SerialName("workout_intensity")
      private val workoutIntensity: String,
      @SerialName("program_id")
      private val programId: Int?,
      @SerialName("program_name")
      private val programName: String,
      @SerialName("is_complete")
      private val isComplete: Boolean,
      @SerialName("assignment_id")
      private val assignmentId: Int,
      @SerialName("has_video")
      private val hasVideo: Boolean,
      @SerialName("is_started")
      private val isStarted: Boolean,
      @SerialName("task_id")
      private val taskId: Int?,
      @SerialName("stream_id")
      private val streamId: Int?,
      @SerialName("workout_source")
      private val workoutSource: String,
    )
  }

  @Serializable
  @SerialName("Workout Started")
  data class WorkoutStarted(
    val properties: Properties,
  ) : TrackingEvent() {
    /**
     * Restricts this event to the single brand Brands.AF; WorkoutOpened declares no such override.
     */
    override fun brands() = listOf(Brands.AF)

    /**
     * Has no fields, so this event encodes as {"event_name":"Workout Started","properties":{}}.
     */
    @Serializable class Properties
  }
}
