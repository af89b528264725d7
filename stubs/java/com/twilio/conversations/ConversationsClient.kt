// Stand-in for com.twilio.conversations.ConversationsClient (Twilio Conversations Android SDK, not
// served by any registry). Only the members this project calls. Instead of the Twilio service, the
// conversations live in memory in this process (see ConversationStore): every client signed in
// here sees the same conversations, so a message sent by one is listed and announced to the others.
// The access token is the one the app's backend hands out: base64url("<identity>:<conversationSid>:<nonce>");
// signing in makes <identity> a participant of <conversationSid>. Like the service's tokens, each lives
// TOKEN_TTL_MS (on the main looper's clock): the client warns before the end, and at the end it is
// disconnected (nothing can be sent) until it gets a new token.
package com.twilio.conversations

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException

class ConversationsClient private constructor(token: String) {

    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    class Properties private constructor() {
        class Builder {
            fun createProperties() = Properties()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    var myIdentity: String = ""
        private set
    var connectionState: ConnectionState = ConnectionState.CONNECTING
        private set
    private val listeners = mutableListOf<ConversationsClientListener>()
    private val conversations = mutableMapOf<String, Conversation>()
    private val tokenTimer = Handler(Looper.getMainLooper())

    init {
        signIn(token)
    }

    private fun signIn(token: String) {
        val (identity, conversationSid) = parseToken(token)
        myIdentity = identity
        ConversationStore.join(conversationSid, identity)
        connectionState = ConnectionState.CONNECTED
        tokenTimer.removeCallbacksAndMessages(null)
        tokenTimer.postDelayed({ listeners.toList().forEach { it.onTokenAboutToExpire() } }, TOKEN_TTL_MS - TOKEN_WARNING_MS)
        tokenTimer.postDelayed({
            connectionState = ConnectionState.DISCONNECTED
            fireConnection()
            listeners.toList().forEach { it.onTokenExpired() }
        }, TOKEN_TTL_MS)
    }

    /** The conversations this identity takes part in. */
    val myConversations: List<Conversation>
        get() = ConversationStore.conversationsOf(myIdentity).map { conversationFor(it) }

    fun addListener(listener: ConversationsClientListener) {
        listeners += listener
    }

    fun removeListener(listener: ConversationsClientListener) {
        listeners -= listener
    }

    fun removeAllListeners() = listeners.clear()

    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val state = ConversationStore.find(sidOrUniqueName)
        if (state == null || myIdentity !in state.participants) {
            listener.onError(ErrorInfo(50350, "Conversation not found: $sidOrUniqueName"))
        } else {
            listener.onSuccess(conversationFor(state))
        }
    }

    fun updateToken(token: String, listener: StatusListener) {
        try {
            signIn(token)
            fireConnection()
            listener.onSuccess()
        } catch (e: TwilioException) {
            listener.onError(e.errorInfo)
        }
    }

    fun shutdown() {
        tokenTimer.removeCallbacksAndMessages(null)
        conversations.values.forEach { it.detach() }
        conversations.clear()
        listeners.clear()
        connectionState = ConnectionState.DISCONNECTED
        fireConnection()
    }

    private fun fireConnection() = listeners.toList().forEach { it.onConnectionStateChange(connectionState) }

    private fun conversationFor(state: ConversationStore.ConversationState): Conversation =
        conversations.getOrPut(state.sid) { Conversation(state, this) }

    companion object {
        private const val TOKEN_TTL_MS = 60 * 60_000L
        private const val TOKEN_WARNING_MS = 3 * 60_000L

        @JvmStatic
        fun create(
            context: Context,
            token: String,
            properties: Properties,
            listener: CallbackListener<ConversationsClient>,
        ) {
            try {
                listener.onSuccess(ConversationsClient(token))
            } catch (e: TwilioException) {
                listener.onError(e.errorInfo)
            }
        }

        internal fun parseToken(token: String): Pair<String, String> {
            val text = try {
                String(Base64.decode(token, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            } catch (e: IllegalArgumentException) {
                ""
            }
            val parts = text.split(":")
            if (parts.size < 2 || parts[0].isBlank() || parts[1].isBlank()) {
                throw TwilioException(ErrorInfo(20101, "Invalid Access Token"))
            }
            return parts[0] to parts[1]
        }
    }
}
