/*
 * Handles choosing a set name: it notifies onValueSelected first, then writes the name into the
 * selected state and sets the expanded state to false.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.MutableState

private class GoalSetSelectorItemSelect(
  val onValueSelected: (String) -> Unit,
  val setName: String,
  val selectedValueDelegate: MutableState<String>,
  val expandedDelegate: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    onValueSelected(setName)
    selectedValueDelegate.value = setName
    expandedDelegate.value = false
  }
}
