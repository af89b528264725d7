/*
 * Lists the chat errors, each with an integer code and a message, and turns any of them into an
 * ErrorInfo that carries both values unchanged.
 */
package com.dordarix.twilio.common.enums

import com.twilio.util.ErrorInfo

/**
 * Builds a new ErrorInfo on each call from this constant's code and message.
 */
fun ConversationsError.toErrorInfo(): ErrorInfo = ErrorInfo(this.code, this.message)

/**
 * Errors the chat reports, with the code and message carried into ErrorInfo.
 */
enum class ConversationsError(val code: Int, val message: String) {
    // Uses -1, which lies outside the 0 to 10 range of the other codes.
    UNKNOWN(-1, "Unknown error"),
    EMPTY_CREDENTIALS(0, "Access token is empty"),
    TOKEN_ERROR(1, "Could not sign in with the access token"),
    TOKEN_ACCESS_DENIED(2, "Access token denied"),
    NO_INTERNET_CONNECTION(3, "No internet connection"),
    CONVERSATION_FETCH_FAILED(4, "Could not load the conversation"),
    CONVERSATION_GET_FAILED(5, "Conversation not found"),
    MESSAGE_FETCH_FAILED(6, "Could not load messages"),
    MESSAGE_SEND_FAILED(7, "Could not send the message"),
    MESSAGE_REMOVE_FAILED(8, "Could not delete the message"),
    MESSAGE_MEDIA_DOWNLOAD_FAILED(9, "Could not download the attachment"),
    PARTICIPANTS_FETCH_FAILED(10, "Could not load the participants"),
}
