package com.dordarix.twilio.common.enums

/**
 * Text or media message; value is what the message cache stores.
 */
enum class MessageType(val value: Int) {
    TEXT(0),
    MEDIA(1);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: TEXT
    }
}
