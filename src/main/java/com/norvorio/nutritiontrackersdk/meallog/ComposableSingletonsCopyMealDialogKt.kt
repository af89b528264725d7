/*
 * Holds two composable text lambdas, each built once as a field of this object, that show string
 * resources styled from SdkTheme typography.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object ComposableSingletonsCopyMealDialogKt {
  /**
   * The RowScope receiver lets this lambda be passed as row-scoped content, such as a button body.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.cancel_label),
      style = SdkTheme.typography.waterBtnUnit,
    )
  }

  /**
   * Takes no receiver and uses the title text style.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.select_meal),
      style = SdkTheme.typography.title,
    )
  }
}
