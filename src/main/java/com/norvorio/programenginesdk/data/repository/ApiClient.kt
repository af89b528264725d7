/*
 * Builds the Ktor HTTP clients the SDK uses to reach its Seb and Muuv backends. A shared base
 * configuration sets up JSON decoding with polymorphic task actions, timeouts, logging into the
 * event tracker, mapping of status codes to exceptions, and retries. Two derived clients then add
 * default headers, a JWT and an HTTPS host for each backend. The default headers and the retry
 * hook both read the SDK configuration's init parameters when a request is made, and fetch a token
 * through its getJwt callback. The SDK must therefore be configured before any request is sent, or
 * the request throws.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.model.local.SdkNetworkEvent
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.di.AndroidApiClientEngine
import com.norvorio.programenginesdk.tracking.EventTracker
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
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Timeout for default api calls.
 */
const val DEFAULT_TIMEOUT = 10_000L

/**
 * Timeout for plan api calls.
 * This is different to the default timeout as some requests due to the full program cycle can take some time.
 */
const val PLAN_REQUEST_TIMEOUT = 30_000L

/**
 * The retry count is read once, when the clients are created at construction. Headers, hosts and
 * tokens are read from sdkConfiguration for each request instead.
 */
@Singleton
class ApiClient @Inject constructor(
    @AndroidApiClientEngine val engine: HttpClientEngine,
    private val sdkConfiguration: SdkConfiguration,
    val eventTracker: EventTracker
) {

    /**
     * Applied to the base client, so both derived clients share these plugins and settings.
     */
    private fun HttpClientConfig<*>.basicConfig() {
        install(ContentNegotiation) {
            // Unknown JSON keys are skipped, and the ident field selects which registered action
            // subclass is decoded.
            json(Json {
                ignoreUnknownKeys = true
                classDiscriminator = "ident"
                serializersModule = SerializersModule {
                    // Seven action kinds are registered for basic tasks. An ident that matches
                    // none of them decodes as UnregisteredAction through the default deserializer,
                    // instead of failing the whole response.
                    polymorphic(TaskBasicResponse.Action::class) {
                        subclass(
                            TaskBasicResponse.BrowseAction::class,
                            TaskBasicResponse.BrowseAction.serializer()
                        )
                        subclass(
                            TaskBasicResponse.WorkoutAction::class,
                            TaskBasicResponse.WorkoutAction.serializer()
                        )
                        subclass(
                            TaskBasicResponse.WorkoutSmartAction::class,
                            TaskBasicResponse.WorkoutSmartAction.serializer()
                        )
                        subclass(
                            TaskBasicResponse.AppointmentAction::class,
                            TaskBasicResponse.AppointmentAction.serializer()
                        )
                        subclass(
                            TaskBasicResponse.NoneAction::class,
                            TaskBasicResponse.NoneAction.serializer()
                        )
                        subclass(
                            TaskBasicResponse.DailyLogAction::class,
                            TaskBasicResponse.DailyLogAction.serializer()
                        )
                        subclass(
                            TaskBasicResponse.WeeklyCheckInAction::class,
                            TaskBasicResponse.WeeklyCheckInAction.serializer()
                        )

                        defaultDeserializer {
                            TaskBasicResponse.UnregisteredAction.serializer()
                        }
                    }
                    // Full task responses recognise only browse, appointment and none actions, and
                    // any other ident becomes UnregisteredAction.
                    polymorphic(TaskFullResponse.Action::class) {
                        subclass(
                            TaskFullResponse.BrowseAction::class,
                            TaskFullResponse.BrowseAction.serializer()
                        )
                        subclass(
                            TaskFullResponse.AppointmentAction::class,
                            TaskFullResponse.AppointmentAction.serializer()
                        )
                        subclass(
                            TaskFullResponse.NoneAction::class,
                            TaskFullResponse.NoneAction.serializer()
                        )

                        defaultDeserializer {
                            TaskFullResponse.UnregisteredAction.serializer()
                        }
                    }
                    // Workout responses recognise two action kinds, with the same
                    // UnregisteredAction fallback.
                    polymorphic(TaskWorkoutResponse.Action::class) {
                        subclass(
                            TaskWorkoutResponse.WorkoutAf::class,
                            TaskWorkoutResponse.WorkoutAf.serializer()
                        )
                        subclass(
                            TaskWorkoutResponse.WorkoutSmartAction::class,
                            TaskWorkoutResponse.WorkoutSmartAction.serializer()
                        )

                        defaultDeserializer {
                            TaskWorkoutResponse.UnregisteredAction.serializer()
                        }
                    }

                }

            })
        }

        // The request, connect and socket timeouts are all 10 seconds for both derived clients.
        install(HttpTimeout) {
            val timeoutInMillis: Long = 10_000
            this.requestTimeoutMillis = timeoutInMillis
            this.connectTimeoutMillis = timeoutInMillis
            this.socketTimeoutMillis = timeoutInMillis
        }

        install(Logging) {
            // Each log line is passed to the event tracker in its own coroutine on the default
            // dispatcher. Logging never waits on tracking, and the tracked order can differ from
            // the log order.
            logger = object : Logger {
                val logger: Logger = Logger.ANDROID
                override fun log(message: String) {
                    CoroutineScope(Dispatchers.Default).launch {
                        eventTracker.track(SdkNetworkEvent(message))
                    }
                }

            }
            // INFO level logs basic request and response lines without headers or bodies.
            this.level = LogLevel.INFO
        }

        // Ktor's built-in status checks are off, so the validator below alone decides which
        // statuses throw.
        expectSuccess = false

        // Worked cases: 204 passes and 302 raises RedirectResponseException. 404 raises
        // NotFoundException because its branch comes before the 400s range, while 403 raises
        // ClientRequestException. 503 raises ServerResponseException, and 600 or higher raises a
        // plain ResponseException.
        HttpResponseValidator {
            validateResponse { response ->
                when (response.status.value) {
                    in 0..299 -> Unit
                    in 300..399 -> throw RedirectResponseException(
                        response,
                        "RedirectResponseException"
                    )
                    404 -> throw NotFoundException(response, "NotFoundException")
                    in 400..499 -> throw ClientRequestException(
                        response,
                        "ClientRequestException"
                    )
                    in 500..599 -> throw ServerResponseException(
                        response,
                        "ServerResponseException"
                    )
                    else -> throw ResponseException(response, "ResponseException")
                }
            }
        }

        // The count comes from the init params when the client is created. If they are absent at
        // that moment it stays 0, and no request is retried.
        install(HttpRequestRetry) {
            maxRetries = sdkConfiguration.initParams?.maxNetworkRetry ?: 0
            // Before each retry the JWT is fetched again, and the calling thread is blocked until
            // getJwt returns. The token is written into whichever JWT header the request already
            // carries non-empty, with x-pe-jwt checked first. Missing init params or a null token
            // throw instead.
            modifyRequest { request ->
                val initParams = sdkConfiguration.initParams
                    ?: throw Exception("Missing configurations for SDK")

                val jwtToken = runBlocking {
                    initParams.getJwt?.invoke()
                } ?: throw Exception("Missing TOKEN for SDK")

                if (request.headers["x-pe-jwt"].isNullOrEmpty().not()) {
                    request.headers["x-pe-jwt"] = jwtToken
                } else if (request.headers["x-muuv-jwt"].isNullOrEmpty().not())
                    request.headers["x-muuv-jwt"] = jwtToken

            }
            // 401 is retried so that the token refreshed above gets used. 408, 429 and every 5xx
            // status are also retried, and any other status is not.
            retryIf { _, response ->
                when (response.status.value) {
                    401 -> true
                    408 -> true // Request Timeout - Retry
                    429 -> true // Too Many Requests - Retry

                    in 500..599 -> true // Server Error - Retry

                    else -> false
                }
            }
            // The delay grows linearly with the retry number. With a 500 ms setting the first
            // retry waits 500 ms and the second waits 1000 ms, and with no configured delay there
            // is no wait.
            delayMillis { retry ->
                retry * (sdkConfiguration.initParams?.networkRetryDelayMillis
                    ?: 0L)
            }
        }


    }

    /**
     * Built from the injected engine and used here only as the template for the two derived
     * clients below.
     */
    private val baseHttpClient = HttpClient(engine) {
        basicConfig()
    }

    /**
     * Dots become underscores, so 2.18.0 yields sdk_android_2_18_0.
     */
    private val sdkClientVersion = "sdk_android_${"2.18.0".replace(".", "_")}"

    /**
     * Client for the Seb backend. Every request gets x-pe headers, a JSON content type and an
     * HTTPS URL on hostSeb.
     */
    var httpClientSeb = baseHttpClient.config {
        clone()
        defaultRequest {
            // Headers are built per request so the JWT is fetched fresh each time.
            val initParams = sdkConfiguration.initParams
                ?: throw Exception("Missing configurations for SDK")

            val jwtToken =
                runBlocking {
                    initParams.getJwt?.invoke()
                } ?: throw Exception("Missing TOKEN for SDK")

            header("x-pe-jwt", jwtToken)
            header("x-pe-brand", initParams.brand.value)
            header("x-pe-client", sdkClientVersion)
            header("x-pe-language", initParams.language)
            header("x-pe-timezone", initParams.timezone)
            // The units header is sent only when units are set.
            initParams.units?.let { header("x-pe-units", it.value) }

            // Enabled flags become feature names joined by a dash, so both flags on give
            // disable_smart_workouts-appointments.
            val features = mutableListOf<String>().apply {
                if (initParams.disableSmartWorkouts)
                    add("disable_smart_workouts")

                if (initParams.enableAppointments)
                    add("appointments")
            }

            header("x-pe-features", features.joinToString("-"))

            contentType(ContentType.Application.Json)

            url {
                protocol = URLProtocol.HTTPS
                host = initParams.environments.hostSeb
            }
        }
    }

    /**
     * Client for the Muuv backend. It follows the same pattern with x-muuv headers, sends the
     * brand as the company header, has no features header and uses hostMuuv.
     */
    var httpClientMuuv = baseHttpClient.config {
        clone()
        defaultRequest {
            // Headers are built per request so the JWT is fetched fresh each time.

            val initParams = sdkConfiguration.initParams
                ?: throw Exception("Missing configurations for SDK")

            val jwtToken =
                runBlocking {
                    initParams.getJwt?.invoke()
                } ?: throw Exception("Missing TOKEN for SDK")

            header("x-muuv-jwt", jwtToken)
            header("x-muuv-company", initParams.brand.value)
            header("x-muuv-client", sdkClientVersion)
            header("x-muuv-language", initParams.language)
            header("x-muuv-timezone", initParams.timezone)
            initParams.units?.let { header("x-muuv-units", it.value) }

            contentType(ContentType.Application.Json)

            url {
                protocol = URLProtocol.HTTPS
                host = initParams.environments.hostMuuv
            }
        }
    }
}
