package com.dordarix.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesModule {

    /**
     * Qualified, because the nutrition SDK's CoroutineModule already binds the unqualified
     * CoroutineDispatcher (also Dispatchers.IO) in the same component.
     */
    @SuAppCoroutineDispatcher
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
