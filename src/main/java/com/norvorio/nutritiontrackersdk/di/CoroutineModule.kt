/*
 * Provides Dispatchers.IO wherever a CoroutineDispatcher is injected.
 */
package com.norvorio.nutritiontrackersdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@InstallIn(value = [SingletonComponent::class])
@Module
internal object CoroutineModule {

    /**
     * Has no qualifier, so an unqualified CoroutineDispatcher request in this graph resolves to
     * the IO pool.
     */
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

}
