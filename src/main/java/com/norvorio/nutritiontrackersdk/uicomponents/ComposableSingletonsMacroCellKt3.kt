/*
 * Shares one composable lambda that renders MacroCell with the carbs entry of the macroGoalGroupSU
 * mock group.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroupSU

internal val ComposableSingletonsMacroCellKt3: @Composable () -> Unit = { MacroCell(macro = macroGoalGroupSU.carbs) }
