/*
 * Declares a suspending GIF search by term that returns the parsed Giphy response.
 */
package com.dordarix.twilio.service

import com.dordarix.twilio.data.models.remote.GiphyResponse

interface GiphyService {
    suspend fun searchGif(term : String): GiphyResponse
}
