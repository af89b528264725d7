/*
 * Registers a Hilt provider in the singleton component so that requests for WorkoutService are
 * answered with the injected DefaultWorkoutService.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultWorkoutService
import com.dordarix.data.service.WorkoutService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WorkoutServiceModule {
    @Provides
    fun provideWorkoutService(service: DefaultWorkoutService): WorkoutService {
        return service
    }
}
