/*
 * Maps the GiphyService interface to DefaultGiphyService. Dagger builds the default class, and
 * this method returns it unchanged.
 */
package com.dordarix.data.di

import com.dordarix.twilio.service.DefaultGiphyService
import com.dordarix.twilio.service.GiphyService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object GiphyServiceModule {

    @Provides
    fun provideGiphyService(
        giphyService: DefaultGiphyService
    ): GiphyService = giphyService
}
