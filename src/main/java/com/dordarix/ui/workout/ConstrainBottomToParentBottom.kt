/*
 * Pins a composable's bottom edge to its parent's bottom edge in a ConstraintLayout.
 */
package com.dordarix.ui.workout

import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainBottomToParentBottom: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
}
