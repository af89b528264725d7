/*
 * After a successful recipe-food delete, calls the view model's loadRecipe and ignores the Unit
 * payload.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class DeleteRecipeFoodSuccessHandler(
    private val viewModel: RecipeViewModel,
) : (Response.Success<Unit>) -> Unit {

    override operator fun invoke(it: Response.Success<Unit>) {
        viewModel.loadRecipe()
    }
}
