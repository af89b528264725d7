/*
 * Turns an Mfp response into MfpInfo. A reported error takes precedence over any data, present
 * data gives its values with a missing username as an empty string, and neither gives a fixed
 * error message.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.MfpInfo
import com.dordarix.data.model.remote.MfpDataResponse
import javax.inject.Inject

class MfpMapper @Inject constructor() :
    Mapper<MfpDataResponse, MfpInfo> {

    override fun map(input: MfpDataResponse): MfpInfo {
        input.error?.let {
            return MfpInfo(error = it)
        }

        return input.response?.data?.let {
            MfpInfo(
                it.username ?: "",
                it.date,
                it.calories,
                it.carbs,
                it.fat,
                it.fiber,
                it.protein
            )
        } ?: MfpInfo(
            error = "No MFP Info Received"
        )
    }

}
