/*
 * Holds the food finder's composable lambdas as single shared instances, created once with the
 * object and reused by every reader; six come from separate holder objects and the last is defined
 * here.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

@Suppress("MemberVisibilityCanBePrivate")
public object ComposableSingletonsFoodFinder {
    internal val lambda1: @Composable () -> Unit = ComposableSingletonsFoodFinderKt1.`lambda-1`
    internal val lambda2: @Composable RowScope.() -> Unit = ComposableSingletonsFoodFinderKt2.`lambda-2`
    internal val lambda3: @Composable () -> Unit = ComposableSingletonsFoodFinderKt3.`lambda-3`
    internal val lambda4: @Composable () -> Unit = ComposableSingletonsFoodFinderKt4.`lambda-4`
    internal val lambda5: @Composable () -> Unit = ComposableSingletonsFoodFinderKt5.`lambda-5`
    /**
     * Has the shape of a Material TabRow indicator slot, which receives the list of tab positions
     * with one entry per tab.
     */
    internal val lambda6: @Composable (kotlin.collections.List<TabPosition>) -> Unit =
        ComposableSingletonsFoodFinderKt6.`lambda-6`
    /**
     * Emits nothing, so any slot filled with it renders empty.
     */
    internal val lambda7: @Composable () -> Unit = {
    }
}
