package com.dordarix.twilio.common.enums

/**
 * Native client in which a crash is triggered.
 */
enum class CrashIn (val value: Int) {
    /**
     * The explicit value, starting at 1, identifies the client rather than the ordinal.
     */
    CHAT_CLIENT_CPP(1),
    TM_CLIENT_CPP(2)
}
