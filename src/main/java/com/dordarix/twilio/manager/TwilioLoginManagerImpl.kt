/*
 * Ties a conversations client wrapper to a repository to run one sign-in session. Sign-in creates
 * or updates the client with a token, then subscribes the repository to client events. Listener,
 * member and conversation calls pass straight to the repository. Sign-out undoes sign-in in
 * reverse order, and login status is whether the client exists.
 */
package com.dordarix.twilio.manager

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dordarix.twilio.data.ConversationsClientWrapper
import com.dordarix.twilio.data.models.MemberInfo
import com.dordarix.twilio.repository.ConversationsRepository
import com.twilio.util.TwilioException

import timber.log.Timber

class TwilioLoginManagerImpl (
    private val conversationsClient : ConversationsClientWrapper,
    private val conversationsRepository: ConversationsRepository
) : TwilioLoginManager {

    override suspend fun setTokenAndSignIn(token: String): Boolean {
        try {
            Timber.d("setTokenAndSignIn")
            val result = conversationsClient.createOrUpdateWithToken(token)
            // The subscription runs even when the client call returns false; only a
            // TwilioException skips it, and other exception types reach the caller uncaught.
            conversationsRepository.subscribeToConversationsClientEvents()
            return result
        } catch (e: TwilioException) {
            Timber.e(e,"setTokenAndSignIn: error=$e")
            Firebase.crashlytics.recordException(e)
        }
        return false
    }

    override fun setMessageListener(listener: MessageListener) {
        conversationsRepository.setMessageListener(listener)
    }

    override fun setMemberInfo(member: MemberInfo) {
        conversationsRepository.setMemberInfo(member)
    }

    override fun initConversation(id: String) {
        conversationsRepository.initConversation(id)
    }

    override suspend fun signOut() {
        // The repository stops listening first, then its state is cleared, and only then is the
        // client shut down.
        conversationsRepository.unsubscribeFromConversationsClientEvents()
        conversationsRepository.clear()
        conversationsClient.shutdown()
    }

    override fun isLoggedIn(): Boolean {
        return conversationsClient.isClientCreated()
    }
}
