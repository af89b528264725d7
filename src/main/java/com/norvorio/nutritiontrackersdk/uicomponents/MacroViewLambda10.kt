/*
 * Renders MacroViewSu titled "Macros" with the sample macroGoalGroupSU goals and every enabled
 * flag set to true. Both the menu and remaining buttons are shown, and macroViewLambda9 fills the
 * subtitle slot.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroupSU

internal val macroViewLambda10: @Composable () -> Unit = { MacroViewSu(title = "Macros",
      subtitle = macroViewLambda9,
      macroGoals = macroGoalGroupSU,
      showMenuBtn = true,
      caloriesEnabled = true,
      carbsEnabled = true,
      proteinEnabled = true,
      fatEnabled = true,
      fiberEnabled = true,
      showRemainingBtn = true) }
