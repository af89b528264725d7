/*
 * Applies the same bottom-to-parent-bottom link, held as a separate lambda value.
 */
package com.dordarix.ui.workout

import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainBottomToParentBottomAlt: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
}
