/*
 * Describes the JSON shape of one full task as decoded with kotlinx.serialization: task and
 * program details, coach and creator info, scheduling flags and timestamps, equipment, a pillar
 * and one call-to-action. The call-to-action is a sealed Action hierarchy. The serial name of each
 * subclass is the discriminator value that picks which subclass is decoded, and each subclass
 * wraps its own small data class of link and button texts.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, every property without a default must appear as a key in the input,
 * even when its value is null. Only the ones set to "= null" may be left out. The pillar and
 * action properties are non-null, so a JSON null for either fails decoding.
 */
@Serializable
data class TaskFullResponse(
    @SerialName("class_name")       val className: String?               = null,
    val id: Int,
    val name: String?,
    val description: String?,
    @SerialName("poster_url")       val posterUrl: String?,
    @SerialName("graphic_url")      val graphicUrl: String?              = null,
    @SerialName("graphic_url_details") val graphicUrlDetails: String?   = null,
    @SerialName("video_url")        val videoUrl: String?,
    @SerialName("creator_avatar")   val creatorAvatar: String?,
    @SerialName("creator_name")     val creatorName: String?,
    @SerialName("coach_avatar")     val coachAvatar: String?,                       // nullable — coach_avatar puede ser null
    @SerialName("coach_name")       val coachName: String?,                          // nullable — coach_name puede ser null
    @SerialName("assignment_id")    val assignmentId: Int?,
    @SerialName("task_week")        val taskWeek: String?,
    @SerialName("task_date")        val taskDate: String?,
    @SerialName("task_int")         val taskInt: Long?,
    @SerialName("completed_int")    val completedInt: Long?,
    @SerialName("is_completed")     val isCompleted: Boolean?,
    @SerialName("created_int")      val createdInt: Long?,
    @SerialName("updated_int")      val updatedInt: Long?,
    @SerialName("is_today")         val isToday: Boolean?,
    @SerialName("is_past")          val isPast: Boolean?,
    @SerialName("is_future")        val isFuture: Boolean?,
    val duration: String?,
    val intensity: String?,
    val location: String?,
    @SerialName("start_str")        val startStr: String?,
    @SerialName("order_text")       val orderText: String?,
    val equipment: List<Equipment>?,
    val pillar: PillarRemote,
    val action: TaskFullResponse.Action,
    @SerialName("program_id")       val programId: Int?,
    @SerialName("program_name")     val programName: String?,

    @SerialName("program_type")     val programType: String?         = null,
    @SerialName("content_type")     val contentType: String?,
    @SerialName("document_url")     val documentUrl: String?         = null,
    @SerialName("link_url")         val linkUrl: String?             = null,
    @SerialName("link_text")        val linkText: String?            = null,

    val appointment: Appointment?,

) {

    // Decoded polymorphically: the discriminator key (named "type" unless the Json configuration
    // changes it) must hold one subclass serial name, such as "browser_internal". The remaining
    // keys then fill that subclass.
    @Serializable
    sealed class Action

    /**
     * Subclase de Action con campo 'appointment'
     */
    @SerialName("appointment")
    @Serializable
    class AppointmentAction(val appointment: Appointment?) : Action() {
        /**
         * Outside this class it is named AppointmentAction.Appointment, so it is not the type of
         * the outer appointment property.
         */
        @Serializable
        data class Appointment(
            @SerialName("action_url") val actionUrl: String?
        )
    }

    /**
     * Subclase de Action con campo 'browser_internal'
     */
    @SerialName("browser_internal")
    @Serializable
    class BrowseAction(@SerialName("browser_internal") val browserInternal: BrowserInternal?) : Action() {
        /**
         * Only ctaCloseText may be missing from the input; the other three keys must be present.
         */
        @Serializable
        data class BrowserInternal(
            @SerialName("action_url") val actionUrl: String?,
            @SerialName("cta_complete_text") val ctaCompleteText: String?,
            @SerialName("cta_pending_text") val ctaPendingText: String?,
            @SerialName("cta_close_text") val ctaCloseText: String? = null,
        )
    }

    /**
     * Subclase de Action con campo 'no_cta'
     */
    @SerialName("no_cta")
    @Serializable
    class NoCtaAction(@SerialName("no_cta") val noCta: NoCta?) : Action() {
        /**
         * The wrapped object sits under a "no_cta" key, the same text as the discriminator. An
         * input therefore looks like {"type":"no_cta","no_cta":{...}} with the default key.
         */
        @Serializable
        data class NoCta(
            @SerialName("cta_complete_text") val ctaCompleteText: String?,
            @SerialName("cta_pending_text")  val ctaPendingText: String?,
            @SerialName("cta_close_text")    val ctaCloseText: String? = null
        )
    }

    /**
     * Subclase de Action con campo 'none'
     */
    @SerialName("none")
    @Serializable
    class NoneAction(val none: None?) : Action() {
        /**
         * Same three texts as NoCta, read from a "none" key, since the property name is used as
         * is.
         */
        @Serializable
        data class None(
            @SerialName("cta_complete_text") val ctaCompleteText: String?,
            @SerialName("cta_pending_text") val ctaPendingText: String?,
            @SerialName("cta_close_text")    val ctaCloseText: String? = null
        )
    }

    // Has no fields, and having no @SerialName, its discriminator value is its fully qualified
    // class name.
    @Serializable
    data object UnregisteredAction : Action()
}
