// Stand-in for com.twilio.conversations.extensions (the coroutine helpers of the Twilio Conversations
// Android SDK, not served by any registry). Only the helpers this project calls.
package com.twilio.conversations.extensions

import android.content.Context
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Message
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> awaitCallback(block: (CallbackListener<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(object : CallbackListener<T> {
            override fun onSuccess(result: T) = continuation.resume(result)
            override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(TwilioException(errorInfo))
        })
    }

private suspend fun awaitStatus(block: (StatusListener) -> Unit): Unit =
    suspendCancellableCoroutine { continuation ->
        block(object : StatusListener {
            override fun onSuccess() = continuation.resume(Unit)
            override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(TwilioException(errorInfo))
        })
    }

/**
 * This stub's client ignores the context and properties passed on here, which the SDK uses to set
 * up its client.
 */
suspend fun createConversationsClient(
    context: Context,
    token: String,
    properties: ConversationsClient.Properties = ConversationsClient.Properties.newBuilder().createProperties(),
): ConversationsClient = awaitCallback { ConversationsClient.create(context, token, properties, it) }

suspend fun ConversationsClient.updateToken(token: String): Unit = awaitStatus { updateToken(token, it) }

suspend fun ConversationsClient.getConversation(sid: String): Conversation = awaitCallback { getConversation(sid, it) }

suspend fun Conversation.getLastMessages(count: Int): List<Message> = awaitCallback { getLastMessages(count, it) }

suspend fun Conversation.getMessagesBefore(index: Long, count: Int): List<Message> =
    awaitCallback { getMessagesBefore(index, count, it) }

suspend fun Conversation.getUnreadMessagesCount(): Long? = awaitCallback { getUnreadMessagesCount(it) }

suspend fun Conversation.getParticipantsCount(): Long = awaitCallback { getParticipantsCount(it) }

suspend fun Conversation.getMessagesCount(): Long = awaitCallback { getMessagesCount(it) }

suspend fun Conversation.setAllMessagesRead(): Long = awaitCallback { setAllMessagesRead(it) }

suspend fun Conversation.removeMessage(message: Message): Unit = awaitStatus { removeMessage(message, it) }

suspend fun Conversation.MessageBuilder.buildAndSend(): Message = awaitCallback { buildAndSend(it) }

suspend fun Message.setAttributes(attributes: String): Unit = awaitStatus { setAttributes(attributes, it) }

suspend fun com.twilio.conversations.Media.getContent(): java.io.InputStream = awaitCallback { getContent(it) }
