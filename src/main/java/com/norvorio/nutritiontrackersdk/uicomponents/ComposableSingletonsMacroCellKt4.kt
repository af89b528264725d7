/*
 * Shares one lambda that wraps ComposableSingletonsMacroCellKt.lambda3 content in a Material
 * Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ComposableSingletonsMacroCellKt4: @Composable () -> Unit = { Surface(content = ComposableSingletonsMacroCellKt.lambda3) }
