package com.dordarix.data.di

import com.dordarix.data.service.DefaultWeeklyCheckInService
import com.dordarix.data.service.WeeklyCheckInService
import dagger.Module
import dagger.Provides

/**
 * Binds the service interface to the default implementation Dagger injects.
 */
@Module
object WeeklyCheckInServiceModule {
    @Provides
    fun provideWeeklyCheckInService(service: DefaultWeeklyCheckInService): WeeklyCheckInService {
        return service
    }
}
