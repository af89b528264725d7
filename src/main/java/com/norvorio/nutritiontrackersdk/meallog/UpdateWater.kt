/*
 * Suspend form of the water update that runs on the caller's coroutine: an optional debounce wait,
 * then the request, then a tracking event. Each response is handled by UpdateWaterCollector, which
 * publishes parsed logs and calls onSuccess.
 */
package com.norvorio.nutritiontrackersdk.meallog

import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.WaterUpdateRequest

import kotlinx.coroutines.delay

internal suspend fun MealLogViewModel.updateWater(
    debounce: Boolean,
    value: Int,
    isAdded: Boolean,
    ounces: Int,
    onSuccess: (() -> Unit)?
) {
    if (debounce) {
        delay(DEBOUNCE_TIME)
    }

    // Passing the function reference lets the collector report errors under its name, updateWater.
    repository::updateWater.apply {
        invoke(
            sdkConfig.date,
            WaterUpdateRequest(
                water = value
            )
        )
            .collect(
                collector = UpdateWaterCollector(
                    model = this@updateWater,
                    method = this,
                    onSuccess = onSuccess
                )
            )
    }

    // Sent once the flow has completed, whether or not any response was a success.
    trackEvent(
        event = if (isAdded) {
            TrackingEvent.WaterAdded(TrackingEvent.WaterAdded.Properties(totalOunces = ounces))
        } else {
            TrackingEvent.WaterRemoved(TrackingEvent.WaterRemoved.Properties(totalOunces = ounces))
        }
    )
}
