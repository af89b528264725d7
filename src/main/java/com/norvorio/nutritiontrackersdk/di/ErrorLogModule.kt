/*
 * Binds ErrorLogService to ErrorLogServiceImpl in the application-wide component.
 */
package com.norvorio.nutritiontrackersdk.di

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogService
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ErrorLogModule {

    /**
     * Injectors see only the ErrorLogService interface, while Dagger constructs the implementation
     * type.
     */
    @Binds
    internal abstract fun bindErrorLogService(
        errorLogService: ErrorLogServiceImpl
    ): ErrorLogService
}
