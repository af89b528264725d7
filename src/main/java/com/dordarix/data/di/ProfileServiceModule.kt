/*
 * Supplies DefaultProfileService wherever ProfileService is injected. The method adds no scope, so
 * sharing depends on the implementation class.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultProfileService
import com.dordarix.data.service.ProfileService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProfileServiceModule {

    @Provides
    fun provideProfileService(
        profileService: DefaultProfileService
    ): ProfileService = profileService
}
