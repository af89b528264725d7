/*
 * DefaultDispatcherProvider maps io, main and default straight to Dispatchers.IO, Main and
 * Default, so code taking a DispatcherProvider switches threads without naming Dispatchers itself.
 */
package com.dordarix.twilio.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the chat runs on, replaceable in tests.
 */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
    fun default(): CoroutineDispatcher
}

class DefaultDispatcherProvider : DispatcherProvider {
    override fun io() = Dispatchers.IO
    override fun main() = Dispatchers.Main
    override fun default() = Dispatchers.Default
}
