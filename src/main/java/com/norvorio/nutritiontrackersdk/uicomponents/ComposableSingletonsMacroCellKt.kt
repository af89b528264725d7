package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMacroCellKt {
  /**
   * lambda1 and lambda2 pass the same nutrient, fill and padding, so any visible difference comes
   * only from ProtectedMacroCell versus MacroCell.
   */
  val lambda1: @Composable () -> Unit = {
    ProtectedMacroCell(nutrient = gNu001, quantityFilled = 0.4f, contentPadding = PaddingValues())
  }

  val lambda2: @Composable () -> Unit = {
    MacroCell(nutrient = gNu001, quantityFilled = 0.4f, contentPadding = PaddingValues())
  }

  /**
   * lambda3 and lambda4 pair up the same way, on gmNu001 at 0.3f.
   */
  val lambda3: @Composable () -> Unit = {
    ProtectedSelectedMacroCell(nutrient = gmNu001, quantityFilled = 0.3f, contentPadding = PaddingValues())
  }

  val lambda4: @Composable () -> Unit = {
    SelectedMacroCell(nutrient = gmNu001, quantityFilled = 0.3f, contentPadding = PaddingValues())
  }
}
