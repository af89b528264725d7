/*
 * Runs when the food finder is done saving and pops the top back stack entry.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

internal class FoodFinderPopBack(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
