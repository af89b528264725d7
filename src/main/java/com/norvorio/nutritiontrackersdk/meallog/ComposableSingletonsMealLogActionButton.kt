/*
 * Keeps two composable lambdas: the first draws a MealLogActionButton with the recipes icon and
 * label, and the second wraps the first inside a Surface.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.R

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons_MealLogActionButtonKt {
    /**
     * The click handler is an empty lambda, so a tap does nothing.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MealLogActionButton(
            R.drawable.ic_recipes,
            R.string.recipes_tab,
            CardShape.Top,
            {},
        )
    }
    internal var `lambda-2`: @Composable () -> Unit = @Composable {
            Surface {
                // Reads the lambda-1 property each time it composes, so reassigning lambda-1
                // changes what this wrapper shows.
                `lambda-1`()
            }
        }
}
