/*
 * Runs the recipe, recipe-food, meal-recipe and sharing calls of RecipeService on an injected
 * coroutine dispatcher and returns their results as Response values. Each method takes the same
 * path: it switches to the dispatcher with withContext, calls the service method of the same name
 * with its arguments unchanged, and returns that call's Response, or wraps any caught Exception in
 * Response.Failure. The class keeps no state beyond its two injected collaborators, so its methods
 * can be called in any order.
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

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is supplied by injection, so whoever builds this class chooses where the service
 * calls run; withContext lets callers invoke these methods from any coroutine context.
 */
class RecipeRemoteDataSource @Inject constructor(
    private val service: RecipeService,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun addRecipe(
        data: AddRecipeRequest
    ): Response<Recipe> =
        withContext(dispatcher) {
            // An Exception thrown by the service reaches the caller as a Failure value instead of
            // escaping the suspend call, so callers only need to branch on the returned Response.
            try {
                service.addRecipe(data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun updateRecipe(
        id: Long,
        data: AddRecipeRequest,
    ): Response<Recipe> =
        withContext(dispatcher) {
            try {
                // The id picks the recipe to replace, and the request body has the same type that
                // addRecipe sends.
                service.updateRecipe(id, data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun addRecipeFood(
        data: AddRecipeFoodRequest
    ): Response<RecipeFood> =
        withContext(dispatcher) {
            try {
                service.addRecipeFood(data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun getRecipe(
        id: Long,
        isShared: Boolean
    ): Response<Recipe> =
        withContext(dispatcher) {
            try {
                // isShared is forwarded as it is; the service decides how it changes the lookup.
                service.getRecipe(id, isShared)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun addMealRecipe(
        data: AddMealRecipeRequest
    ): Response<MealRecipe> =
        withContext(dispatcher) {
            try {
                service.addMealRecipe(data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun deleteMealRecipe(
        id: Long
    ): Response<MealRecipe> =
        withContext(dispatcher) {
            try {
                service.deleteMealRecipe(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun deleteRecipe(
        id: Long
    ): Response<Recipe> =
        withContext(dispatcher) {
            try {
                service.deleteRecipe(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun deleteRecipeFood(
        id: Long
    ): Response<RecipeFood> =
        withContext(dispatcher) {
            try {
                service.deleteRecipeFood(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    /**
     * The Response carries Unit, so only whether it is a success or a Failure tells the caller
     * anything.
     */
    suspend fun saveSharedRecipe(
        data: SaveSharedRecipeRequest
    ): Response<Unit> =
        withContext(dispatcher) {
            try {
                service.saveSharedRecipe(data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun generateShareLink(
        id: Long
    ): Response<ShareLinkResponse> =
        withContext(dispatcher) {
            try {
                service.generateShareLink(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }
    }
