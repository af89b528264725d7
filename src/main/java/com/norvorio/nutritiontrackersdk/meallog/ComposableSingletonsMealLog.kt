/*
 * Holds one stored composable lambda that draws MealLog from the mock macroGoalGroup and
 * macroGoalWater data.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroup
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalWater

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons_MealLogKt {
    /**
     * Every optional argument is null, so MealLog gets only the two mock values and the string
     * "oz" as its last argument; being a var, the lambda can be reassigned.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MealLog(
            Modifier,
            macroGoalGroup,
            macroGoalWater,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "oz",
        )
    }
}
