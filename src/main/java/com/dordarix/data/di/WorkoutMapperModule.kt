/*
 * Binds the workout mapping interfaces to their concrete classes for Hilt. A request for a
 * WorkoutInfo-to-WorkoutData Mapper gets WorkoutDataMapper, and a request for the nullable list
 * form gets NullableInputListMapperImpl.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.data.mapper.NullableInputListMapperImpl
import com.dordarix.data.mapper.WorkoutDataMapper
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.WorkoutInfo
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WorkoutMapperModule {
    
    @Binds
    internal abstract fun bindWorkoutDataMapper(
        mapper: WorkoutDataMapper
    ): Mapper<WorkoutInfo, WorkoutData>
    
    /**
     * The generic implementation is named with both type arguments so that its key matches the
     * parameterized interface Dagger is asked for.
     */
    @Binds
    internal abstract fun bindWorkoutDataListMapper(
        mapper: NullableInputListMapperImpl<WorkoutInfo, WorkoutData>
    ): NullableInputListMapper<WorkoutInfo, WorkoutData>
    
}
