/*
 * Stores two composable lambdas: one draws AddButtonRow with the add icon and the new-recipe
 * label, and the other shows that first lambda inside a Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.norvorio.nutritiontrackersdk.R

object ComposableSingletonsAddButtonRowKt {
  val lambda1: @Composable() () -> Unit = {
      AddButtonRow(
      iconRes = R.drawable.ic_add,
      stringRes = R.string.new_recipe_btn_label,
      onClick = {}
    )
  }

  val lambda2: @Composable() () -> Unit = {
      Surface {
      lambda1()
    }
  }
}
