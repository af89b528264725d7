/*
 * Renders MacroViewAlternative titled "Macros" with the sample macroGoalGroupSU goals, showing
 * both the menu and remaining buttons, with macroViewLambda6 as its subtitle.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroupSU

internal val macroViewLambda7: @Composable () -> Unit = { MacroViewAlternative(title = "Macros",
      subtitle = macroViewLambda6,
      macroGoals = macroGoalGroupSU,
      showRemainingBtn = true,
      showMenuBtn = true) }
