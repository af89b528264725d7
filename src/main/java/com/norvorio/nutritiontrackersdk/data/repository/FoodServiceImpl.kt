/*
 * Sends food CRUD requests through the Ktor client that ApiClient supplies. Each call returns a
 * decoded Food as Response.Success, or wraps any thrown Exception in Response.Failure, so callers
 * get a Response instead of an exception. All four methods share one client and build paths under
 * /nutrition/foods.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddCustomFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import javax.inject.Inject

internal class FoodServiceImpl @Inject constructor(
    apiClient: ApiClient
) : FoodService {

    /**
     * The client is read once at construction and reused by every method.
     */
    private val client = apiClient.httpClient

    override suspend fun getFood(id: Long): Response<Food> {
        return try {
            // The id goes straight into the path, so id 42 requests /nutrition/foods/42; a failed
            // request or a body that can't be read as Food throws and reaches the catch.
            val food = client.get("/nutrition/foods/$id").body<Food>()
            Response.Success(food)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun addCustomFood(data: AddCustomFoodRequest): Response<Food> {
        return try {
            // Creation posts to the collection path with no id, and the returned Food is the
            // stored item.
            val food = client.post("/nutrition/foods/") {
                setBody(data)
            }.body<Food>()
            Response.Success(food)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun updateCustomFood(id: Long, data: AddCustomFoodRequest): Response<Food> {
        return try {
            // Update sends the same request type as creation, addressed by id.
            val food = client.put("/nutrition/foods/$id") {
                setBody(data)
            }.body<Food>()
            Response.Success(food)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun deleteCustomFood(id: Long): Response<Food> {
        return try {
            // The delete response is read as a Food like the others, so success needs a Food
            // payload.
            val food = client.delete("/nutrition/foods/$id").body<Food>()
            Response.Success(food)
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
