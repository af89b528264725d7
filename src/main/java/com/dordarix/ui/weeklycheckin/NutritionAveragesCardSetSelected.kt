/*
 * Updates the selection state when a set is chosen, storing its name and its matching averages.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.AverageItem

private class NutritionAveragesCardSetSelected(
  val nutrientAverages: Map<String, List<AverageItem>>,
  val selectedSetDelegate: MutableState<String>,
  val selectedAveragesDelegate: MutableState<List<AverageItem>>,
) : (String) -> Unit {
  override fun invoke(setName: String) {
    selectedSetDelegate.value = setName
    // A name missing from the map gives an empty list rather than null.
    selectedAveragesDelegate.value = nutrientAverages[setName].orEmpty()
  }
}
