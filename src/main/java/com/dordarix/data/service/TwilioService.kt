/*
 * Declares suspend calls that read Twilio info for a member and save that member's last message
 * text.
 */
package com.dordarix.data.service

import com.dordarix.data.model.remote.TwilioResponse
import com.dordarix.data.model.remote.UpdateResponse

interface TwilioService {
    suspend fun getTwilioInfo(memberId: String): TwilioResponse
    suspend fun saveLastMessage(memberId: String, message: String): UpdateResponse
}
