// Stand-in for com.twilio.conversations.Media (Twilio Conversations Android SDK, not served by any
// registry). The bytes of a media message are kept in memory; getContent hands them back in place
// of the real SDK's temporary download URL.
package com.twilio.conversations

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.UUID

class Media private constructor(
    val sid: String,
    val contentType: String,
    val filename: String?,
    private val bytes: ByteArray,
) {
    val size: Long get() = bytes.size.toLong()

    fun getContent(listener: CallbackListener<InputStream>) = listener.onSuccess(ByteArrayInputStream(bytes))

    internal companion object {
        fun store(bytes: ByteArray, contentType: String, filename: String?) =
            Media("ME" + UUID.randomUUID().toString().replace("-", ""), contentType, filename, bytes)
    }
}
