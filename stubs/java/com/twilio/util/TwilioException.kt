// Stand-in for com.twilio.util.TwilioException of the Twilio Conversations Android SDK (not served by any registry).
package com.twilio.util

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)
