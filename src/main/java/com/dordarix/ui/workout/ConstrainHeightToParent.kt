/*
 * Stretches a composable to fill its parent's height, leaving 64 dp at top and bottom, so an 800
 * dp parent gives it 672 dp.
 */
package com.dordarix.ui.workout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private val ConstrainHeightToParent: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 64.dp)
    bottom.linkTo(parent.bottom, margin = 64.dp)
    height = Dimension.fillToConstraints
}
