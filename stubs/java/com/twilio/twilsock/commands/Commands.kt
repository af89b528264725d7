// Stand-in for com.twilio.twilsock.commands (CommandsConfig, CommandsScheduler, BaseCommand) of the
// Twilio Conversations Android SDK (not served by any registry). The real scheduler sends each
// command's request over the Twilio socket; this one hands it to an in-process transport, which by
// default answers from the responses registered with [CommandsScheduler.respond] (404 otherwise).
package com.twilio.twilsock.commands

import com.twilio.util.ErrorInfo
import com.twilio.util.TwilioException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

class CommandsConfig(
    val httpTimeout: Duration = 15.seconds,
)

data class HttpRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val payload: String = "",
)

data class HttpResponse(
    val statusCode: Int,
    val status: String = "",
    val payload: String = "",
)

abstract class BaseCommand<R>(
    val coroutineScope: CoroutineScope,
    val config: CommandsConfig,
) {
    abstract suspend fun makeRequest(): HttpRequest
    abstract suspend fun makeResult(response: HttpResponse): R
}

class CommandsScheduler(
    val config: CommandsConfig = CommandsConfig(),
    private val transport: (suspend (HttpRequest) -> HttpResponse)? = null,
) {
    private val responses = mutableMapOf<String, String>()

    /** Registers the body answered to a GET of [url] by the default transport. */
    fun respond(url: String, payload: String) {
        responses[url] = payload
    }

    suspend fun <T : BaseCommand<R>, R> post(command: T): R {
        val request = command.makeRequest()
        val response = transport?.invoke(request)
            ?: responses[request.url]?.let { HttpResponse(200, "OK", it) }
            ?: HttpResponse(404, "Not Found")
        if (response.statusCode !in 200..299) {
            throw TwilioException(ErrorInfo(response.statusCode, "${request.url}: ${response.status}"))
        }
        return command.makeResult(response)
    }
}
