/*
 * Registers a Hilt provider in the singleton component so that requests for WeeklyCheckInService
 * are answered with the injected DefaultWeeklyCheckInService.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultWeeklyCheckInService
import com.dordarix.data.service.WeeklyCheckInService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WeeklyCheckInServiceModule {
    @Provides
    fun provideWeeklyCheckInService(service: DefaultWeeklyCheckInService): WeeklyCheckInService {
        return service
    }
}
