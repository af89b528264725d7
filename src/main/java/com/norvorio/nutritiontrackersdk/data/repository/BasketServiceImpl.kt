/*
 * Wraps the nutrition meal and meal-food HTTP endpoints around one shared Ktor client taken from
 * ApiClient. Each suspend method builds a path from the caller's date and meal strings or an id,
 * sends the request, and decodes the body into a model. Any exception thrown while sending or
 * decoding becomes Response.Failure, so callers check the Response instead of catching.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import javax.inject.Inject

class BasketServiceImpl @Inject constructor(apiClient: ApiClient) : BasketService {

    /**
     * Read once at construction, so every method uses the same client and its configured base URL
     * and plugins.
     */
    private val client: HttpClient = apiClient.httpClient

    override suspend fun getBasketItems(date: String, meal: String): Response<Meal> = try {
        Response.Success(client.get("/nutrition/meals/me/$date/$meal") {
            url {
                // getMeal sends this identical GET with the same include value, so both methods
                // return the same Meal shape.
                parameters.append("include", "foods,recipes")
            }
        }.body<Meal>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    override suspend fun addMealFood(data: AddMealFoodRequest): Response<List<MealFood>> = try {
        Response.Success(client.post("/nutrition/meal_foods/") {
            // setBody with a plain object relies on content negotiation being installed on the
            // shared client to serialize the request.
            setBody(data)
        }.body<List<MealFood>>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    override suspend fun addMeal(date: String, meal: String, data: AddMealRequest): Response<Meal> = try {
        // Unlike saveMeal, this PUT targets the add_meal sub-path and sends no include parameter.
        Response.Success(client.put("/nutrition/meals/me/$date/$meal/add_meal") {
            setBody(data)
        }.body<Meal>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    override suspend fun saveMeal(date: String, meal: String, data: SaveMealRequest): Response<Meal> = try {
        Response.Success(client.put("/nutrition/meals/me/$date/$meal") {
            url {
                parameters.append("include", "foods,recipes")
            }
            setBody(data)
        }.body<Meal>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    override suspend fun getMeal(date: String, meal: String): Response<Meal> = try {
        Response.Success(client.get("/nutrition/meals/me/$date/$meal") {
            url {
                parameters.append("include", "foods,recipes")
            }
        }.body<Meal>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    override suspend fun deleteMeal(date: String, meal: String): Response<Meal> = try {
        // A body that fails to decode as a Meal is also returned as a Failure, even after the
        // delete itself succeeded.
        Response.Success(client.delete("/nutrition/meals/me/$date/$meal").body<Meal>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }

    override suspend fun deleteMealFood(id: Long): Response<MealFood> = try {
        // The id goes straight into the path, so id 42 requests /nutrition/meal_foods/42.
        Response.Success(client.delete("/nutrition/meal_foods/$id").body<MealFood>())
    } catch (ex: Exception) {
        Response.Failure(ex)
    }
}
