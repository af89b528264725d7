/*
 * Holds the data for one task card as a data class, combining display text and media URLs with
 * program, scheduling and appointment details drawn from the remote model types. Most fields
 * default to empty strings, null or zero, so callers need only supply cardId, action, isToday and
 * taskDate.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.remote.Appointment
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse

/**
 * Every property is read-only except complete, so a card's completion can be changed in place;
 * because complete is a constructor property, it also takes part in equals, hashCode and copy.
 */
data class Task(
    val cardId: Int,
    val pillar: Pillar = Pillar("", "", "", "", "", "", "", "", "", "", "", "", false),
    val videoUri: String? = null, // Video to load
    val posterUrl: String? = null,
    val posterDescription: String = "",
    val graphicUrl: String? = null, // Graphic to load
    val graphicUrlDetails: String? = null,
    val title: String = "",
    val creator: String = "",
    val creatorAvatarUrl: String? = null,
    val recommender: String = "",
    val recommenderAvatarUrl: String? = null,
    val recommenderAvatarDescription: String = "",
    val content: String = "",
    var complete: Boolean = false, // Card is complete
    val buttonText: String = "",
    // A secondary button label
    val buttonTextAlt: String = "",
    val action: TaskBasicResponse.Action,
    val startMillis: Long? = 0L,
    val isToday: Boolean,
    val taskDate: String,
    val orderText: String = "",
    val description: String = "",
    // appointment details
    val startTime: String? = null,
    val duration: String? = null,
    val location: String? = null,
    val programId: Int? = null,
    val programName: String = "",
    val programType: String = "",
    val assignmentId: Int = 0,
    val contentType: String = "",
    val documentUrl: String? = null,
    val linkUrl: String? = null,
    val linkText: String? = null,
    val appointment: Appointment? = null
)
