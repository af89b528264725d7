package com.dordarix.data.di

import com.dordarix.data.service.DefaultWorkoutService
import com.dordarix.data.service.WorkoutService
import dagger.Module
import dagger.Provides

/**
 * Binds the service interface to the default implementation Dagger injects.
 */
@Module
object WorkoutServiceModule {
    @Provides
    fun provideWorkoutService(service: DefaultWorkoutService): WorkoutService {
        return service
    }
}
