package com.dordarix.twilio.common.enums

import com.twilio.util.ErrorInfo

/**
 * Builds an ErrorInfo carrying only this error's code and message.
 */
fun ConversationsError.toErrorInfo(): ErrorInfo = ErrorInfo(this.code, this.message)
