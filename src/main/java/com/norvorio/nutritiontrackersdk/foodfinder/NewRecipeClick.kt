package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen
import kotlin.Unit

/** New-recipe click: tracks the screen and forwards to the host callback. */
private class NewRecipeClick(
    private val viewModel: FoodFinderViewModel,
    private val onNewRecipeClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // The screen is tracked even when no host callback is supplied.
        viewModel.trackScreen(TrackingScreen.CreateRecipeStarted)
        onNewRecipeClick?.invoke()
    }
}
