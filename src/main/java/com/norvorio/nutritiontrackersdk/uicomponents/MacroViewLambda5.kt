/*
 * Wraps the macroViewLambda4 content in a Material Surface without repeating its call.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val macroViewLambda5: @Composable () -> Unit = { Surface { macroViewLambda4() } }
