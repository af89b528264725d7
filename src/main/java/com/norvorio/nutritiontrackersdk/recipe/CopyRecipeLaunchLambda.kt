/*
 * Acts as the success callback for creating a recipe copy. On success it launches a coroutine in
 * the given scope. The coroutine adds every food of the original recipe to the new recipe
 * concurrently and waits for all of them. It then clears the copying flag, re-enables back
 * handling and points the model at the copy before reloading.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class CopyRecipeLaunchLambda(
    private val scope: CoroutineScope,
    private val originalRecipe: FinderResult.Recipe,
    private val model: RecipeViewModel
) : (Response.Success<FinderResult.Recipe>) -> Unit {
    override fun invoke(success: Response.Success<FinderResult.Recipe>) {
        // The first component of the success response is the newly created recipe; its id is the
        // target for every added food.
        val (newRecipe) = success
        scope.launch {
            // Copy every food of the original recipe into the new one in parallel
            originalRecipe.foodList.map { food ->
                async {
                    // Each field is copied from the original food; the alcohol carbs percentage
                    // becomes the added alcohol percentage.
                    val request = AddRecipeFoodRequest(
                        addedAmount = food.amount,
                        addedGrams = food.grams,
                        addedUnit = food.unit,
                        foodId = food.foodId,
                        recipeId = newRecipe.id,
                        addedAlcoholPercentage = food.alcoholCarbsPercentage
                    )
                    // The bound reference is both called and used for its name, which tags each
                    // response.
                    val addFoodMethod = model.recipeRepository::addRecipeFood
                    val flow = addFoodMethod(request)
                    // Failures go to the copy failure handler; successes need no action.
                    flow.collect { response ->
                        model.processResponse(
                            response,
                            addFoodMethod.name,
                            onFailure = model.recipeCopyFailureHandler(),
                        ) { }
                    }
                }
            }.awaitAll()
            // These steps run only after awaitAll returns, or right away when the food list is
            // empty.
            model._isCopyingRecipe.value = false
            model.backHandlingEnabled = true
            // The model's recipe id is switched to the copy before loadRecipe is called.
            model.recipeId = newRecipe.id
            model.loadRecipe()
        }
    }
}
