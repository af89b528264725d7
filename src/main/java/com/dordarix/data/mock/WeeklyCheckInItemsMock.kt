/*
 * Defines five TotalThisCheckInItem samples, each pairing a MeasureValue with an optional second
 * float. The first three pass null for that float and the last two pass 0f and 1f, so both the
 * null and the zero cases are present.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.MeasureValue
import com.dordarix.data.model.local.TotalThisCheckInItem

val totalThisCheckInItemMock1 = TotalThisCheckInItem(
    MeasureValue(MeasureValue.Alcohol, 1f),
    null
)

val totalThisCheckInItemMock2 = TotalThisCheckInItem(
    MeasureValue(MeasureValue.MealsOut, 2f),
    null
)

val totalThisCheckInItemMock3 = TotalThisCheckInItem(
    MeasureValue(MeasureValue.ExerciseTime, 6f),
    null
)

val totalThisCheckInItemMock4 = TotalThisCheckInItem(
    MeasureValue(MeasureValue.Alcohol, 1f),
    0f
)

val totalThisCheckInItemMock5 = TotalThisCheckInItem(
    MeasureValue(MeasureValue.MealsOut, 2f),
    1f,
)
