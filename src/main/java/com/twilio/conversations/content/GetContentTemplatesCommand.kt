/*
 * Requests one page of content templates and turns the reply into ContentTemplatesResponse:
 * makeRequest builds the GET URL with its paging parameters, and makeResult decodes the payload
 * through the private raw classes, then converts each template's variables and each typed variant.
 * Paging is driven from outside: the meta.nextToken of one page is passed as pageToken to the next
 * command.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.BaseCommand
import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.commands.HttpRequest
import com.twilio.twilsock.commands.HttpResponse
import com.twilio.util.json
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

import kotlinx.serialization.json.jsonObject

/**
 * GET of one page of content templates (PageSize, and PageToken after the first page).
 */
internal class GetContentTemplatesCommand(
    coroutineScope: CoroutineScope,
    config: CommandsConfig,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val pageToken: String? = null,
) : BaseCommand<ContentTemplatesResponse>(coroutineScope, config) {

    override suspend fun makeRequest(): HttpRequest {
        val query = buildString {
            append("PageSize=").append(pageSize)
            // Only the token is URL-encoded; pageSize is an Int. Example: pageSize 50 and token "a
            // b" give PageSize=50&PageToken=a+b.
            pageToken?.let { append("&PageToken=").append(URLEncoder.encode(it, "UTF-8")) }
        }
        // Keeps any query already in the URL: .../Content gets ?PageSize=50, while .../Content?x=1
        // gets &PageSize=50.
        val separator = if (contentTemplatesUrl.contains('?')) "&" else "?"
        return HttpRequest(url = contentTemplatesUrl + separator + query, method = "GET")
    }

    override suspend fun makeResult(response: HttpResponse): ContentTemplatesResponse {
        // Missing contents or meta decode to their defaults, so a payload of {} yields no
        // templates and a null nextToken.
        val raw = json.decodeFromString(RawResponse.serializer(), response.payload)
        // Each key of types is the variant type and is passed to toContentData to pick the variant
        // class; variables become Variable pairs in map order.
        return ContentTemplatesResponse(
            templates = raw.contents.map { template ->
                ContentTemplate(
                    sid = template.sid,
                    friendlyName = template.friendlyName,
                    dateCreated = template.dateCreated,
                    dateUpdated = template.dateUpdated,
                    variables = template.variables.map { (name, value) -> ContentTemplate.Variable(name, value) },
                    variants = template.types.mapValues { (type, data) -> data.jsonObject.toContentData(type) },
                )
            },
            meta = raw.meta,
        )
    }

    @Serializable
    private data class RawResponse(
        val contents: List<RawTemplate> = emptyList(),
        val meta: ContentTemplatesResponse.Meta = ContentTemplatesResponse.Meta(),
    )

    /**
     * Only sid is required; the name and dates default to empty strings, and absent variables or
     * types become empty maps.
     */
    @Serializable
    private data class RawTemplate(
        val sid: String,
        @SerialName("friendly_name") val friendlyName: String = "",
        @SerialName("date_created") val dateCreated: String = "",
        @SerialName("date_updated") val dateUpdated: String = "",
        val variables: Map<String, String> = emptyMap(),
        val types: Map<String, JsonObject> = emptyMap(),
    )
}
