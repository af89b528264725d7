/*
 * Pairs each loading skeleton with a Surface-wrapped copy: each odd-numbered lambda draws a
 * skeleton directly, and the following lambda calls it as a Material Surface's content.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("MemberVisibilityCanBePrivate")
public object ComposableSingletonsLoadingSkeleton {
    internal val lambda1: @Composable () -> Unit = {
        AllLoadingSkeleton()
    }
    internal val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
    /**
     * Passes false as FoodRecipeSkeleton's only argument; what that flag controls is decided
     * inside FoodRecipeSkeleton.
     */
    internal val lambda3: @Composable () -> Unit = {
        FoodRecipeSkeleton(false)
    }
    internal val lambda4: @Composable () -> Unit = {
        Surface(content = lambda3)
    }
    internal val lambda5: @Composable () -> Unit = {
        MealSkeleton()
    }
    internal val lambda6: @Composable () -> Unit = {
        Surface(content = lambda5)
    }
}
