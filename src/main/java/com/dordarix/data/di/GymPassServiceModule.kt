/*
 * Returns the Dagger-built DefaultGymPassService for each GymPassService request, so callers
 * depend only on the interface.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultGymPassService
import com.dordarix.data.service.GymPassService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object GymPassServiceModule {

    @Provides
    fun provideGymPassService(
        gymPassService: DefaultGymPassService
    ): GymPassService = gymPassService
}
