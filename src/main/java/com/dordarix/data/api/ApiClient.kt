/*
 * Builds Ktor HTTP clients that send JSON requests over HTTPS to the host given by the injected
 * Environment, and defines the endpoint paths and outside links the rest of the app uses. A caller
 * supplies an engine to getHttpClient, which installs content negotiation, bearer auth, retry,
 * timeouts and a status validator, then sets per-request defaults. The private extension functions
 * only configure the builder and must run inside the HttpClient block. The bearer token is read
 * from UserManager, so the stored JWT decides whether requests are authenticated.
 */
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

/**
 * The instance is shared, but each getHttpClient call builds and returns a new HttpClient with the
 * same configuration.
 */
@Singleton
class ApiClient @Inject constructor(
    private val environment: Environment,
    private val userManager: UserManager,
) {

    /**
     * The caller chooses the engine, so this configuration can run over any Ktor engine.
     */
    fun getHttpClient(engine: HttpClientEngine): HttpClient {
        return HttpClient(engine) {
            installContentNegotiationPlugin { json(getJSONForClient()) }
            installAuthPlugin()
            installRetryPlugin()
            installTimeoutPlugin()
            // Disables Ktor's built-in status check, so non-2xx responses are judged only by the
            // validator installed on the next line.
            expectSuccess = false
            installResponseExceptionPlugin()
            defaultRequest {
                contentType(ContentType.Application.Json)
                url {
                    protocol = URLProtocol.HTTPS
                    // Every request without an absolute URL goes to this host over HTTPS, so the
                    // path constants below need no scheme or host.
                    host = environment.host
                }
            }
        }
    }

    private fun HttpClientConfig<*>.installAuthPlugin() = this.install(
        Auth
    ) {
        bearer {
            // Reads the stored JWT; when none is stored this returns null and requests go out
            // without an Authorization header.
            loadTokens {
                val token = userManager.getUserInfoStatic(UserManager.USER_JWT_KEY)
                token?.let {
                    // The same JWT is given as both access and refresh token, because no separate
                    // refresh token is kept.
                    BearerTokens(it, it)
                }
            }
        }
    }

    private fun HttpClientConfig<*>.installTimeoutPlugin() = this.install(
        HttpTimeout
    ) {
        // One 10-second limit applies to the whole request, to connecting and to socket
        // inactivity.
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
        // Two retries means at most three attempts per request.
        maxRetries = 2
        // Failed macro requests and coach profile lookups are not retried.
        retryIf { api, httpResponse ->
            !httpResponse.status.isSuccess()
                && !api.url.encodedPath.contains("/api/v1/macro/request")
                && !api.url.encodedPath.contains("/api/v1/coach/profile")
        }
        // Exceptions, including timeouts, are retried for every path, including the two excluded
        // by retryIf above.
        retryOnException(retryOnTimeout = true)
        // The wait grows linearly with the retry number: 3000 ms before retry 1 and 6000 ms before
        // retry 2.
        delayMillis { retry ->
            retry * 3000L
        }
    }

    /**
     * Turns each status range into its Ktor exception type, so callers can catch by kind. For
     * example, 404 throws ClientRequestException and 503 throws ServerResponseException. Statuses
     * below 300 pass, and those of 600 or more throw a plain ResponseException.
     */
    private fun HttpClientConfig<*>.installResponseExceptionPlugin() = this.HttpResponseValidator {
        validateResponse { response ->
            val statusCode = response.status.value
            when (statusCode) {
                in 0..299 -> Unit
                in 300..399 -> throw RedirectResponseException(response, "RedirectResponseException")
                in 400..499 -> throw ClientRequestException(response, "ClientRequestException")
                in 500..599 -> throw ServerResponseException(response, "ServerResponseException")
                else -> throw ResponseException(response, "ResponseException")
            }
        }
    }

    /**
     * The ExperimentalSerializationApi opt-in is needed for classDiscriminatorMode.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private fun getJSONForClient(): Json = Json {
        prettyPrint = true
        // Fields the server adds that the models do not declare are skipped instead of failing
        // decoding.
        ignoreUnknownKeys = true
        // Properties still at their default value are written out, so the server receives every
        // field.
        encodeDefaults = true
        isLenient = true
        // No type discriminator key is added when Flag subclasses are encoded, so their JSON holds
        // only their own fields.
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
        // Registers the four Flag subclasses so that values typed as Flag can be serialized with
        // their concrete serializer.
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

const val AF_SUPPORT_URL = "https://share.hsforms.com/1TH9R-GzCQ9q9IJ_5m4coJw433th"
const val SU_STATUS_URL = "https://status.fitcoach.example/"
const val SU_UNIVERSITY_URL = "https://university.fitcoach.example/home"
const val SU_ACCOUNT_URL = "https://shop.fitcoach.example/my-account/"
/**
 * These equal the literals written inline in installRetryPlugin and installTimeoutPlugin, so the
 * two must be changed together.
 */
private const val RETRY_DELAY = 3000L
private const val MAX_RETRY_COUNT = 2
private const val REQUEST_TIME_OUT = 10000L

const val FTUE_HOME_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/3263de98-f86d-4d56-ac4f-3c41567bfa23/1-Home%20%281%29.mp4"
const val FTUE_DAILY_LOG_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/842bab23-3672-480d-8c90-74d286ac35c9/2-logging%20tips%20and%20tricks.mp4"
const val FTUE_RECIPES_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/58aba559-17fb-4192-aa1c-544984e8c439/3%20-%20How%20to%20add%20a%20recipe%20-%20meal%20plan%20%281%29.mp4"
const val FTUE_COACH_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/ffb1950e-7817-49a2-b43b-4a260f2f9660/4%20-%20mportance%20of%20submitting%20a%20Check-in%20%281%29.mp4"

const val LOGIN_PATH = "api/v1/attempt_login"
const val UTILS_COUNTRY_PATH = "/api/v1/utils/countryList"
const val PROFILE_PATH = "api/v1/member/profile"
const val PROFILE_UPDATE_PATH = "api/v1/member/update/profile"
const val PROFILE_UPLOAD_IMAGE_PATH = "api/v1/media/profile"
const val CHECK_IN_UPDATE_PATH = "api/v1/member/update/checkin"
const val CHECK_IN_HISTORY_PATH = "api/v1/member/fetchCheckinHistory"
const val CHECK_IN_INFO_PATH = "api/v1/member/checkin-flex-compact"
const val CHECK_IN_UPLOAD_IMAGE_PATH = "api/v1/media/checkin"
const val DAILY_LOG_PATH = "api/v1/member/fetchDailyLog"
const val ENTER_LOG_PATH = "api/v1/member/saveDailyLog"
const val TWILIO_PATH = "api/v1/twilio/conversation/createMemberCoachConversation"
const val TWILIO_LAST_MESSAGE_PATH = "api/v1/twilio/conversation/saveLastMemberMessage"
const val MACROS_MANUAL_INPUT_PATH = "api/v1/member/update/dailyLogMacro"
const val WORKOUT_CREATE_PATH = "/api/v1/member/workout/create"
const val WORKOUT_DELETE_PATH = "/api/v1/member/workout/delete"
const val WORKOUT_UPDATE_PATH = "/api/v1/member/workout/update"
const val PROGRESS_PATH = "/api/v2/member/progress/trends/graphs"
const val CREATE_TICKET_PATH = "/api/v1/crm/createTicket"
const val CREATE_CUSTOM_MACRO_GOAL_PATH = "api/v1/member/save-macro-goals"
const val UPDATE_CUSTOM_MACRO_GOAL_PATH = "api/v1/member/update-macro-goals"
/**
 * This path is excluded from status-based retries in installRetryPlugin.
 */
const val COACH_PATH = "/api/v1/coach/profile"
const val GYMPASS_PATH = "/api/v1/partner/gympass/payableEvent/create"
const val STATUS_UPDATE_PATH = "/api/v1/member/update/status"
const val FLAGS_UPDATE_PATH = "/api/v1/member/update/flags"
const val GOALS_FETCH_PATH = "/api/v1/member/goals/fetch"
const val GOALS_UPDATE_PATH = "/api/v1/member/goals/update"
const val SETTINGS_UPDATE_PATH = "/api/v1/member/update/settings"
const val APP_VERSION_UPDATE_PATH = "/api/v1/member/update/app_version"
/**
 * This path is excluded from status-based retries in installRetryPlugin.
 */
const val MFP_DATA_PATH = "/api/v1/macro/request"
internal const val STAGING_HOST = "devapp.fitcoach.example"
internal const val PROD_HOST = "dna.fitcoach.example"
