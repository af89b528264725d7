/*
 * Declares the recipe calls as suspend functions, each giving a Response typed by its result. The
 * calls cover whole recipes, the foods inside a recipe, recipes attached to meals, and share
 * links. A share link is made for a recipe id, and saveSharedRecipe stores a shared recipe from
 * its request.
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

interface RecipeService {

    /**
     * The isShared flag goes along with the id, and the result type is the same either way.
     */
    suspend fun getRecipe(id: Long, isShared: Boolean): Response<Recipe>

    suspend fun addRecipe(data: AddRecipeRequest): Response<Recipe>

    /**
     * Update takes the same AddRecipeRequest body as create, and the id picks the recipe to
     * change.
     */
    suspend fun updateRecipe(id: Long, data: AddRecipeRequest): Response<Recipe>

    /**
     * Deletes are typed with the entity they remove rather than Unit.
     */
    suspend fun deleteRecipe(id: Long): Response<Recipe>

    suspend fun addRecipeFood(data: AddRecipeFoodRequest): Response<RecipeFood>

    suspend fun deleteRecipeFood(id: Long): Response<RecipeFood>

    suspend fun addMealRecipe(data: AddMealRecipeRequest): Response<MealRecipe>

    suspend fun deleteMealRecipe(id: Long): Response<MealRecipe>

    suspend fun generateShareLink(id: Long): Response<ShareLinkResponse>

    /**
     * This is the only call here whose success carries no body.
     */
    suspend fun saveSharedRecipe(data: SaveSharedRecipeRequest): Response<Unit>
}
