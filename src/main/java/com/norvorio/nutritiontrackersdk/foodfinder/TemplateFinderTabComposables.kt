/*
 * Defines two identical composable lambdas, each adding a 16 dp vertical gap inside a lazy list
 * item.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver limits use to lazy list item content, and public visibility allows
 * use from outside the module.
 */
val templateSpacer1: (@Composable LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(16.dp))
}

val templateSpacer2: (@Composable LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(16.dp))
}
