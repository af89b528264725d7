package com.dordarix.twilio.data.mapper

import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.twilio.data.models.GiphyInfo
import com.dordarix.twilio.data.models.remote.GiphyResponse
import javax.inject.Inject

/**
 * A search answer to its GIF links; GIFs without a link are dropped.
 */
class GiphyMapper @Inject constructor(
    private val listMapper: NullableInputListMapper<GiphyResponse.Data, String>,
) : Mapper<GiphyResponse, GiphyInfo> {
    override fun map(input: GiphyResponse): GiphyInfo =
        GiphyInfo(gifUrls = listMapper.map(input.data).filter { it.isNotBlank() })
}
