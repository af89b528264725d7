/*
 * Shares one lambda that draws ComposableSingletonsMacroCellKt.lambda1 inside a Material Surface,
 * reading it when composed.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ComposableSingletonsMacroCellKt2: @Composable () -> Unit = { Surface(content = ComposableSingletonsMacroCellKt.lambda1) }
