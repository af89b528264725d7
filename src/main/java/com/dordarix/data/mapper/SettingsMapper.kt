/*
 * Builds the local Settings from the user settings nested in a profile response; every field is
 * read with a safe call, so a missing user or settings block passes null into the
 * UnitOfMeasurement and BinaryOption lookups instead of failing here.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.BinaryOption
import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.MeasurementsDataSource
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.remote.ProfileInfoResponse
import javax.inject.Inject

class SettingsMapper @Inject constructor(): Mapper<ProfileInfoResponse, Settings>{
    override fun map(input: ProfileInfoResponse): Settings {
        return with(input.user?.settings){
            Settings(
                unit = UnitOfMeasurement.fromId(this?.unitOfMeasurement),
                mealLoggingService = when{
                    // NutritionTracker is the default. Only a tracker flag that is present and
                    // maps to false lets the macros flag choose between HealthConnect and
                    // ManualInput, so absent settings or a null tracker flag give
                    // NutritionTracker.
                    this?.nutritionTracker != null
                            && !BinaryOption.fromId(this.nutritionTracker).toBoolean() ->
                        if (BinaryOption.fromId(this?.healthKitMacros).toBoolean()) MealLoggingService.HealthConnect
                        else MealLoggingService.ManualInput
                    else -> MealLoggingService.NutritionTracker
                },
                measurementsDataSource = if(BinaryOption.fromId(this?.healthKitMeasurements).toBoolean())MeasurementsDataSource.HealthConnect else MeasurementsDataSource.ManualInput,
                mfpUsername = this?.mfpUsername
            )
        }
    }
}
