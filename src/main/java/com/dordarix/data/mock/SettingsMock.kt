/*
 * Defines one fixed Settings value with imperial units, NutritionTracker meal logging, manual
 * measurement input and a null fourth argument.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.MeasurementsDataSource
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.UnitOfMeasurement

val settingsInfo1 = Settings(
    UnitOfMeasurement.Imperial,
    MealLoggingService.NutritionTracker,
    MeasurementsDataSource.ManualInput,
    null
)
