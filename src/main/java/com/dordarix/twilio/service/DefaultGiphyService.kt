/*
 * Searches Giphy for GIFs that match a term. A GET request to the search endpoint is built with
 * the term as the q query parameter. The request is run through the injected Ktor client, and the
 * response body is deserialized into a GiphyResponse.
 */
package com.dordarix.twilio.service

import com.dordarix.data.di.HttpClientNetworkStandard
import com.dordarix.twilio.data.models.remote.GiphyResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.path
import javax.inject.Inject

class DefaultGiphyService @Inject constructor(@HttpClientNetworkStandard var apiClient: HttpClient) : GiphyService {

    override suspend fun searchGif(term: String): GiphyResponse {

        val httpStatement = HttpStatement(HttpRequestBuilder().apply {
            url {
                host = "api.giphy.com"
                path("/v1/gifs/search")
                // Ktor URL-encodes appended parameters, so a term with spaces or symbols is sent
                // encoded.
                parameters.append("q", term)
                parameters.append("api_key", "YOUR_GIPHY_API_KEY")
            }
            method = HttpMethod.Get
        }, apiClient)

        val response = httpStatement.execute()

        return response.call.body<GiphyResponse>()
    }
}
