/*
 * Binds LoginService to DefaultLoginService by returning the injected implementation. Swapping
 * implementations only means changing this return.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultLoginService
import com.dordarix.data.service.LoginService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LoginServiceModule {

    @Provides
    fun provideLoginService(
        loginService: DefaultLoginService
    ): LoginService = loginService
}
