/*
 * Stores a composable lambda that draws AddButton with sample amount "2", unit "g" and a click
 * that does nothing.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable

object ComposableSingletonsAddButtonKt {
  val lambda1: @Composable() () -> Unit = {
      AddButton(
      unit = "g",
      amount = "2",
      onClick = {}
    )
  }
}
