package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen
import kotlin.Unit

/** New-custom-food click: tracks the screen and forwards to the host callback. */
private class NewCustomFoodClick(
    private val viewModel: FoodFinderViewModel,
    private val onNewCustomFoodClick: ((String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The screen is tracked even when no host callback is supplied.
        viewModel.trackScreen(TrackingScreen.CreateCustomFoodStarted)
        onNewCustomFoodClick?.invoke(name)
    }
}
