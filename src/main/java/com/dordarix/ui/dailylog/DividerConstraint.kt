/*
 * Supplies a ConstraintLayout constraint block that places an element between a divider's bottom
 * and the parent's bottom, stretching its height to fill that gap.
 */
package com.dordarix.ui.dailylog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DividerConstraint(
    private val divider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(divider.bottom)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
