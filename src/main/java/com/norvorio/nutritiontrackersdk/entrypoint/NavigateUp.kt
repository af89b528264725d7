/*
 * Up-press callback for the food finder; calls navigateUp and ignores its Boolean result.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/**
 * Navigate Up
 */
internal class NavigateUp(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
