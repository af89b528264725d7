/*
 * Tells Hilt to use TwilioMapper for any injected Mapper from TwilioResponse to TwilioInfo. Dagger
 * must be able to construct TwilioMapper itself.
 */
package com.dordarix.data.di

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.TwilioMapper
import com.dordarix.data.model.local.TwilioInfo
import com.dordarix.data.model.remote.TwilioResponse

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TwilioMapperModule {
    @Binds
    internal abstract fun bindTwilioMapper(
        twilioMapper: TwilioMapper
    ): Mapper<TwilioResponse, TwilioInfo>
}
