/*
 * Checks ApiClient's retry on httpClientSeb. Each client answers through a MockEngine that records
 * every request's x-pe-jwt header and replies with the next status from a given list. getJwt hands
 * out t1, t2 and so on, so the recorded headers count the attempts and show each one fetching a
 * new token.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.config.SdkInitParams
import com.norvorio.programenginesdk.tracking.EventTracker
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientRetryTest {

    /**
     * Shared by every client of one test instance; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private val jwtHeaders = mutableListOf<String?>()
    private var tokens = 0

    private fun client(maxRetry: Int, vararg statuses: HttpStatusCode): ApiClient {
        val config = SdkConfiguration()
        config.initParams = SdkInitParams(getJwt = { "t${++tokens}" }, brand = Brands.SU, maxNetworkRetry = maxRetry)
        val engine = MockEngine { request ->
            jwtHeaders += request.headers["x-pe-jwt"]
            // Attempt n gets statuses[n - 1], or the last status once the list runs out. A
            // one-status list therefore answers that status to every attempt.
            respond("body", statuses.getOrElse(jwtHeaders.size - 1) { statuses.last() })
        }
        return ApiClient(engine, config, EventTracker(config))
    }

    @Test
    fun `401, 408, 429 and 5xx are retried, each retry with a freshly fetched token`() = runBlocking {
        val api = client(
            4, HttpStatusCode.Unauthorized, HttpStatusCode.RequestTimeout, HttpStatusCode.TooManyRequests,
            HttpStatusCode.ServiceUnavailable, HttpStatusCode.OK
        )
        assertEquals("body", api.httpClientSeb.get("/pe/plans/me").bodyAsText())
        // Four retries after the first try make five attempts, each with its own token; the fifth
        // gets OK.
        assertEquals(listOf("t1", "t2", "t3", "t4", "t5"), jwtHeaders)
    }

    @Test
    fun `retries stop at maxNetworkRetry, and other 4xx fail at once`() {
        assertThrows(ServerResponseException::class.java) {
            runBlocking { client(1, HttpStatusCode.BadGateway).httpClientSeb.get("/pe/a") }
        }
        // A maximum of 1 allows the first try plus one retry, two attempts, before the 502 is
        // thrown.
        assertEquals(2, jwtHeaders.size)
        // Cleared so the next client's first request indexes its statuses from 0.
        jwtHeaders.clear()
        // A 404 surfaces as NotFoundException and is not retried.
        assertThrows(NotFoundException::class.java) {
            runBlocking { client(3, HttpStatusCode.NotFound).httpClientSeb.get("/pe/a") }
        }
        assertThrows(ClientRequestException::class.java) {
            runBlocking { client(3, HttpStatusCode.Forbidden).httpClientSeb.get("/pe/a") }
        }
        // The 404 and 403 clients made one attempt each despite a maximum of 3.
        assertEquals(2, jwtHeaders.size)
    }
}
