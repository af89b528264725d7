/*
 * Keeps composables as stored lambda values that show NoConnection, one of them wrapped in a
 * Surface.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver means this lambda can only run where a RowScope is supplied.
 */
private val noConnectionPlaceholder: (@Composable RowScope.() -> Unit) = {
    NoConnection()
}

private val noConnectionContent: (@Composable () -> Unit) = {
    NoConnection()
}

internal val noConnectionSurface: (@Composable () -> Unit) = {
    Surface(content = noConnectionContent)
}
