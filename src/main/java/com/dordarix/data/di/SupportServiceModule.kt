/*
 * Supplies the Dagger-built DefaultSupportService for SupportService, so callers stay tied to the
 * interface.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultSupportService
import com.dordarix.data.service.SupportService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SupportServiceModule {

    @Provides
    fun provideSupportService(
        supportService: DefaultSupportService
    ): SupportService = supportService
}
