/*
 * A Ktor response exception whose message is the cached response text given at construction.
 */
package com.norvorio.programenginesdk.data.repository

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

class NotFoundException(response: HttpResponse, cachedResponseText: String) :
    ResponseException(response, cachedResponseText) {
    override val message: String = cachedResponseText
}
