/*
 * Lets code that Hilt does not construct get the singleton-component GiphyRepository, usually
 * through EntryPointAccessors with the application context.
 */
package com.dordarix.data.di

import com.dordarix.twilio.repository.GiphyRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GiphyRepositoryEntryPoint {
    fun giphyRepository(): GiphyRepository
}
