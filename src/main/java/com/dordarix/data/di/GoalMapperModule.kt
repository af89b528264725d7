/*
 * Tells Hilt to supply GoalMapper whenever a Mapper from GoalInfoResponse to GoalInfo is injected.
 * GoalMapper must be constructible by Dagger, or the graph does not compile.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.GoalMapper
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.remote.GoalInfoResponse

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GoalMapperModule {

    @Binds
    internal abstract fun bindGoalMapper(
        goalMapper: GoalMapper
    ): Mapper<GoalInfoResponse, GoalInfo>
}
