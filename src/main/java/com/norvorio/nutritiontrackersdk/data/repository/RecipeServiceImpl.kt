/*
 * Sends recipe, recipe-food and meal-recipe calls to the nutrition API over the HttpClient taken
 * from the injected ApiClient, one request per method. Each method builds a relative path, sets
 * the HTTP method, optional query parameters and an optional body, then decodes the response body
 * as its declared return type. Any Exception thrown while sending or decoding is caught and
 * returned as Response.Failure, so callers branch on Success or Failure instead of catching. The
 * class holds no state besides the shared client, and its methods need no particular call order.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.data.model.remote.Recipe
import com.norvorio.nutritiontrackersdk.data.model.remote.RecipeFood
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveSharedRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.ShareLinkResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

import javax.inject.Inject

class RecipeServiceImpl @Inject constructor(apiClient: ApiClient) : RecipeService {
    /**
     * Captured once at construction; every request in this class goes through this one client, so
     * any defaults the ApiClient set on it apply to all of them.
     */
    private val client: HttpClient = apiClient.httpClient

    override suspend fun addRecipe(data: AddRecipeRequest): Response<Recipe> {
        return try {
            val response = client.request("/nutrition/recipes/") {
                method = HttpMethod.Post
                // include=foods,recipes is sent with add, update and get of a recipe, so each of
                // those asks for a Recipe with these relations. saveSharedRecipe posts to the same
                // path without it.
                parameter("include", "foods,recipes")
                setBody(data)
            }
            // body() decodes into the declared Recipe type; if decoding throws, the catch below
            // turns it into a Failure.
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun updateRecipe(id: Long, data: AddRecipeRequest): Response<Recipe> {
        return try {
            // The id goes straight into the path, e.g. id 7 gives PUT /nutrition/recipes/7 with
            // the same include parameter as addRecipe.
            val response = client.request("/nutrition/recipes/$id") {
                method = HttpMethod.Put
                parameter("include", "foods,recipes")
                setBody(data)
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun addRecipeFood(data: AddRecipeFoodRequest): Response<RecipeFood> {
        return try {
            val response = client.request("/nutrition/recipe_foods/") {
                method = HttpMethod.Post
                setBody(data)
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun getRecipe(id: Long, isShared: Boolean): Response<Recipe> {
        return try {
            val response = client.request("/nutrition/recipes/$id") {
                parameter("include", "foods,recipes")
                // Example: getRecipe(42, true) sends GET /nutrition/recipes/42 with
                // include=foods,recipes and shared_recipe=true. With false, shared_recipe is left
                // out entirely rather than sent as false.
                if (isShared) {
                    parameter("shared_recipe", "true")
                }
                method = HttpMethod.Get
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun addMealRecipe(data: AddMealRecipeRequest): Response<MealRecipe> {
        return try {
            val response = client.request("/nutrition/meal_recipes/") {
                method = HttpMethod.Post
                setBody(data)
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun deleteMealRecipe(id: Long): Response<MealRecipe> {
        return try {
            val response = client.request("/nutrition/meal_recipes/$id") {
                method = HttpMethod.Delete
            }
            // The reply is decoded as MealRecipe, so a Success carries whatever the server returns
            // for the deleted item, and a decode error becomes a Failure.
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun deleteRecipe(id: Long): Response<Recipe> {
        return try {
            val response = client.request("/nutrition/recipes/$id") {
                method = HttpMethod.Delete
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun deleteRecipeFood(id: Long): Response<RecipeFood> {
        return try {
            val response = client.request("/nutrition/recipe_foods/$id") {
                method = HttpMethod.Delete
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun saveSharedRecipe(data: SaveSharedRecipeRequest): Response<Unit> {
        return try {
            // Same path and method as addRecipe, but without the include parameter and with a
            // SaveSharedRecipeRequest body. The result is decoded as Unit, so only whether the
            // call threw matters to the caller.
            val response = client.request("/nutrition/recipes/") {
                method = HttpMethod.Post
                setBody(data)
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    override suspend fun generateShareLink(id: Long): Response<ShareLinkResponse> {
        return try {
            // The recipe id goes in the path after generate_link, and the request carries no body
            // or query parameters.
            val response = client.request("/nutrition/recipes/generate_link/$id") {
                method = HttpMethod.Get
            }
            Response.Success(response.body())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

}
