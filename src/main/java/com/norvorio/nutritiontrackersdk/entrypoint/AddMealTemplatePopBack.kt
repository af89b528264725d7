/*
 * Callback for finishing the add-meal-template screen by popping the top entry off the
 * controller's back stack.
 */
package com.norvorio.nutritiontrackersdk.entrypoint

import androidx.navigation.NavController

/**
 * Pop back for [com.norvorio.nutritiontrackersdk.mealtemplate.AddMealTemplateScreen]
 */
internal class AddMealTemplatePopBack(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
