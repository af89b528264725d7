/*
 * Binds the Giphy response mappers: the whole GiphyResponse to GiphyInfo, each GiphyResponse.Data
 * item to a String, and a list form of that item mapper. When these interface types are injected,
 * Dagger builds each implementation class itself.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.data.mapper.NullableInputListMapperImpl
import com.dordarix.twilio.data.mapper.GiphyDataMapper
import com.dordarix.twilio.data.mapper.GiphyMapper
import com.dordarix.twilio.data.models.GiphyInfo
import com.dordarix.twilio.data.models.remote.GiphyResponse

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GiphyMapperModule {

    @Binds
    internal abstract fun bindGiphyMapper(
        giphyMapper: GiphyMapper
    ): Mapper<GiphyResponse, GiphyInfo>

    @Binds
    internal abstract fun bindGiphyDataMapper(
        dataMapper: GiphyDataMapper
    ): Mapper<GiphyResponse.Data, String>

    /**
     * The type arguments must match exactly, because Dagger keys the list mapper on both
     * GiphyResponse.Data and String.
     */
    @Binds
    internal abstract fun bindGiphyDataListMapper(
        dataMapper: NullableInputListMapperImpl<GiphyResponse.Data, String>
    ): NullableInputListMapper<GiphyResponse.Data, String>
}
