/*
 * Calls three nutrition endpoints through the HTTP client that ApiClient provides: a GET search, a
 * GET lookup by UPC, and a POST that adds to a blacklist. Each method decodes the reply body into
 * the expected type and wraps it in Response.Success. Any Exception from the request or from
 * decoding is caught and returned as Response.Failure, so callers get a value back instead of a
 * thrown error.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.BlacklistRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class SearchServiceImpl @Inject constructor(
    apiClient: ApiClient,
) : SearchService {

    private val client = apiClient.httpClient

    override suspend fun search(tab: String, mealIdent: String, term: String): Response<SearchResponse> {
        return try {
            val url: String = "/nutrition/search"
            val response: SearchResponse = client.get(url) {
                parameter("tab", tab)
                parameter("meal_ident", mealIdent)
                parameter("term", term)
                // The include value is fixed, so every search asks for both foods and recipes
                // whatever tab is passed.
                parameter("include", "foods,recipes")
            }.body()
            Response.Success(response)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun searchFood(upcNumber: Long): Response<Food> {
        return try {
            // The UPC is put into the path as a decimal Long, so leading zeros are dropped
            // (0012345 is sent as 12345).
            val url: String = "/nutrition/search/upc/$upcNumber"
            val response: Food = client.get(url).body()
            Response.Success(response)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun addToBlacklist(data: BlacklistRequest): Response<Unit> {
        return try {
            val url: String = "/nutrition/blacklist"
            // The body is decoded as Unit, so the reply content is ignored and only success or an
            // exception decides the result.
            val response: Unit = client.post(url) {
                setBody(data)
            }.body()
            Response.Success(response)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
