package com.dordarix.twilio.data.mapper

import com.dordarix.data.mapper.Mapper
import com.dordarix.twilio.data.models.remote.GiphyResponse
import javax.inject.Inject

/**
 * One GIF to its link: the fixed-height rendition, else the original, else "".
 */
class GiphyDataMapper @Inject constructor() : Mapper<GiphyResponse.Data, String> {
    override fun map(input: GiphyResponse.Data): String =
        input.images?.fixedHeight?.url ?: input.images?.original?.url ?: ""
}
