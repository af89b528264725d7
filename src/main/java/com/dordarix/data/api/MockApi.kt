/*
 * Supplies a Ktor MockEngine that answers HTTP requests without a network. Any request whose full
 * path contains DAILY_LOG_PATH gets a canned daily-log JSON body, and every other request gets an
 * empty JSON object. Both answers carry status 200 and a JSON content type, so a client built on
 * this engine never sees an HTTP error. The canned body is stored once as a string and wrapped in
 * a new channel for each response.
 */
package com.dordarix.data.api

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.http.fullPath
import io.ktor.utils.io.ByteReadChannel

object MockApi {

    /**
     * Canned body: an object whose "user" array holds one log entry. Top-level numbers are quoted
     * strings and many fields are null, while the values inside "sets" are bare numbers, so a
     * model that reads this body has to allow nulls, string-typed numbers and numeric ones.
     */
    private val mockDailyLog =
        "{\n" +
                "    \"user\": [\n" +
                "        {\n" +
                "            \"id\": \"3215659\",\n" +
                "            \"member_id\": \"18413\",\n" +
                "            \"set_id\": null,\n" +
                "            \"set_protein\": null,\n" +
                "            \"set_fat\": null,\n" +
                "            \"set_carbs\": null,\n" +
                "            \"set_name\": null,\n" +
                "            \"set_number\": null,\n" +
                "            \"check_in_id\": null,\n" +
                "            \"carbs\": \"0\",\n" +
                "            \"protein\": \"0\",\n" +
                "            \"fat\": \"0\",\n" +
                "            \"calories\": \"0\",\n" +
                "            \"water\": \"8\",\n" +
                "            \"steps\": \"12432\",\n" +
                "            \"fiber\": \"0\",\n" +
                "            \"current_weight\": \"185.00\",\n" +
                "            \"waist\": \"32.00\",\n" +
                "            \"sleep\": \"7.50\",\n" +
                "            \"log_photo_side_id\": null,\n" +
                "            \"log_photo_back_id\": null,\n" +
                "            \"log_photo_front_id\": null,\n" +
                "            \"energy\": \"3\",\n" +
                "            \"hunger\": \"3\",\n" +
                "            \"alcohol\": \"1\",\n" +
                "            \"alcoholic_drinks\": \"12\",\n" +
                "            \"eat_out\": \"1\",\n" +
                "            \"eat_out_qty\": \"3\",\n" +
                "            \"bowel_movement\": \"1\",\n" +
                "            \"sas\": \"3\",\n" +
                "            \"daily_mcr\": null,\n" +
                "            \"positive_takeaways\": \"Chunky\",\n" +
                "            \"workout_notes\": \"Ran a bit\",\n" +
                "            \"workout\": \"1\",\n" +
                "            \"additional_comments\": \"Mirror, mostly\",\n" +
                "            \"member_notified\": \"0\",\n" +
                "            \"date_created\": \"2023-02-09 00:00:00\",\n" +
                "            \"date_index\": \"2023-02-09\",\n" +
                "            \"date_modified\": \"2023-02-09 14:16:25\",\n" +
                "            \"sets\": [\n" +
                "                {\n" +
                "                    \"set_number\": \"1\",\n" +
                "                    \"set_name\": \"W1\",\n" +
                "                    \"protein\": 165,\n" +
                "                    \"fat\": 80,\n" +
                "                    \"carbs\": 300,\n" +
                "                    \"calories\": 2580\n" +
                "                }\n" +
                "            ],\n" +
                "            \"check_in_submitted\": false\n" +
                "        }\n" +
                "    ]\n" +
                "}"

    /**
     * The match uses contains on fullPath, which includes the query string, so the daily log is
     * returned even when DAILY_LOG_PATH appears only in a query parameter, for example
     * "/other?next=" followed by that path.
     */
    val mockEngine = MockEngine { request ->
        if (request.url.fullPath.contains(DAILY_LOG_PATH)) {
            // A new ByteReadChannel is built on every call because a channel can be read only
            // once; a shared one would hand later requests an empty body.
            respond(
                content = ByteReadChannel(mockDailyLog),
                status = HttpStatusCode.OK,
                headers = headersOf(HttpHeaders.ContentType, "application/json")
            )
        } else {
            // Fallback for every unmatched path: a 200 response with "{}" rather than an error
            // status, so unknown endpoints still succeed at the HTTP level.
            respond(
                content = ByteReadChannel("{}"),
                status = HttpStatusCode.OK,
                headers = headersOf(HttpHeaders.ContentType, "application/json")
            )
        }
    }
}
