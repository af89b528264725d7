/*
 * Holds two composable lambdas: a label for the nutrition summary button, and a
 * NutritionSummaryButton whose click handler does nothing.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object NutritionSummaryButtonSingletons {
  /**
   * The RowScope receiver means this can only run inside a Row-like scope; it shows the localized
   * label in the onPrimary color, centered, with the footnote style.
   */
  val lambda1: @Composable RowScope.() -> Unit = {
    val text = stringResource(id = R.string.nutrition_summary_btn_txt)
    val style = SdkTheme.typography.footnoteMedium
    Text(text = text, color = MaterialTheme.colors.onPrimary, textAlign = TextAlign.Center, style = style)
  }

  val lambda2 = @Composable {
    NutritionSummaryButton(onClick = {})
  }
}
