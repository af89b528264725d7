// Stand-in for com.twilio.conversations.Participant (Twilio Conversations Android SDK, not served by
// any registry). Only the members this project calls.
package com.twilio.conversations

class Participant internal constructor(
    private val stored: ConversationStore.StoredParticipant,
    val conversation: Conversation,
) {
    enum class UpdateReason { LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP, ATTRIBUTES }

    val sid: String get() = stored.sid
    val identity: String get() = stored.identity
    val lastReadMessageIndex: Long? get() = stored.lastReadMessageIndex
    val lastReadTimestamp: String? get() = stored.lastReadTimestamp
    val isTyping: Boolean get() = stored.typing
}
