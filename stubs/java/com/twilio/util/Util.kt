// Stand-in for the helpers com.twilio.util.json and com.twilio.util.expirableValue of the Twilio
// Conversations Android SDK (not served by any registry).
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}

/** A property that reads as null once [ttl] has passed since it was last written. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun <T> Delegates.expirableValue(coroutineScope: CoroutineScope, ttl: Duration): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        private var value: T? = null
        private var written = TimeSource.Monotonic.markNow()

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
            if (written.elapsedNow() >= ttl) null else value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            this.value = value
            written = TimeSource.Monotonic.markNow()
        }
    }
