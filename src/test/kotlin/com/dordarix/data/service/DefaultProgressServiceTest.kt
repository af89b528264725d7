/*
 * Checks that DefaultProgressService sends each Timeframe as a form field of its own. A Ktor mock
 * engine records each request's form and answers with an empty success.
 */
package com.dordarix.data.service

import com.dordarix.ui.progress.Timeframe
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.ContentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultProgressServiceTest {

    @Test
    fun `each progress timeframe is sent as its own form field`() = runBlocking {
        val sent = mutableListOf<String>()
        // Records each request's form fields except member_id, joined as key=value; single()
        // expects exactly one value per key.
        val engine = MockEngine { request ->
            sent += (request.body as FormDataContent).formData.entries()
                .filter { it.key != "member_id" }.joinToString { "${it.key}=${it.value.single()}" }
            respond("""{"status":"success","data":[]}""", headers = headersOf("Content-Type", ContentType.Application.Json.toString()))
        }
        val service = DefaultProgressService(HttpClient(engine) { install(ContentNegotiation) { json() } })
        // Timeframe.entries runs in declaration order. The expected list therefore pairs the first
        // two timeframes with week counts 4 and 12, and the last two with named periods.
        Timeframe.entries.forEach { assertEquals("success", service.getGraphs("42", it).status) }
        assertEquals(
            listOf("time_period_in_weeks=4", "time_period_in_weeks=12", "time_period=current_year", "time_period=lifetime"),
            sent
        )
    }
}
