/*
 * Reduces a ShareLinkResponse to its shareLink string and returns that value as is.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.remote.ShareLinkResponse

import javax.inject.Inject

internal class ShareLinkMapper @Inject constructor() : Mapper<ShareLinkResponse, String> {

    override fun map(input: ShareLinkResponse): String {
        return input.shareLink
    }
}
