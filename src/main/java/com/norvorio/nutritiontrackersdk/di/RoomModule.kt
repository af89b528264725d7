/*
 * Builds one Room database per application component from the application context and hands out
 * its SearchDao, both as singletons.
 */
package com.norvorio.nutritiontrackersdk.di

import android.content.Context
import androidx.room.Room
import com.norvorio.nutritiontrackersdk.data.room.NtDatabase
import com.norvorio.nutritiontrackersdk.data.room.SearchDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object RoomModule {

    /**
     * The database file name on the device. Changing it makes Room open a different file, leaving
     * existing rows unread.
     */
    private const val SDK_DATABASE_NAME = "NtDatabase"

    @Singleton
    @Provides
    fun provideRoom(
        @ApplicationContext context: Context,
    ): NtDatabase {
        // With destructive fallback, a missing migration drops and recreates the tables, losing
        // stored rows, instead of throwing.
        return Room.databaseBuilder(
            context,
            NtDatabase::class.java,
            SDK_DATABASE_NAME,
        ).fallbackToDestructiveMigration().build()
    }

    @Singleton
    @Provides
    fun provideSearchDao(
        db: NtDatabase,
    ): SearchDao {
        return db.searchDao()
    }
}
