package com.dordarix.twilio.common.enums

/**
 * State of a media attachment's download; value is what the message cache stores.
 */
enum class DownloadState(val value: Int) {
    NOT_STARTED(0),
    DOWNLOADING(1),
    COMPLETED(2),
    ERROR(3);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: NOT_STARTED
    }
}
