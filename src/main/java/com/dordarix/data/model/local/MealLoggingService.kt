/*
 * Defines the fixed meal logging choices as parcelable singletons, each with a string resource
 * label and a string id, and maps stored ids back to them.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import com.dordarix.R
import kotlinx.parcelize.Parcelize

sealed class MealLoggingService(
    override val labelResId: Int,
    override val id: String,
) : SelectOption(labelResId, id), Parcelable {
    @Parcelize
    object NutritionTracker : MealLoggingService(R.string.nutrition_tracker, "1")
    @Parcelize
    object ManualInput : MealLoggingService(R.string.manual_input, "2")
    @Parcelize
    object HealthConnect : MealLoggingService(R.string.health_connect, "4")

    companion object {
        /**
         * Any unmatched id, including null and "3", yields NutritionTracker, so an unknown stored
         * value reads as "1".
         */
        fun fromId(id: String?): MealLoggingService = when (id) {
            "1" -> NutritionTracker
            "2" -> ManualInput
            "4" -> HealthConnect
            else -> NutritionTracker // Default to avoid null return
        }
    }
}
