/*
 * Qualifier that marks the HttpClient NetworkModule builds on the mock engine.
 */
package com.dordarix.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HttpClientMock
