package com.dordarix.data.api

import com.dordarix.config.Environment
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.remote.Flag
import com.dordarix.data.model.remote.ShowCoachFlag
import com.dordarix.data.model.remote.ShowDailyLogFlag
import com.dordarix.data.model.remote.ShowHomeFlag
import com.dordarix.data.model.remote.ShowVideoFlag
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Singleton
class ApiClient @Inject constructor(
    private val environment: Environment,
    private val userManager: UserManager,
) {

    fun getHttpClient(engine: HttpClientEngine): HttpClient {
        return HttpClient(engine) {
            installContentNegotiationPlugin { json(getJSONForClient()) }
            installAuthPlugin()
            installRetryPlugin()
            installTimeoutPlugin()
            // expectSuccess is off, but the validator below still turns every status outside
            // 0..299 into an exception.
            expectSuccess = false
            installResponseExceptionPlugin()
            defaultRequest {
                contentType(ContentType.Application.Json)
                url {
                    protocol = URLProtocol.HTTPS
                    // Every request built from a relative path goes over HTTPS to the
                    // environment's host.
                    host = environment.host
                }
            }
        }
    }

    private fun HttpClientConfig<*>.installAuthPlugin() = this.install(
        Auth
    ) {
        bearer {
            loadTokens {
                val token = userManager.getUserInfoStatic(UserManager.USER_JWT_KEY)
                token?.let {
                    // The stored JWT serves as both access and refresh token; with none stored,
                    // requests go out without an Authorization header.
                    BearerTokens(it, it)
                }
            }
        }
    }

    private fun HttpClientConfig<*>.installTimeoutPlugin() = this.install(
        HttpTimeout
    ) {
        // The same 10 s cap applies to connecting, socket inactivity and the whole request.
        val timeout = 10_000L
        requestTimeoutMillis = timeout
        connectTimeoutMillis = timeout
        socketTimeoutMillis = timeout
    }

    private fun HttpClientConfig<*>.installContentNegotiationPlugin(block: ContentNegotiation.Config.() -> Unit){
        this.install(ContentNegotiation){
            block()
        }
    }

    private fun HttpClientConfig<*>.installRetryPlugin() = this.install(
        HttpRequestRetry
    ) {
        // Up to three attempts in total.
        maxRetries = 2
        // Failed macro requests and coach profile lookups are not retried.
        retryIf { api, httpResponse ->
            !httpResponse.status.isSuccess()
                && !api.url.encodedPath.contains("/api/v1/macro/request")
                && !api.url.encodedPath.contains("/api/v1/coach/profile")
        }
        // Exceptions and timeouts are retried on every path; the macro and coach exclusions above
        // apply only to responses.
        retryOnException(retryOnTimeout = true)
        // Linear backoff: retries 1 and 2 wait 3000 ms and 6000 ms.
        delayMillis { retry ->
            retry * 3000L
        }
    }

    private fun HttpClientConfig<*>.installResponseExceptionPlugin() = this.HttpResponseValidator {
        validateResponse { response ->
            val statusCode = response.status.value
            // 1xx and 2xx pass; 3xx, 4xx, 5xx and anything else throw, so callers catch these
            // instead of reading status codes.
            when (statusCode) {
                in 0..299 -> Unit
                in 300..399 -> throw RedirectResponseException(response, "RedirectResponseException")
                in 400..499 -> throw ClientRequestException(response, "ClientRequestException")
                in 500..599 -> throw ServerResponseException(response, "ServerResponseException")
                else -> throw ResponseException(response, "ResponseException")
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    private fun getJSONForClient(): Json = Json {
        prettyPrint = true
        ignoreUnknownKeys = true
        // Fields left at their default values are still sent.
        encodeDefaults = true
        isLenient = true
        // Encoded Flag subclasses carry no type discriminator field.
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
        serializersModule = SerializersModule {
            polymorphic(Flag::class) {
                subclass(ShowVideoFlag::class, ShowVideoFlag.serializer())
                subclass(ShowHomeFlag::class, ShowHomeFlag.serializer())
                subclass(ShowCoachFlag::class, ShowCoachFlag.serializer())
                subclass(ShowDailyLogFlag::class, ShowDailyLogFlag.serializer())
            }
        }
    }
}
