/*
 * Exposes DefaultTwilioService as TwilioService and builds the Twilio login manager by hand
 * instead of through a binding.
 */
package com.dordarix.data.di

import com.dordarix.data.service.DefaultTwilioService
import com.dordarix.data.service.TwilioService
import com.dordarix.twilio.data.ConversationsClientWrapper
import com.dordarix.twilio.manager.TwilioLoginManager
import com.dordarix.twilio.manager.TwilioLoginManagerImpl
import com.dordarix.twilio.repository.ConversationsRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object TwilioModule {

    @Provides
    fun provideTwilioService(
        twilioService: DefaultTwilioService
    ): TwilioService = twilioService

    /**
     * This provider is unscoped, so each injection creates a new TwilioLoginManagerImpl. Its two
     * constructor arguments are read directly from the INSTANCE members rather than injected, so
     * graph bindings cannot replace them.
     */
    @Provides
    fun provideLoginManager(): TwilioLoginManager = TwilioLoginManagerImpl(
        ConversationsClientWrapper.INSTANCE,
        ConversationsRepositoryImpl.INSTANCE
    )
}
