package com.dordarix.twilio.common.enums

/**
 * Sending state of an outgoing message; value is what the message cache stores.
 */
enum class SendStatus(val value: Int) {
    UNDEFINED(0),
    SENDING(1),
    SENT(2),
    ERROR(3);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
