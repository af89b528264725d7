/*
 * Binds three progress mappers: ProgressInfoResponse to ProgressInfo, its nested Graph entries to
 * ProgressInfo.GraphInfo, and a list mapper over those Graph entries. Dagger resolves each binding
 * by its exact parameterized type. A list mapper over any other element pair therefore needs its
 * own binding.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.GraphMapper
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.data.mapper.NullableInputListMapperImpl
import com.dordarix.data.mapper.ProgressMapper
import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.remote.ProgressInfoResponse

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ProgressMapperModule {

    @Binds
    internal abstract fun bindProgressMapper(
        progressMapper: ProgressMapper
    ): Mapper<ProgressInfoResponse, ProgressInfo>

    @Binds
    internal abstract fun bindGraphMapper(
        graphMapper: GraphMapper
    ): Mapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>

    /**
     * The nested type arguments here must match the single Graph binding above, so they must be
     * updated together if either type moves.
     */
    @Binds
    internal abstract fun bindGraphInfoListMapper(
        graphMapper: NullableInputListMapperImpl<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>
    ): NullableInputListMapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>
}
