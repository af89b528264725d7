package com.dordarix.twilio.data.models

/**
 * The member's coach as the chat shows them.
 */
data class MemberInfo(
    val coachName: String? = null,
    val coachAvatarUrl: String? = null,
    val isConnected: Boolean = false,
)
