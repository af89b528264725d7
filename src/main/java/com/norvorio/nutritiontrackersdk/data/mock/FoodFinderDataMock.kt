/*
 * Wraps resultMealTemplate1 in a FoodFinderData with one section, headed "C", as sample finder
 * data.
 */
package com.norvorio.nutritiontrackersdk.data.mock

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData

val foodFinderData1 = FoodFinderData(
    listOf(
        FoodFinderData.Section(
            "C",
            listOf(
                resultMealTemplate1
            )
        )
    )
)
