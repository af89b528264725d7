/*
 * Converts a TwilioResponse into TwilioInfo: any status other than "success" becomes an error
 * carrying that status text, and success without data becomes a fixed error. Otherwise a missing
 * access token becomes an empty string, while conversationSid passes through unchanged.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.local.TwilioInfo
import com.dordarix.data.model.remote.TwilioResponse
import javax.inject.Inject

class TwilioMapper @Inject constructor() : Mapper<TwilioResponse, TwilioInfo> {
    override fun map(input: TwilioResponse): TwilioInfo {
        return if (input.status != "success")TwilioInfo(RequestStatus.Error(input.status))
        else input.data?.run {
            TwilioInfo(RequestStatus.Success, accessToken ?: "", conversationSid)
        } ?: TwilioInfo(RequestStatus.Error("Cannot Get Coach conversation"))
    }
}
