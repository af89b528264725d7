/*
 * Defines what the chat screen and app use to work with Twilio conversations. Reads return Flows
 * of cached data, most of them paired in a RepositoryResult with the status of the fetch behind
 * them. Sends, removals, reactions and read marks are suspend calls that answer success as a
 * Boolean. In ConversationsRepositoryImpl, the listener and member info are plain setters, and
 * subscribing covers only client token events.
 */
package com.dordarix.twilio.repository

import android.net.Uri
import androidx.paging.PagedList
import com.dordarix.twilio.common.enums.Reaction
import com.dordarix.twilio.data.localCache.entity.ConversationDataItem
import com.dordarix.twilio.data.localCache.entity.ParticipantDataItem
import com.dordarix.twilio.data.models.MemberInfo
import com.dordarix.twilio.data.models.MessageListViewItem
import com.dordarix.twilio.data.models.RepositoryResult
import com.dordarix.twilio.manager.MessageListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ConversationsRepository {
    /**
     * In ConversationsRepositoryImpl this is null until setMemberInfo is first called.
     */
    val memberInfo: StateFlow<MemberInfo?>
    fun subscribeToConversationsClientEvents()
    fun unsubscribeFromConversationsClientEvents()
    fun setMessageListener(listener: MessageListener)
    fun setMemberInfo(member: MemberInfo)
    fun initConversation(id: String)
    fun getConversation(conversationSid: String): Flow<RepositoryResult<ConversationDataItem>>
    /**
     * In ConversationsRepositoryImpl, pageSize is both the page size and the initial load size.
     */
    fun getMessages(conversationSid: String, pageSize: Int): Flow<RepositoryResult<PagedList<MessageListViewItem>>>
    fun getTypingParticipants(conversationSid: String): Flow<List<ParticipantDataItem>>
    fun getParticipants(conversationSid: String): Flow<RepositoryResult<List<ParticipantDataItem>>>
    suspend fun sendTextMessage(conversationSid: String, text: String): Boolean
    suspend fun sendMediaMessage(conversationSid: String, uri: Uri, fileName: String?, mimeType: String?): Boolean
    suspend fun removeMessage(conversationSid: String, messageSid: String): Boolean
    suspend fun setReactions(conversationSid: String, messageSid: String, reactions: Set<Reaction>): Boolean
    suspend fun markAllRead(conversationSid: String)
    fun typing(conversationSid: String)
    suspend fun clear()
}
