/*
 * Returns DefaultProgressService for ProgressService requests. Dagger matches this provider by its
 * ProgressService return type, so the method name plays no part in resolution.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultProgressService
import com.dordarix.data.service.ProgressService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProgressServiceModule {

    @Provides
    fun provideDailyLogService(
        progressService: DefaultProgressService
    ): ProgressService = progressService
}
