package com.dordarix.twilio.data

import android.content.Context
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.createConversationsClient
import com.twilio.conversations.extensions.updateToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Holds the one Twilio Conversations client of the app.
 */
object ConversationsClientWrapper {

    /** The object itself, as TwilioModule names it. */
    val INSTANCE: ConversationsClientWrapper get() = this

    private val _client = MutableStateFlow<ConversationsClient?>(null)
    val clientFlow: StateFlow<ConversationsClient?> = _client.asStateFlow()

    lateinit var appContext: Context
        private set

    /** Gives the wrapper (and the chat cache) the application context; needed before sign-in. */
    fun init(context: Context) {
        if (!::appContext.isInitialized) appContext = context.applicationContext
    }

    fun isAppContextSet() = ::appContext.isInitialized

    val conversationsClient: ConversationsClient
        get() = _client.value ?: error("Conversations client not created")

    /**
     * Creates the client with the token, or hands a new token to the existing one. A token the
     * service refuses throws TwilioException.
     */
    suspend fun createOrUpdateWithToken(token: String): Boolean {
        val client = _client.value
        if (client != null) {
            Timber.d("updating token")
            client.updateToken(token)
        } else {
            Timber.d("creating client")
            _client.value = createConversationsClient(appContext, token)
        }
        return true
    }

    fun isClientCreated(): Boolean = _client.value != null

    fun shutdown() {
        _client.value?.shutdown()
        _client.value = null
    }
}
