/*
 * Supplies DefaultDailyLogService wherever DailyLogService is injected. The method carries no
 * scope, so whether one instance is shared depends on DefaultDailyLogService itself.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DailyLogService
import com.dordarix.data.service.DefaultDailyLogService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DailyLogServiceModule {

    @Provides
    fun provideDailyLogService(
        dailyLogService: DefaultDailyLogService
    ): DailyLogService = dailyLogService
}
