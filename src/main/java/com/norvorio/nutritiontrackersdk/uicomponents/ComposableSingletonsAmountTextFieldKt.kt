/*
 * Stores three composable lambdas around AmountTextField: a centered one-line amount label, a
 * field with the sample value "5", and that field shown inside a Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.withCapScaledSp

object ComposableSingletonsAmountTextFieldKt {
  val lambda1: @Composable() () -> Unit = {
    Text(text = stringResource(id = R.string.amount_label), style = SdkTheme.typography.foodDetail.withCapScaledSp(1f), color = SdkTheme.colors.contentText, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }

  val lambda2: @Composable() () -> Unit = {
      AmountTextField(
      value = "5",
      onValueChange = {}
    )
  }

  val lambda3: @Composable() () -> Unit = {
      Surface {
      lambda2()
    }
  }
}
