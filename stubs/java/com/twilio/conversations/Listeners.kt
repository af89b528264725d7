// Stand-in for the listener interfaces of com.twilio.conversations (Twilio Conversations Android
// SDK, not served by any registry). Only the members this project calls.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

/**
 * The stub's client and message calls answer this listener and StatusListener before returning,
 * unlike the SDK, which answers once its service replies.
 */
interface CallbackListener<T> {
    fun onSuccess(result: T)
    fun onError(errorInfo: ErrorInfo) {}
}

interface StatusListener {
    fun onSuccess()
    fun onError(errorInfo: ErrorInfo) {}
}

interface ConversationsClientListener {
    fun onConversationAdded(conversation: Conversation) {}
    fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason) {}
    fun onConversationDeleted(conversation: Conversation) {}
    fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {}
    fun onTokenAboutToExpire() {}
    fun onTokenExpired() {}
}

interface ConversationListener {
    fun onMessageAdded(message: Message) {}
    fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {}
    fun onMessageDeleted(message: Message) {}
    fun onParticipantAdded(participant: Participant) {}
    fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {}
    fun onParticipantDeleted(participant: Participant) {}
    fun onTypingStarted(conversation: Conversation, participant: Participant) {}
    fun onTypingEnded(conversation: Conversation, participant: Participant) {}
}
