// Stand-in for com.twilio.conversations.Conversation (Twilio Conversations Android SDK, not served by
// any registry). Only the members this project calls; backed by the in-memory ConversationStore.
package com.twilio.conversations

import com.twilio.util.ErrorInfo
import java.io.InputStream
import java.util.Date

class Conversation internal constructor(
    private val state: ConversationStore.ConversationState,
    private val client: ConversationsClient,
) {
    enum class UpdateReason { STATUS, LAST_MESSAGE, UNREAD_MESSAGES_COUNT, LAST_READ_MESSAGE_INDEX, ATTRIBUTES, FRIENDLY_NAME }
    enum class ConversationStatus(val value: Int) { UNKNOWN(0), JOINED(1), NOT_PARTICIPATING(2) }
    enum class NotificationLevel(val value: Int) { DEFAULT(0), MUTED(1) }

    private val listeners = mutableListOf<ConversationListener>()
    private val participantObjects = mutableMapOf<String, Participant>()

    init {
        state.observers += this
    }

    val sid: String get() = state.sid
    /**
     * Friendly name, unique name and attributes are fixed here (empty, empty and "{}"). The SDK
     * returns the values set on the conversation.
     */
    val friendlyName: String get() = ""
    val uniqueName: String get() = ""
    val attributes: String get() = "{}"
    /**
     * Taken as the first identity that joined this conversation in the in-memory store, not the
     * creator recorded by the service.
     */
    val createdBy: String get() = state.participants.keys.firstOrNull() ?: ""
    val dateCreatedAsDate: Date get() = state.created
    val dateUpdatedAsDate: Date get() = state.updated
    val lastMessageDate: Date? get() = state.messages.lastOrNull()?.date
    val lastMessageIndex: Long? get() = state.messages.lastOrNull()?.index
    val status: ConversationStatus
        get() = if (client.myIdentity in state.participants) ConversationStatus.JOINED else ConversationStatus.NOT_PARTICIPATING
    /**
     * Always DEFAULT in this stub, whereas the SDK reports the level the user set, which can be
     * MUTED.
     */
    val notificationLevel: NotificationLevel get() = NotificationLevel.DEFAULT
    // The store's lists change under its lock on other threads, so they are copied under it.
    val participantsList: List<Participant> get() = synchronized(ConversationStore) { state.participants.values.toList() }.map { participantFor(it) }
    val lastReadMessageIndex: Long? get() = state.participants[client.myIdentity]?.lastReadMessageIndex

    fun addListener(listener: ConversationListener) {
        listeners += listener
    }

    fun removeListener(listener: ConversationListener) {
        listeners -= listener
    }

    fun getMessagesCount(listener: CallbackListener<Long>) = listener.onSuccess(state.messages.size.toLong())

    fun getParticipantsCount(listener: CallbackListener<Long>) = listener.onSuccess(state.participants.size.toLong())

    /** Messages of other participants after this participant's last read index (all of them if none was read). */
    fun getUnreadMessagesCount(listener: CallbackListener<Long?>) {
        val lastRead = lastReadMessageIndex ?: -1L
        listener.onSuccess(synchronized(ConversationStore) { state.messages.count { it.index > lastRead && it.author != client.myIdentity } }.toLong())
    }

    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) =
        listener.onSuccess(synchronized(ConversationStore) { state.messages.takeLast(count.coerceAtLeast(0)) }.map { messageFor(it) })

    /** Up to [count] messages whose index is at most [index], oldest first. */
    fun getMessagesBefore(index: Long, count: Int, listener: CallbackListener<List<Message>>) =
        listener.onSuccess(synchronized(ConversationStore) { state.messages.filter { it.index <= index }.takeLast(count.coerceAtLeast(0)) }.map { messageFor(it) })

    fun getMessageByIndex(index: Long, listener: CallbackListener<Message>) {
        val message = synchronized(ConversationStore) { state.messages.firstOrNull { it.index == index } }
        if (message == null) listener.onError(ErrorInfo(50500, "Message not found")) else listener.onSuccess(messageFor(message))
    }

    fun setAllMessagesRead(listener: CallbackListener<Long>) {
        val participant = state.participants[client.myIdentity]
        participant?.lastReadMessageIndex = lastMessageIndex
        participant?.lastReadTimestamp = Date().toString()
        listener.onSuccess(0L)
        listeners.toList().forEach { it.onParticipantUpdated(participantFor(participant ?: return), Participant.UpdateReason.LAST_READ_MESSAGE_INDEX) }
    }

    fun prepareMessage(): MessageBuilder = MessageBuilder()

    fun removeMessage(message: Message, listener: StatusListener) {
        ConversationStore.removeMessage(state, message.messageIndex)
        listener.onSuccess()
    }

    /** Announces this participant as typing to the others until the next message or [stopTyping]. */
    fun typing() = ConversationStore.setTyping(state, client.myIdentity, true)

    fun stopTyping() = ConversationStore.setTyping(state, client.myIdentity, false)

    inner class MessageBuilder internal constructor() {
        private var body: String? = null
        private var attributes: String = "{}"
        private val media = mutableListOf<Media>()

        fun setBody(body: String?) = apply { this.body = body }

        fun setAttributes(attributes: String) = apply { this.attributes = attributes }

        fun addMedia(inputStream: InputStream, contentType: String, filename: String?) = apply {
            media += Media.store(inputStream.use { it.readBytes() }, contentType, filename)
        }

        fun buildAndSend(listener: CallbackListener<Message>) {
            if (client.connectionState != ConversationsClient.ConnectionState.CONNECTED) {
                return listener.onError(ErrorInfo(20104, "Access Token expired or expiration date invalid"))
            }
            ConversationStore.setTyping(state, client.myIdentity, false)
            val stored = ConversationStore.addMessage(state, client.myIdentity, body, attributes, media.toList())
            listener.onSuccess(messageFor(stored))
        }
    }

    internal fun messageFor(stored: ConversationStore.StoredMessage) = Message(stored, this)

    internal fun participantFor(stored: ConversationStore.StoredParticipant) =
        synchronized(participantObjects) { participantObjects.getOrPut(stored.sid) { Participant(stored, this) } }

    internal fun participantOf(identity: String) = state.participants[identity]?.let { participantFor(it) }

    internal fun messageAdded(stored: ConversationStore.StoredMessage) {
        val message = messageFor(stored)
        listeners.toList().forEach { it.onMessageAdded(message) }
    }

    internal fun messageUpdated(stored: ConversationStore.StoredMessage) {
        val message = messageFor(stored)
        listeners.toList().forEach { it.onMessageUpdated(message, Message.UpdateReason.ATTRIBUTES) }
    }

    internal fun updateAttributes(index: Long, attributes: String) = ConversationStore.updateAttributes(state, index, attributes)

    internal fun messageDeleted(stored: ConversationStore.StoredMessage) {
        val message = messageFor(stored)
        listeners.toList().forEach { it.onMessageDeleted(message) }
    }

    internal fun participantAdded(stored: ConversationStore.StoredParticipant) {
        val participant = participantFor(stored)
        listeners.toList().forEach { it.onParticipantAdded(participant) }
    }

    internal fun typingChanged(stored: ConversationStore.StoredParticipant) {
        if (stored.identity == client.myIdentity) return
        val participant = participantFor(stored)
        listeners.toList().forEach {
            if (stored.typing) it.onTypingStarted(this, participant) else it.onTypingEnded(this, participant)
        }
    }

    internal fun detach() {
        listeners.clear()
        state.observers -= this
    }
}
