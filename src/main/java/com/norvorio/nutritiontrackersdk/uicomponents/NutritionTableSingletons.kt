/*
 * Provides a composable lambda that renders NutritionTable from mock nutrient data, with every
 * nutrient shown and alcohol highlighting off, plus one wrapping it in a Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.mealNutrientGroup1

internal object NutritionTableSingletons {
  val lambda1 = @Composable {
    NutritionTable(
      nutrients = mealNutrientGroup1,
      showAllNutrients = true,
      highlightForAlcohol = false
    )
  }

  val lambda2 = @Composable { Surface { lambda1.invoke() } }
}
