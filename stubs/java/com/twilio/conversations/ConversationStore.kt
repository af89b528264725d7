// Part of the stand-in for the Twilio Conversations Android SDK (not served by any registry): the
// in-memory service that the real SDK reaches over the network. It keeps every conversation with
// its participants and messages for the life of the process and tells each open Conversation
// object about changes.
package com.twilio.conversations

import java.util.Date
import java.util.UUID

internal object ConversationStore {

    class StoredMessage(
        val sid: String,
        val index: Long,
        val author: String,
        val body: String?,
        var attributes: String,
        val date: Date,
        val media: List<Media>,
    )

    class StoredParticipant(
        val sid: String,
        val identity: String,
        var lastReadMessageIndex: Long? = null,
        var lastReadTimestamp: String? = null,
        var typing: Boolean = false,
    )

    class ConversationState(val sid: String, val created: Date) {
        val participants = linkedMapOf<String, StoredParticipant>()
        val messages = mutableListOf<StoredMessage>()
        val observers = mutableListOf<Conversation>()
        var updated: Date = created
        var nextIndex = 0L
    }

    private val conversations = linkedMapOf<String, ConversationState>()

    @Synchronized
    fun find(sid: String): ConversationState? = conversations[sid]

    @Synchronized
    fun conversationsOf(identity: String): List<ConversationState> =
        conversations.values.filter { identity in it.participants }

    /** Opens the conversation if it is new and adds the identity as participant. */
    @Synchronized
    fun join(sid: String, identity: String): ConversationState {
        val state = conversations.getOrPut(sid) { ConversationState(sid, Date()) }
        if (identity !in state.participants) {
            val participant = StoredParticipant("MB" + UUID.randomUUID().toString().replace("-", ""), identity)
            state.participants[identity] = participant
            state.observers.toList().forEach { it.participantAdded(participant) }
        }
        return state
    }

    fun addMessage(state: ConversationState, author: String, body: String?, attributes: String, media: List<Media>): StoredMessage {
        val message = synchronized(this) {
            StoredMessage(
                "IM" + UUID.randomUUID().toString().replace("-", ""),
                state.nextIndex++, author, body, attributes, Date(), media,
            ).also {
                state.messages += it
                state.updated = it.date
                // Sending a message reads the conversation up to it for its author.
                state.participants[author]?.lastReadMessageIndex = it.index
            }
        }
        state.observers.toList().forEach { it.messageAdded(message) }
        return message
    }

    fun removeMessage(state: ConversationState, index: Long) {
        val message = synchronized(this) {
            state.messages.firstOrNull { it.index == index }?.also { state.messages.remove(it) }
        } ?: return
        state.observers.toList().forEach { it.messageDeleted(message) }
    }

    fun updateAttributes(state: ConversationState, index: Long, attributes: String): Boolean {
        val message = synchronized(this) {
            state.messages.firstOrNull { it.index == index }?.also { it.attributes = attributes }
        } ?: return false
        state.observers.toList().forEach { it.messageUpdated(message) }
        return true
    }

    fun setTyping(state: ConversationState, identity: String, typing: Boolean) {
        val participant = state.participants[identity] ?: return
        if (participant.typing == typing) return
        participant.typing = typing
        state.observers.toList().forEach { it.typingChanged(participant) }
    }

    @Synchronized
    fun clear() = conversations.clear()
}
