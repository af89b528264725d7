/*
 * Renders MacroView titled "Daily Macros" from the sample macroGoalGroup, with the remaining
 * button turned on.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroup

internal val macroViewLambda4: @Composable () -> Unit = { MacroView(title =
      "Daily Macros", macroGoals = macroGoalGroup, showRemainingBtn = true) }
