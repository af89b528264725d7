/*
 * Plain data holder pairing a RequestStatus with a token and an optional conversation id.
 */
package com.dordarix.data.model.local

data class TwilioInfo(val status: RequestStatus, val token: String = "", val conversationId: String? = null)
