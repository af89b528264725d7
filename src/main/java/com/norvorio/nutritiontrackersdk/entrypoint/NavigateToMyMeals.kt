/*
 * Callback for the food finder's my-meals action; passes the fixed "myMeals" route to
 * navigateSafe.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

internal class NavigateToMyMeals(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navigateSafe(navController, "myMeals")
    }
}
