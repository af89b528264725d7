/*
 * Pins a composable's top edge to its parent's top edge in a ConstraintLayout.
 */
package com.dordarix.ui.workout

import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainTopToParentTop: ConstrainScope.() -> Unit = { top.linkTo(parent.top) }
