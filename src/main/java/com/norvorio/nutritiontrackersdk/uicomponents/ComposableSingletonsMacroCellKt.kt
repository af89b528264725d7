/*
 * Holds four fixed composable lambdas, each rendering one MacroCell with a sample goal from the
 * mock data package. There are carbs and protein cells, each shown once plain and once with
 * inverted set to true. Every cell gets zero padding, because PaddingValues() defaults all four
 * sides to 0.dp.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalCarbs
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalProtein

internal object ComposableSingletonsMacroCellKt {
  val lambda1: @Composable () -> Unit = {
    MacroCell(macro = macroGoalCarbs, modifier = Modifier.padding(PaddingValues()))
  }

  val lambda2: @Composable () -> Unit = {
    MacroCell(macro = macroGoalCarbs, inverted = true, modifier = Modifier.padding(PaddingValues()))
  }

  val lambda3: @Composable () -> Unit = {
    MacroCell(macro = macroGoalProtein, modifier = Modifier.padding(PaddingValues()))
  }

  val lambda4: @Composable () -> Unit = {
    MacroCell(macro = macroGoalProtein, inverted = true, modifier = Modifier.padding(PaddingValues()))
  }
}
