/*
 * Pulls a coach profile's photo gallery into a MediaListInfo, with each gallery entry mapped to
 * Media.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.Media
import com.dordarix.data.model.local.MediaListInfo
import com.dordarix.data.model.remote.CoachProfileInfoResponse
import javax.inject.Inject

class CoachProfileMapper @Inject constructor(
    private val mediaListMapper: NullableInputListMapper<CoachProfileInfoResponse.PhotoGallery, Media>
) : Mapper<CoachProfileInfoResponse, MediaListInfo> {
    override fun map(input: CoachProfileInfoResponse): MediaListInfo = MediaListInfo(
        picMedia = input.user?.photoGallery?.let { mediaListMapper.map(it) }
    )
}
