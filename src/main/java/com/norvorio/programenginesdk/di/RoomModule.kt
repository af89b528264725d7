/*
 * Builds one Room database for the SDK and exposes its color, string and font DAOs as singletons
 * taken from that instance.
 */
package com.norvorio.programenginesdk.di

import android.content.Context

import androidx.room.Room

import com.norvorio.programenginesdk.data.model.local.SdkDatabase
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao
import com.norvorio.programenginesdk.data.model.local.dao.FontDao
import com.norvorio.programenginesdk.data.model.local.dao.StringDao

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
internal object RoomModule {

    /**
     * Uses the application context so the singleton never holds a shorter-lived one. With
     * destructive migration, a schema version change that has no migration drops and recreates the
     * tables, and their rows are lost.
     */
    @Provides
    @Singleton
    fun provideRoom(@ApplicationContext appContext: Context): SdkDatabase =
        Room.databaseBuilder(appContext, SdkDatabase::class.java, SDK_DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideColorDao(db: SdkDatabase): ColorDao = db.colorDao

    @Provides
    @Singleton
    fun provideStringDao(db: SdkDatabase): StringDao = db.stringDao

    @Provides
    @Singleton
    fun provideFontDao(db: SdkDatabase): FontDao = db.fontDao


    private const val SDK_DATABASE_NAME = "SdkPEDatabase"
}
