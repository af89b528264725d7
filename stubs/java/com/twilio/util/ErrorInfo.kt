// Stand-in for com.twilio.util.ErrorInfo of the Twilio Conversations Android SDK (not served by any registry).
// Only the members this project calls.
package com.twilio.util

class ErrorInfo(val code: Int = 0, val message: String = "") {
    override fun toString() = "ErrorInfo(code=$code, message=$message)"
}
