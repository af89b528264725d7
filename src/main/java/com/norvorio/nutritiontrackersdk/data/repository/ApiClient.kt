/*
 * Holds one Ktor HttpClient built from an injected engine and the SDK configuration. Responses are
 * decoded as JSON through a polymorphic module, each call is bounded by 10-second timeouts, and a
 * custom validator turns non-2xx statuses into typed Ktor exceptions. Default headers and the
 * HTTPS host are filled in per request from the configuration, so its init parameters must be set
 * before the first call.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.remote.ErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class ApiClient @Inject constructor(
    engine: HttpClientEngine,
    sdkConfiguration: SdkConfiguration
) {

    var httpClient: HttpClient = HttpClient(engine) {

        install(ContentNegotiation) {
            json(
                Json {
                    ignoreUnknownKeys = true
                    // Polymorphic Result values carry their concrete type in a "class_name" JSON
                    // field, which is resolved through the module in ApiEndpoints.
                    classDiscriminator = "class_name"
                    serializersModule = ApiEndpoints.module
                }
            )
        }

        install(HttpTimeout) {
            requestTimeoutMillis = 10000
            connectTimeoutMillis = 10000
            socketTimeoutMillis = 10000
        }

        // Turns off Ktor's built-in status check so that only the validator below decides which
        // statuses throw.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                val statusCode = response.status.value
                // For example, a 404 becomes a ClientRequestException carrying the server's
                // message, a 503 becomes a ServerResponseException, and a status of 600 or more
                // becomes a plain ResponseException.
                when (statusCode) {
                    in 0..299 -> Unit
                    in 300..399 -> throw RedirectResponseException(
                        response,
                        "RedirectResponseException"
                    )
                    in 400..499 -> {
                        val exceptionResponse = response.call.body<ErrorResponse>()
                        throw ClientRequestException(
                            response,
                            exceptionResponse.message ?: "ClientRequestException"
                        )
                    }
                    in 500..599 -> throw ServerResponseException(
                        response,
                        "ServerResponseException"
                    )
                    else -> throw ResponseException(response, "ResponseException")
                }
            }
        }

        defaultRequest {
            // This block runs for each request, so the configuration is read at call time, and
            // every request fails here while there are no init parameters.
            val initParams = sdkConfiguration.initParams
                ?: throw Exception("Missing configurations for SDK")

            // With version "1.0.0" this gives "sdk_android_1_0_0".
            val client = "sdk_android_" + "1.0.0".replace(".", "_")
            header("x-nt-jwt", initParams.jwt)
            header("x-nt-brand", sdkConfiguration.brand.value)
            header("x-nt-client", client)
            header("x-nt-language", initParams.language)
            header("x-nt-timezone", initParams.timezone)
            contentType(ContentType.Application.Json)
            url {
                protocol = URLProtocol.HTTPS
                host = initParams.environment.host
            }
        }
    }
}
