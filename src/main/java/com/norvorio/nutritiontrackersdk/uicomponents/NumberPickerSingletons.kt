/*
 * Stores a NumberPicker styled from SdkTheme as a composable lambda, and a second lambda that
 * draws it inside a Material Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object NumberPickerSingletons {
  val lambda1 = @Composable {
    NumberPicker(
        style = SdkTheme.typography.numberPicker,
        textColor = SdkTheme.elementColors.servingText,
    ) {}
  }

  val lambda2 = @Composable {
    Surface { lambda1.invoke() }
  }
}
