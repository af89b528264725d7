/*
 * Wraps the repository's recipe-food delete by id as a callable object named for response
 * processing.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository

internal class DeleteRecipeFoodMethod(private val repository: RecipeRepository) {

    val name = "deleteRecipeFood"

    suspend operator fun invoke(
        recipeFoodId: Long,
    ) = repository.deleteRecipeFood(recipeFoodId)
}
