/*
 * Exposes DefaultGoalService as GoalService. The method has no scope, so instance sharing follows
 * the implementation's own annotations.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultGoalService
import com.dordarix.data.service.GoalService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object GoalServiceModule {

    @Provides
    fun provideGoalService(
        goalService: DefaultGoalService
    ): GoalService = goalService
}
