// Stand-in for com.twilio.conversations.Message (Twilio Conversations Android SDK, not served by any
// registry). Only the members this project calls.
package com.twilio.conversations

import java.util.Date

class Message internal constructor(
    private val stored: ConversationStore.StoredMessage,
    val conversation: Conversation,
) {
    enum class UpdateReason { BODY, ATTRIBUTES }

    val sid: String get() = stored.sid
    val messageIndex: Long get() = stored.index
    val author: String get() = stored.author
    val body: String? get() = stored.body
    val attributes: String get() = stored.attributes
    val dateCreatedAsDate: Date get() = stored.date
    val conversationSid: String get() = conversation.sid
    val participant: Participant? get() = conversation.participantOf(stored.author)
    val participantSid: String? get() = participant?.sid
    val attachedMedia: List<Media> get() = stored.media

    /**
     * Attributes are a plain String here, stored as given, unlike the SDK, whose messages hold an
     * Attributes object.
     */
    fun setAttributes(attributes: String, listener: StatusListener) {
        if (conversation.updateAttributes(messageIndex, attributes)) {
            listener.onSuccess()
        } else {
            listener.onError(com.twilio.util.ErrorInfo(50500, "Message not found"))
        }
    }
}
