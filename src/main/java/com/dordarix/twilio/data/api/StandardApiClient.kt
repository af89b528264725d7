/*
 * Builds Ktor HTTP clients on an engine the caller supplies, set up for JSON bodies, 10-second
 * timeouts and HTTPS requests. The injectable singleton keeps no state, and each call to
 * getHttpClient returns a new client. Any status outside 0..299 is turned into a typed
 * ResponseException, which callers must catch.
 */
package com.dordarix.twilio.data.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

const val GIPHY_PREFIX = "/giphy "
const val GIPHY_HOST = "api.giphy.com"
const val GIPHY_PATH = "/v1/gifs/search"
const val GIPHY_API_KEY = "YOUR_GIPHY_API_KEY"
/**
 * 10_000 ms, or 10 seconds, used for the request, connect and socket timeouts alike.
 */
private const val REQUEST_TIME_OUT = 10_000L

@Singleton
class StandardApiClient @Inject constructor() {

    fun getHttpClient(engine: HttpClientEngine): HttpClient {
        return HttpClient(engine) {
            install(ContentNegotiation) {
                json(
                    Json {
                        prettyPrint = true
                        // Response models can declare only the fields they read, and isLenient
                        // also accepts non-strict JSON such as unquoted strings.
                        ignoreUnknownKeys = true
                        encodeDefaults = true
                        isLenient = true
                    }
                )
            }

            install(HttpTimeout) {
                requestTimeoutMillis = REQUEST_TIME_OUT
                connectTimeoutMillis = REQUEST_TIME_OUT
                socketTimeoutMillis = REQUEST_TIME_OUT
            }

            // Turns off Ktor's built-in status check, so the validator below alone decides which
            // statuses throw.
            expectSuccess = false

            HttpResponseValidator {
                validateResponse { response ->
                    val statusCode = response.status.value
                    // For example, 404 falls in 400..499 and throws ClientRequestException, while
                    // 600 matches no range and throws the generic ResponseException.
                    when(statusCode) {
                        in 0..299 -> Unit
                        in 300..399 -> throw RedirectResponseException(response, "RedirectResponseException")
                        in 400..499 -> throw ClientRequestException(response, "ClientRequestException")
                        in 500..599 -> throw ServerResponseException(response, "ServerResponseException")
                        else -> throw ResponseException(response, "ResponseException")
                    }
                }
            }

            defaultRequest {
                contentType(ContentType.Application.Json)
                // Only the protocol gets a default, so each request must supply its own host and
                // path.
                url {
                    protocol = URLProtocol.HTTPS
                }
            }
        }
    }
}
