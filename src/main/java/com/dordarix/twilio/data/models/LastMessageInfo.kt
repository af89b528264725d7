package com.dordarix.twilio.data.models

/**
 * The newest coach message shown outside the chat; an empty one (all defaults) means there is none.
 */
data class LastMessageInfo(
    val body: String? = null,
    val timestamp: Long? = null,
    val isRead: Boolean = false,
    val isMedia: Boolean = false,
    val fileName: String? = null,
    val fileType: String? = null,
)
