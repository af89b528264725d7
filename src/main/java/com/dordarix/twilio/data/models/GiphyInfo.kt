package com.dordarix.twilio.data.models

/**
 * The GIF links of one Giphy search.
 */
data class GiphyInfo(val gifUrls: List<String>)
