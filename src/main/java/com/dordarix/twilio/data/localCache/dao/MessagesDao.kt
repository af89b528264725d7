/*
 * Reads and writes the cached messages in Room. A message being sent is first stored under its
 * uuid with a negative index. When the service returns it, updateByUuidOrInsert or updateByUuid
 * matches it by that uuid. Its status and upload progress are patched by uuid, and download
 * progress by sid.
 */
package com.dordarix.twilio.data.localCache.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dordarix.twilio.data.localCache.entity.MessageDataItem

@Dao
interface MessagesDao {

    /**
     * Rows with a negative index are still being sent and sort by dateCreated in epoch
     * milliseconds. That number is far larger than any index, so they come after every delivered
     * message.
     */
    @Query("SELECT * FROM message_table WHERE conversationSid = :conversationSid ORDER BY CASE WHEN `index` < 0 THEN dateCreated ELSE `index` END ASC")
    fun getMessagesSorted(conversationSid: String): DataSource.Factory<Int, MessageDataItem>

    /**
     * Same order reversed, so a message still being sent counts as the last one; gives null for an
     * empty conversation.
     */
    @Query("SELECT * FROM message_table WHERE conversationSid = :conversationSid ORDER BY CASE WHEN `index` < 0 THEN dateCreated ELSE `index` END DESC LIMIT 1")
    fun getLastMessage(conversationSid: String): MessageDataItem?

    @Query("SELECT * FROM message_table WHERE sid = :sid")
    fun getMessageBySid(sid: String): MessageDataItem?

    @Query("SELECT * FROM message_table WHERE uuid = :uuid")
    fun getMessageByUuid(uuid: String): MessageDataItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: List<MessageDataItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(event: MessageDataItem)

    /** A message coming back from the service replaces its sending placeholder (same uuid), or is added. */
    @Transaction
    fun updateByUuidOrInsert(event: MessageDataItem) {
        // Messages carrying no uuid skip the lookup and are inserted by sid.
        if (event.uuid.isNotEmpty() && getMessageByUuid(event.uuid) != null) {
            // Moves the placeholder onto the service sid in place; its body, dateCreated and
            // upload columns are kept.
            updateByUuid(event.sid, event.uuid, event.sendStatus, event.index, event.mediaSize)
        } else {
            insertOrReplace(event)
        }
    }

    @Query("UPDATE message_table SET sendStatus = :status, errorCode = :errorCode WHERE uuid = :uuid")
    fun updateMessageStatus(uuid: String, status: Int, errorCode: Int)

    @Query("UPDATE message_table SET sid = :sid, sendStatus = :status, `index` = :index, mediaSize = :size WHERE uuid = :uuid")
    fun updateByUuid(sid: String, uuid: String, status: Int, index: Long, size: Long?)

    @Query("DELETE FROM message_table WHERE sid = :sid")
    fun deleteBySid(sid: String)

    @Query("UPDATE message_table SET mediaDownloadState = :state WHERE sid = :messageSid")
    fun updateMediaDownloadState(messageSid: String, state: Int)

    @Query("UPDATE message_table SET mediaDownloadedBytes = :bytes WHERE sid = :messageSid")
    fun updateMediaDownloadedBytes(messageSid: String, bytes: Long)

    @Query("UPDATE message_table SET mediaUri = :path WHERE sid = :messageSid")
    fun updateMediaDownloadLocation(messageSid: String, path: String)

    @Query("UPDATE message_table SET mediaDownloadId = :downloadId WHERE sid = :messageSid")
    fun updateMediaDownloadId(messageSid: String, downloadId: Long)

    /**
     * Keyed by uuid, which stays the same before and after updateByUuid changes the row's sid.
     */
    @Query("UPDATE message_table SET mediaUploading = :isUploading WHERE uuid = :uuid")
    fun updateMediaUploadStatus(uuid: String, isUploading: Boolean)

    @Query("UPDATE message_table SET mediaUploadedBytes = :bytes WHERE uuid = :uuid")
    fun updateMediaUploadedBytes(uuid: String, bytes: Long)
}
