/*
 * Sign-in lifecycle for the conversations client: token sign-in, listener and member setup,
 * opening a conversation by id, sign-out and a login check.
 */
package com.dordarix.twilio.manager

import com.dordarix.twilio.data.models.MemberInfo

interface TwilioLoginManager {
    suspend fun setTokenAndSignIn(token: String): Boolean
    fun setMessageListener(listener: MessageListener)
    fun setMemberInfo(member: MemberInfo)
    fun initConversation(id: String)
    suspend fun signOut()
    fun isLoggedIn(): Boolean
}
