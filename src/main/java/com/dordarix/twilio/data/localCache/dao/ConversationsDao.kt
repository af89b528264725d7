/*
 * Reads and writes the cached conversation rows in Room. The two queries return Flows that emit
 * again whenever the table changes, and every other member is a blocking write. Rows are written
 * whole, then single columns are patched by sid as counts, the last message or the member's status
 * change. deleteGoneUserConversations prunes participating rows against a fresh list.
 */
package com.dordarix.twilio.data.localCache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dordarix.twilio.data.localCache.entity.ConversationDataItem
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationsDao {

    /**
     * participatingStatus = 1 keeps only conversations the member takes part in, with the newest
     * last message first.
     */
    @Query("SELECT * FROM conversation_table WHERE participatingStatus = 1 ORDER BY lastMessageDate DESC")
    fun getUserConversations(): Flow<List<ConversationDataItem>>

    /**
     * Emits null while no row has this sid, so a caller that needs a row must skip nulls.
     */
    @Query("SELECT * FROM conversation_table WHERE sid = :sid")
    fun getConversation(sid: String): Flow<ConversationDataItem?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversationDataItemList: List<ConversationDataItem>)

    /**
     * IGNORE leaves an existing row untouched, so this only adds conversations not cached yet; the
     * list form replaces them instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(conversationDataItem: ConversationDataItem)

    @Query("UPDATE conversation_table SET participatingStatus = :participatingStatus, notificationLevel = :notificationLevel, friendlyName = :friendlyName WHERE sid = :sid")
    fun update(sid: String, participatingStatus: Int, notificationLevel: Int, friendlyName: String)

    @Query("UPDATE conversation_table SET participantsCount = :participantsCount WHERE sid = :sid")
    fun updateParticipantCount(sid: String, participantsCount: Long)

    @Query("UPDATE conversation_table SET messagesCount = :messagesCount WHERE sid = :sid")
    fun updateMessagesCount(sid: String, messagesCount: Long)

    @Query("UPDATE conversation_table SET unreadMessagesCount = :unreadMessagesCount WHERE sid = :sid")
    fun updateUnreadMessagesCount(sid: String, unreadMessagesCount: Long)

    @Query("UPDATE conversation_table SET lastMessageText = :lastMessageText, lastMessageSendStatus = :lastMessageSendStatus, lastMessageDate = :lastMessageDate WHERE sid = :sid")
    fun updateLastMessage(sid: String, lastMessageText: String, lastMessageSendStatus: Int, lastMessageDate: Long)

    @Query("DELETE FROM conversation_table WHERE sid = :sid")
    fun delete(sid: String)

    /**
     * Only participating rows are pruned. In SQLite, NOT IN an empty list is true, so an empty
     * list deletes them all.
     */
    @Query("DELETE FROM conversation_table WHERE participatingStatus = 1 AND sid NOT IN (:activeConversationSidList)")
    fun deleteUserConversationsNotIn(activeConversationSidList: List<String>)

    /** Drops the cached conversations the member no longer takes part in. */
    fun deleteGoneUserConversations(newConversations: List<ConversationDataItem>) {
        deleteUserConversationsNotIn(newConversations.map { it.sid })
    }
}
