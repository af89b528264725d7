/*
 * Qualifier for a coroutine dispatcher binding. BINARY retention keeps it in class files without
 * exposing it to runtime reflection.
 */
package com.dordarix.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SuAppCoroutineDispatcher
