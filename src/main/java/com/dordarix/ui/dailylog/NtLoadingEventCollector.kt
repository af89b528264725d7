/*
 * Maps nutrition-tracker events to a gym-pass CreateRecord event: any food, meal, recipe,
 * custom-food or water change is reported, and every other event is ignored.
 */
package com.dordarix.ui.dailylog

import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.GymPassEvent

internal class NtLoadingEventCollector(private val viewModel: DailyLogViewModel) : suspend (TrackingEvent) -> Unit {
  override suspend fun invoke(event: TrackingEvent) {
    // Removing water counts the same as adding it.
    if (event is TrackingEvent.CustomFoodCreated ||
      event is TrackingEvent.FoodAdded ||
      event is TrackingEvent.MealAdded ||
      event is TrackingEvent.MealUpdated ||
      event is TrackingEvent.RecipeCreated ||
      event is TrackingEvent.RecipeUpdated ||
      event is TrackingEvent.WaterAdded ||
      event is TrackingEvent.WaterRemoved
    ) {
      viewModel.gymPassTracker.trackGymPassEvent(GymPassEvent.CreateRecord)
    }
  }
}
