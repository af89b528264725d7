/*
 * Wraps the meal template HTTP endpoints in suspend calls that report any Exception as a value
 * instead of throwing it. Each method sends exactly one request through the HTTP client taken from
 * the injected ApiClient. It then decodes the response body into the expected model and returns it
 * as Response.Success. Any Exception raised while sending or decoding is caught and returned as
 * Response.Failure, so callers branch on the result type rather than using try/catch. The methods
 * share no state besides the client and need no call order.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import javax.inject.Inject

class MealTemplateServiceImpl @Inject constructor(apiClient: ApiClient) : MealTemplateService {

    /**
     * Read once at construction, so every call below reuses the same client instance.
     */
    private val client = apiClient.httpClient

    /**
     * Creates a template by sending data with include=foods, and decodes the reply as one
     * MealTemplate.
     */
    override suspend fun addMealTemplate(data: AddMealTemplateRequest): Response<MealTemplate> {
        return try {
            val response = client.post("/nutrition/meal_templates/") {
                parameter("include", "foods")
                setBody(data)
            }
            Response.Success(response.body<MealTemplate>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * Same request shape as addMealTemplate, but sent as PUT to the template's id path, so the id
     * travels in the URL rather than in data.
     */
    override suspend fun updateMealTemplate(
        id: Long,
        data: AddMealTemplateRequest
    ): Response<MealTemplate> {
        return try {
            val response = client.put("/nutrition/meal_templates/$id") {
                parameter("include", "foods")
                setBody(data)
            }
            Response.Success(response.body<MealTemplate>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * Takes a single request object but decodes the reply as a list of MealTemplateFood, not one
     * item.
     */
    override suspend fun addMealTemplateFood(data: AddMealTemplateFoodRequest): Response<List<MealTemplateFood>> {
        return try {
            val response = client.post("/nutrition/meal_template_foods/") {
                setBody(data)
            }
            Response.Success(response.body<List<MealTemplateFood>>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun getMealTemplate(id: Long): Response<MealTemplate> {
        return try {
            val response = client.get("/nutrition/meal_templates/$id") {
                parameter("include", "foods")
            }
            Response.Success(response.body<MealTemplate>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * The reply body is decoded as the template; unlike getMealTemplate, no include parameter is
     * sent.
     */
    override suspend fun deleteMealTemplate(id: Long): Response<MealTemplate> {
        return try {
            val response = client.delete("/nutrition/meal_templates/$id")
            Response.Success(response.body<MealTemplate>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * Counterpart for a single food entry, decoding the reply as one MealTemplateFood.
     */
    override suspend fun deleteMealTemplateFood(id: Long): Response<MealTemplateFood> {
        return try {
            val response = client.delete("/nutrition/meal_template_foods/$id")
            Response.Success(response.body<MealTemplateFood>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
