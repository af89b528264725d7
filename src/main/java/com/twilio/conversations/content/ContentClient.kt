/*
 * Fetches every content template page by page through the commands scheduler and caches the
 * combined list for cacheTtl. A call returns the cached list when one is available. Otherwise it
 * posts a first request, follows each returned next-page token until none is left, and stores the
 * result.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.util.expirableValue
import kotlin.properties.Delegates
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class ContentClient(
    private val coroutineScope: CoroutineScope,
    private val commandsScheduler: CommandsScheduler,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val cacheTtl: Duration,
) {
    private val commandsConfig: CommandsConfig
    private var cachedTemplates by Delegates.expirableValue<List<ContentTemplate>>(coroutineScope, cacheTtl)

    init {
        commandsConfig = commandsScheduler.config
    }

    suspend fun getContentTemplates(): List<ContentTemplate> {
        // A null read means nothing usable is cached, so a full fetch from the first page follows.
        cachedTemplates?.let { return it }

        val response = commandsScheduler.post<GetContentTemplatesCommand, ContentTemplatesResponse>(
            GetContentTemplatesCommand(coroutineScope, commandsConfig, contentTemplatesUrl, pageSize)
        )

        val content = ArrayList(response.templates)
        var nextToken = response.meta.nextToken

        // With three pages, for example, this loop posts two more requests. Each carries the token
        // from the previous reply, and the loop stops at the first reply that has no token.
        while (nextToken != null) {
            val resp =
                commandsScheduler.post<GetContentTemplatesCommand, ContentTemplatesResponse>(
                    GetContentTemplatesCommand(coroutineScope, commandsConfig, contentTemplatesUrl, pageSize, nextToken)
                )
            content.addAll(resp.templates)
            nextToken = resp.meta.nextToken
        }

        cachedTemplates = content
        return content
    }
}
