/*
 * Checks how the HTTP client built by StandardApiClient treats response statuses. Each case gets a
 * client over a Ktor MockEngine that answers any request with the same JSON body. A 200 must
 * return that body, a 404 must throw ClientRequestException and a 502 must throw
 * ServerResponseException.
 */
package com.dordarix.twilio.data.api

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

class StandardApiClientTest {

    /**
     * A new client for each status, so every case sees only its own status.
     */
    private fun clientAnswering(status: HttpStatusCode) =
        StandardApiClient().getHttpClient(MockEngine { respond("""{"ok":true}""", status) })

    @Test
    fun `2xx passes, 4xx and 5xx raise their response exceptions`() = runBlocking {
        assertEquals("""{"ok":true}""", clientAnswering(HttpStatusCode.OK).get("https://example.test/a").bodyAsText())
        assertThrows(ClientRequestException::class.java) {
            runBlocking { clientAnswering(HttpStatusCode.NotFound).get("https://example.test/a") }
        }
        assertThrows(ServerResponseException::class.java) {
            runBlocking { clientAnswering(HttpStatusCode.BadGateway).get("https://example.test/a") }
        }
        // Ends the block in Unit so the test method returns nothing; otherwise its value would be
        // the exception the last assertThrows returns.
        Unit
    }
}
