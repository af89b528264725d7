/*
 * Room database class with one DAO per table; getInstance builds it lazily and hands every caller
 * the same instance.
 */
package com.dordarix.twilio.data.localCache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dordarix.twilio.data.localCache.dao.ConversationsDao
import com.dordarix.twilio.data.localCache.dao.MessagesDao
import com.dordarix.twilio.data.localCache.dao.ParticipantsDao
import com.dordarix.twilio.data.localCache.entity.ConversationDataItem
import com.dordarix.twilio.data.localCache.entity.MessageDataItem
import com.dordarix.twilio.data.localCache.entity.ParticipantDataItem

/**
 * The chat's Room cache of conversations, messages and participants.
 */
@Database(
    entities = [ConversationDataItem::class, MessageDataItem::class, ParticipantDataItem::class],
    version = 1,
    exportSchema = false,
)
abstract class LocalCacheProvider : RoomDatabase() {

    abstract fun conversationsDao(): ConversationsDao

    abstract fun messagesDao(): MessagesDao

    abstract fun participantsDao(): ParticipantsDao

    companion object {
        @Volatile
        private var instance: LocalCacheProvider? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside the lock stops two threads that both saw null from building two
         * databases.
         */
        fun getInstance(context: Context): LocalCacheProvider =
            instance ?: synchronized(this) {
                // The application context keeps no activity alive; fallbackToDestructiveMigration
                // makes a version change with no migration drop and recreate the tables, emptying
                // the cache instead of failing to open.
                instance ?: Room.databaseBuilder(context.applicationContext, LocalCacheProvider::class.java, "conversations_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
