/*
 * Binds ErrorLogService to ErrorLogServiceImpl so callers depend only on the interface; the
 * binding declares no scope of its own.
 */
package com.norvorio.programenginesdk.di

import com.norvorio.programenginesdk.data.repository.ErrorLogService
import com.norvorio.programenginesdk.data.repository.ErrorLogServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class ErrorLogModule {
    @Binds
    internal abstract fun bindErrorLogService(service: ErrorLogServiceImpl): ErrorLogService
}
