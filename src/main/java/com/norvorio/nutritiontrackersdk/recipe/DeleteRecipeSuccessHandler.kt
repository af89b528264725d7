/*
 * After a successful recipe delete, runs the caller's finish callback if one was given. With a
 * null callback it does nothing.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.repository.Response

internal class DeleteRecipeSuccessHandler(
    private val onFinishDelete: (() -> Unit)?,
) : (Response.Success<Unit>) -> Unit {

    override operator fun invoke(it: Response.Success<Unit>) {
        onFinishDelete?.invoke()
    }
}
