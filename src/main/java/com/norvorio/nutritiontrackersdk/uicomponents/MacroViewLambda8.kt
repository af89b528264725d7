/*
 * Wraps the macroViewLambda7 content in a Material Surface without repeating its call.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val macroViewLambda8: @Composable () -> Unit = { Surface { macroViewLambda7() } }
