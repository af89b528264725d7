/*
 * Callback for the food finder's new-recipe action; passes the fixed "addRecipe" route to
 * navigateSafe.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

internal class NavigateToAddRecipe(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navigateSafe(navController, "addRecipe")
    }
}
