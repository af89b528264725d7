/*
 * Renders the sample protein entry of mealNutrientGroup1 through MacroMealTextGroup, with its
 * value formatted by fmtValue and 8 dp of value padding.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.data.mock.mealNutrientGroup1
import com.norvorio.nutritiontrackersdk.util.fmtValue

internal object ComposableSingletonsMacroMealTextGroupKt {
  val lambda1: @Composable () -> Unit = { MacroMealTextGroup(value = fmtValue(value =
      mealNutrientGroup1.protein.value),valuePadding = 8.dp, label = mealNutrientGroup1.protein.name) }

  /**
   * Calls lambda1 instead of repeating it, so edits there also change this Surface-wrapped
   * version.
   */
  val lambda2: @Composable () -> Unit = { Surface { lambda1() } }
}
