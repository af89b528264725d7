/*
 * Callbacks for sent and received messages, unread count changes, the last message (which may be
 * null) and token refresh.
 */
package com.dordarix.twilio.manager

import com.dordarix.twilio.data.models.LastMessageInfo

interface MessageListener {

    fun onNewMessageSent(message: String)
    fun onNewMessageReceived()
    fun onUnreadCountUpdated(count : Int)
    fun onLastMessageReceived(message: LastMessageInfo?)

    fun refreshToken()
}
