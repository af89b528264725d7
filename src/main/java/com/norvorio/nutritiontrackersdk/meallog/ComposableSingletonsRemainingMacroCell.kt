/*
 * Holds a composable that draws RemainingMacroCell for the mock macroGoalCarbs value, and a second
 * one that shows it on a Surface.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalCarbs

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons_RemainingMacroCellKt {
    internal var `lambda-1`: @Composable () -> Unit = {
        RemainingMacroCell(
            macro = macroGoalCarbs,
        )
    }
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
            Surface {
                // Surface supplies the background and content color that this cell draws against.
                `lambda-1`()
            }
        }
}
