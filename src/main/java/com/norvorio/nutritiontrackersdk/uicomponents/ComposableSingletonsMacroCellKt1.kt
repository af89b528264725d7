/*
 * Shares one composable lambda that renders MacroCell for the macroGoalCarbs mock goal.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalCarbs

internal val ComposableSingletonsMacroCellKt1: @Composable () -> Unit = { MacroCell(macro = macroGoalCarbs) }
